/*
 * One class implements many callback interfaces, and its fixed int mode picks how each method
 * behaves, mostly through a switch with a default branch. It unwraps RPC results, trims stack
 * traces, reads flags, and creates view models and tasks. It also handles platform channel calls
 * and rewraps registered component definitions. The BinaryMessenger constructor installs a mode-28
 * instance as the handler on the deferred-component channel.
 */
package app.measurement;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.components.ComponentRegistrar;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ServiceTaskHandler implements FlagValueSupplier, tasks.RpcCallable, channels.BinaryMessageHandler, crashes.CallbackHandler, androidx.lifecycle.ViewModelProvider.Factory, tasks.TaskMapper, values.ValueConsumer, channels.MethodCallHandler {
    /**
     * Shared instances exist for modes 0, 1, 13, 14 and 15; mode is final, so an instance never
     * changes behavior.
     */
    public static final ServiceTaskHandler INSTANCE_ZERO = new ServiceTaskHandler(0);
    public static final ServiceTaskHandler INSTANCE_ONE = new ServiceTaskHandler(1);
    public static final ServiceTaskHandler INSTANCE_THIRTEEN = new ServiceTaskHandler(13);
    public static final ServiceTaskHandler INSTANCE_FOURTEEN = new ServiceTaskHandler(14);
    public static final ServiceTaskHandler INSTANCE_FIFTEEN = new ServiceTaskHandler(15);
    public final int mode;

    public ServiceTaskHandler(int mode) {
        this.mode = mode;
    }

    public ServiceTaskHandler(int mode, Object owner) {
        this.mode = mode;
    }

    public ServiceTaskHandler(engine.BinaryMessenger binaryMessenger) {
        this.mode = 29;
        // A second instance in mode 28 becomes this channel's handler, using the standard codec,
        // while this instance takes mode 29; mode 28 falls to onMethodCall's default branch.
        new channels.MessageChannel(binaryMessenger, "flutter/deferredcomponent", channels.StandardCodec.INSTANCE).setHandler(new ServiceTaskHandler(28, this));
        injection.Injector.instance().getClass();
    }

    public static settings.CachedSettings createDefaultSettings(ServiceTaskHandler handler) {
        // Each call builds new default objects, and the expiry comes from the wall-clock time at
        // the call, so two calls get different expiries.
        sessions.SessionData sessionData = new sessions.SessionData(8);
        settings.FeatureFlags featureFlags = new settings.FeatureFlags(true, false, false);
        // one hour from now
        long expiresAt = System.currentTimeMillis() + 3600000;
        return new settings.CachedSettings(expiresAt, sessionData, featureFlags, 10.0, 1.2, 60);
    }

    private final void ignoreMethodCall(channels.MethodCall methodCall, channels.MethodResult methodResult) {
    }

    @Override // tasks.RpcCallable
    public Object handleRpcResponse(tasks.RpcRequest rpcRequest) throws IOException {
        switch (mode) {
            case 13:
                // Mode 13 takes the notification_data Intent from the result bundle and returns
                // null when the bundle has none.
                Intent intent = (Intent) ((Bundle) rpcRequest.getResult()).getParcelable("notification_data");
                if (intent != null) {
                    return new messaging.NotificationData(intent);
                }
                return null;
            default:
                // Every mode except 13 takes this path and returns the result bundle on success.
                if (rpcRequest.isSuccessful()) {
                    return (Bundle) rpcRequest.getResult();
                }
                // The failure is always rethrown as an IOException with message
                // "SERVICE_NOT_AVAILABLE", whether or not it is logged.
                if (Log.isLoggable("Rpc", Log.DEBUG)) {
                    Log.d("Rpc", "Error making request: ".concat(String.valueOf(rpcRequest.getException())));
                }
                throw new IOException("SERVICE_NOT_AVAILABLE", rpcRequest.getException());
        }
    }

    @Override
    public void logEvent(String s, long j) {
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
        switch (mode) {
            case 25:
                // Mode 25 keeps stacks of up to 1024 frames intact; longer ones keep the first and
                // last 512, so 3000 frames keep indexes 0-511 and 2488-2999.
                if (stackTrace.length > 1024) {
                    StackTraceElement[] limited = new StackTraceElement[1024];
                    System.arraycopy(stackTrace, 0, limited, 0, 512);
                    System.arraycopy(stackTrace, stackTrace.length - 512, limited, 512, 512);
                    return limited;
                }
                return stackTrace;
            default: {
                // The map holds, for each frame value, the index where a step last began with it;
                // trimmed collects the kept frames in their original order.
                HashMap hashMap = new HashMap();
                StackTraceElement[] trimmed = new StackTraceElement[stackTrace.length];
                int trimmedCount = 0;
                int repeats = 1;
                int last;
                for (int i = 0; i < stackTrace.length; i = last + 1) {
                    StackTraceElement stackTraceElement = stackTrace[i];
                    Integer previous = (Integer) hashMap.get(stackTraceElement);
                    copyFrame:
                    {
                        if (previous != null) {
                            int previousIndex = previous;
                            // A repeat is taken to be the run from the earlier occurrence up to i,
                            // and it only counts if that whole run appears again starting at i
                            // within the array.
                            int windowSize = i - previousIndex;
                            if (i + windowSize <= stackTrace.length) {
                                int offset = 0;
                                while (true) {
                                    if (offset >= windowSize) {
                                        // the frames since the previous occurrence repeat here; keep at most 10 copies
                                        int repeatLength = i - previous.intValue();
                                        if (repeats < 10) {
                                            System.arraycopy(stackTrace, i, trimmed, trimmedCount, repeatLength);
                                            trimmedCount += repeatLength;
                                            repeats++;
                                        }
                                        // The whole repeated run is stepped over at once, whether
                                        // copied or not; for example, 15 identical frames keep 10,
                                        // since the first copy already counts as one.
                                        last = repeatLength - 1 + i;
                                        break copyFrame;
                                    }
                                    if (!stackTrace[previousIndex + offset].equals(stackTrace[i + offset])) {
                                        break;
                                    }
                                    offset++;
                                }
                            }
                        }
                        // With no repeat, this single frame is kept and the streak resets, so a
                        // later cycle gets a fresh allowance of copies.
                        trimmed[trimmedCount] = stackTrace[i];
                        trimmedCount++;
                        repeats = 1;
                        last = i;
                    }
                    hashMap.put(stackTraceElement, i);
                }
                StackTraceElement[] result = new StackTraceElement[trimmedCount];
                System.arraycopy(trimmed, 0, result, 0, trimmedCount);
                // When no frame was dropped, the input array itself is returned instead of the
                // copy.
                return trimmedCount < stackTrace.length ? result : stackTrace;
            }
        }
    }

    @Override // app.measurement.FlagValueSupplier
    public Object getBooleanFlag() {
        // Mode 0 reads one static flag holder and every other mode reads another; unboxing to
        // boolean makes a null value there throw NullPointerException.
        switch (mode) {
            case 0: {
                boolean booleanValue = (Boolean) com.google.android.gms.internal.measurement.n4.a.get();
                return new Boolean(booleanValue);
            }
            default: {
                boolean booleanValue = (Boolean) com.google.android.gms.internal.measurement.r4_2.a.get();
                return new Boolean(booleanValue);
            }
        }
    }

    @Override
    public String getIdentifier() {
        return null;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public androidx.lifecycle.ViewModel create(Class cls) {
        // Mode 12 yields ViewModelImpl(true) and every other mode yields DefaultViewModel,
        // whatever class is requested.
        switch (mode) {
            case 12:
                return new fragments.ViewModelImpl(true);
            default:
                return new loaders.DefaultViewModel();
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override // tasks.TaskMapper
    public tasks.Task toTask(Object obj) {
        switch (mode) {
            // Mode 2 ignores obj and passes Boolean.TRUE to s. Other modes pass null for a bundle
            // holding the google.messenger key, and otherwise the bundle itself, which may be
            // null.
            case 2:
                return android.support.v4.media.session.a_2.s(Boolean.TRUE);
            default:
                Bundle bundle = (Bundle) obj;
                if (bundle != null && bundle.containsKey("google.messenger")) {
                    return android.support.v4.media.session.a_2.s(null);
                }
                return android.support.v4.media.session.a_2.s(bundle);
        }
    }

    @Override // channels.MethodCallHandler
    public void onMethodCall(channels.MethodCall methodCall, channels.MethodResult methodResult) {
        switch (mode) {
            // Only mode 27 answers, with a null success after casting the result to ResultWrapper;
            // every other mode, 28 included, returns without answering.
            case 27:
                ((results.ResultWrapper) methodResult).success(null);
                return;
            default:
                return;
        }
    }

    @Override // channels.BinaryMessageHandler
    public void handleMessage(ByteBuffer byteBuffer, engine.BinaryReply binaryReply) {
        // The buffer is decoded through the shared binary codec, and the decoded value is not
        // kept.
        channels.BinaryCodec.INSTANCE.getClass();
        channels.BinaryCodec.readMessage(byteBuffer);
    }

    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (components.ComponentDefinition componentDefinition : (List<components.ComponentDefinition>) componentRegistrar.getComponents()) {
            String name = componentDefinition.name;
            // Named definitions are rebuilt keeping every field except the factory, which becomes
            // a mode-7 ComponentFactory around the name and the original definition. Unnamed
            // definitions pass through unchanged, and list order is kept.
            if (name != null) {
                components.ComponentFactory componentFactory = new components.ComponentFactory(7, name, componentDefinition);
                componentDefinition = new components.ComponentDefinition(name, componentDefinition.interfaces, componentDefinition.dependencies, componentDefinition.mode, componentDefinition.kind, componentFactory, componentDefinition.events);
            }
            arrayList.add(componentDefinition);
        }
        return arrayList;
    }
}
