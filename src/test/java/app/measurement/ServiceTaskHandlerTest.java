/*
 * Checks ServiceTaskHandler, whose constructor int selects what each method does, together with
 * its static instances and the static flags and clock helpers of flags.FlagValue. The cases cover
 * stack-trace trimming, default cached settings, turning RPC results and values into tasks,
 * view-model creation, replies over channels on a ServiceAdapter messenger, and wrapping of named
 * component definitions. frames builds traces with a chosen repetition period, so trimming results
 * can be traced by index.
 */
package app.measurement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import app.adapter.ServiceAdapter;

import channels.MessageChannel;
import channels.MethodCall;
import channels.StandardCodec;

import components.ComponentDefinition;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs B1-B8 and the flags C1-C2 that they read. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTaskHandlerTest {
    /**
     * Builds count frames whose method and line repeat every cycle entries; a cycle equal to count
     * makes every frame distinct.
     */
    private static StackTraceElement[] frames(int count, int cycle) {
        StackTraceElement[] frames = new StackTraceElement[count];
        for (int i = 0; i < count; i++) {
            frames[i] = new StackTraceElement("C", "m" + (i % cycle), "C.java", i % cycle);
        }
        return frames;
    }

    @Test
    public void b1TrimsStackTraces() {
        StackTraceElement[] trace = frames(3000, 3000);
        // Mode 25 caps a long trace at 1024 frames by keeping the first 512 and the last 512. For
        // 3000 frames that means indices 0-511, then 2488-2999, since 3000 - 512 = 2488.
        StackTraceElement[] capped = new ServiceTaskHandler(25).trimStackTrace(trace);
        assertEquals(1024, capped.length);
        assertSame(trace[511], capped[511]);
        assertSame(trace[2488], capped[512]);
        assertSame(trace[2999], capped[1023]);
        StackTraceElement[] shortTrace = frames(1024, 1024);
        // At exactly 1024 frames nothing is trimmed, and the same array comes back.
        assertSame(shortTrace, new ServiceTaskHandler(25).trimStackTrace(shortTrace));

        // Mode 0 collapses repetition: 100 frames alternating between two entries come back as the
        // first 20, which is ten rounds of the cycle. A trace with no repeats is returned as is.
        StackTraceElement[] collapsed = new ServiceTaskHandler(0).trimStackTrace(frames(100, 2));
        assertArrayEquals(frames(20, 2), collapsed);
        StackTraceElement[] distinct = frames(100, 100);
        assertSame(distinct, new ServiceTaskHandler(0).trimStackTrace(distinct));
    }

    @Test
    public void b2DefaultSettingsExpireInAnHour() {
        long before = System.currentTimeMillis();
        // The expiry is the current wall time plus 3600000 ms, so it falls between the bounds
        // taken before and after the call.
        settings.CachedSettings cached = ServiceTaskHandler.createDefaultSettings(null);
        assertTrue(cached.expiresAtMillis >= before + 3600000 && cached.expiresAtMillis <= System.currentTimeMillis() + 3600000);
        assertEquals(8, cached.sessionData.maxCustomEvents);
        assertTrue(cached.featureFlags.collectReports);
        assertEquals(10.0, cached.uploadRatePerMinute, 0);
        assertEquals(1.2, cached.backoffBase, 0);
        assertEquals(60, cached.backoffStepSeconds);
    }

    @Test
    public void b3RpcResults() throws IOException {
        Bundle bundle = new Bundle();
        Intent intent = new Intent("notify");
        bundle.putParcelable("notification_data", intent);
        // INSTANCE_THIRTEEN wraps the Intent stored under notification_data in a NotificationData,
        // or returns null when the key is absent.
        messaging.NotificationData data = (messaging.NotificationData) ServiceTaskHandler.INSTANCE_THIRTEEN.handleRpcResponse(new tasks.Task(bundle, null));
        assertSame(intent, data.intent);
        assertNull(ServiceTaskHandler.INSTANCE_THIRTEEN.handleRpcResponse(new tasks.Task(new Bundle(), null)));

        // INSTANCE_ONE passes a successful result through unchanged. It turns a failed task into
        // IOException SERVICE_NOT_AVAILABLE, with the task's exception as the cause.
        assertSame(bundle, ServiceTaskHandler.INSTANCE_ONE.handleRpcResponse(new tasks.Task(bundle, null)));
        Exception failure = new Exception("down");
        IOException thrown = assertThrows(IOException.class, () -> ServiceTaskHandler.INSTANCE_ONE.handleRpcResponse(new tasks.Task(null, failure)));
        assertEquals("SERVICE_NOT_AVAILABLE", thrown.getMessage());
        assertSame(failure, thrown.getCause());
    }

    @Test
    public void b4BooleanFlags() {
        assertEquals(Boolean.FALSE, ServiceTaskHandler.INSTANCE_ZERO.getBooleanFlag());
        assertEquals(Boolean.FALSE, ServiceTaskHandler.INSTANCE_ONE.getBooleanFlag());
    }

    @Test
    public void b5ViewModels() {
        // Mode 12 creates a ViewModelImpl with enabled set, and mode 3 creates a DefaultViewModel,
        // whatever class is asked for.
        assertTrue(((fragments.ViewModelImpl) new ServiceTaskHandler(12).create(Object.class)).enabled);
        assertTrue(new ServiceTaskHandler(3).create(Object.class) instanceof loaders.DefaultViewModel);
    }

    @Test
    public void b6ResultsToTasks() {
        // Mode 2 gives a successful TRUE result whatever it is given.
        assertEquals(Boolean.TRUE, new ServiceTaskHandler(2).toTask("ignored").getResult());
        Bundle bundle = new Bundle();
        assertSame(bundle, new ServiceTaskHandler(3).toTask(bundle).getResult());
        assertNull(new ServiceTaskHandler(3).toTask(null).getResult());
        // A google.messenger key makes mode 3 return a successful task with a null result instead
        // of the bundle.
        bundle.putString("google.messenger", "m");
        tasks.Task task = new ServiceTaskHandler(3).toTask(bundle);
        assertTrue(task.isSuccessful());
        assertNull(task.getResult());
    }

    @Test
    public void b7MethodChannels() {
        ServiceAdapter messenger = new ServiceAdapter(3, new j6.i_2());
        List<ByteBuffer> replies = new ArrayList<>();
        ByteBuffer call = StandardCodec.INSTANCE.encodeMethodCall(new MethodCall("install", "module"));
        // With no handler on the channel, the messenger answers the call with a single null reply.
        messenger.i("flutter/deferredcomponent", call, replies::add);
        assertEquals(Collections.singletonList(null), replies);

        replies.clear();
        // Constructing the handler with the messenger registers it on that channel, and the
        // install call then gets no reply before i returns.
        new ServiceTaskHandler(messenger);
        messenger.i("flutter/deferredcomponent", StandardCodec.INSTANCE.encodeMethodCall(new MethodCall("install", "module")), replies::add);
        assertTrue(replies.isEmpty());

        // Mode 27, set as a MessageChannel handler, answers ask with a reply whose envelope
        // decodes to null.
        new MessageChannel(messenger, "answers", StandardCodec.INSTANCE).setHandler(new ServiceTaskHandler(27));
        messenger.i("answers", StandardCodec.INSTANCE.encodeMethodCall(new MethodCall("ask", null)), replies::add);
        assertEquals(1, replies.size());
        assertNull(StandardCodec.INSTANCE.decodeEnvelope(replies.get(0)));

        // Mode 3, registered as a raw handler with no task queue, sends no reply, so the list
        // keeps one entry.
        messenger.n("binary", new ServiceTaskHandler(3), null);
        messenger.i("binary", ByteBuffer.wrap(new byte[] {1, 2}), replies::add);
        assertEquals(1, replies.size());
    }

    @Test
    public void b8WrapsNamedComponents() {
        components.ComponentFactory original = new components.ComponentFactory(0, null, null);
        ComponentDefinition named = new ComponentDefinition("named", Collections.singleton(String.class), Collections.emptySet(), 1, 2, original, Collections.emptySet());
        ComponentDefinition unnamed = new ComponentDefinition(null, Collections.emptySet(), Collections.emptySet(), 0, 0, original, Collections.emptySet());
        // Named definitions get a mode-7 ComponentFactory keyed by the name and holding the
        // original definition, and every other field stays the same instance. The unnamed
        // definition is returned as is, and the order is kept.
        List wrapped = new ServiceTaskHandler(0).wrapComponents(() -> Arrays.asList(named, unnamed));
        ComponentDefinition first = (ComponentDefinition) wrapped.get(0);
        components.ComponentFactory factory = (components.ComponentFactory) first.factory;
        assertEquals(7, factory.mode);
        assertEquals("named", factory.key);
        assertSame(named, factory.definition);
        assertEquals("named", first.name);
        assertSame(named.interfaces, first.interfaces);
        assertSame(named.dependencies, first.dependencies);
        assertEquals(1, first.mode);
        assertEquals(2, first.kind);
        assertSame(named.events, first.events);
        assertSame(unnamed, wrapped.get(1));
        assertEquals(2, wrapped.size());
    }

    @Test
    public void c1FlagsReadTheirOwnFlag() {
        // Each accessor reads its own flag and gives these values in the test environment.
        assertEquals(1000, flags.FlagValue.maxErrorEventsPerDay.get());
        assertEquals(50000, flags.FlagValue.maxPublicEventsPerDay.get());
        assertEquals(3600000L, flags.FlagValue.uninstalledAdIdCacheTime.get());
        assertEquals("https://app-measurement.com/a", flags.FlagValue.uploadUrl.get());
        assertEquals("404,429,503,504", flags.FlagValue.sgtmBackoffHttpCodes.get());
        assertEquals("_f,_v,_cmp", flags.FlagValue.edpbEventsCachedInNoDataMode.get());
        assertEquals("", flags.FlagValue.sgtmFlagB.get());
        assertEquals(false, flags.FlagValue.consentFlagC.get());
        assertEquals(false, flags.FlagValue.adsPrivacyFlagB.get());
        assertEquals(1800000L, flags.FlagValue.fallbackFlag.get());
        assertEquals(1800000L, flags.FlagValue.sgtmBatchRetryInterval.get());
    }

    @Test
    public void c2ClocksFailuresAndThreads() throws Exception {
        // Mode 2 gives elapsedRealtime, which matches exactly because Robolectric's clock stands
        // still between the reads. Mode 3 gives wall time, checked only to within a minute.
        assertEquals(android.os.SystemClock.elapsedRealtime(), new flags.FlagValue(2).currentTime());
        long wall = new flags.FlagValue(3).currentTime();
        assertTrue(Math.abs(wall - System.currentTimeMillis()) < 60000);
        errors.Failure failure = new errors.Failure("checked");
        // raise rethrows the very Failure passed in.
        assertSame(failure, assertThrows(errors.Failure.class, () -> new flags.FlagValue(0).raise(failure)));
        assertNull(new flags.FlagValue(0).resolve("a", "b"));
        // isMainThread is true on the Robolectric test thread and false on a newly started thread.
        assertTrue(flags.FlagValue.isMainThread());
        Boolean[] onOther = new Boolean[1];
        Thread other = new Thread(() -> onOther[0] = flags.FlagValue.isMainThread());
        other.start();
        other.join();
        assertEquals(Boolean.FALSE, onOther[0]);
    }
}
