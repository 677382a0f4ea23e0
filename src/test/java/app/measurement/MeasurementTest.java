/*
 * Drives the measurement core through a started AppMeasurementHub: engagement timing, flag lookup
 * and refresh, stored preferences, component initialization counts, callback dispatch, parcel
 * round trips and the main-looper handler. Much of that code insists on the hub's worker thread.
 * onWorker therefore posts jobs to hub.taskRunner and blocks for their results, and the tests also
 * check the IllegalStateException thrown on other threads. Logs are asserted through ShadowLog.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import parcel.ParcelWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Jobs D1-D7 of the measurement core. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    private AppMeasurementHub hub;

    @Before
    public void startHub() {
        hub = new AppMeasurementHub(RuntimeEnvironment.getApplication());
        hub.start();
    }

    @After
    public void clearFlagContext() {
        // FlagContext.instance is static and d1 sets it, so clearing it keeps later tests from
        // inheriting that context.
        FlagContext.instance = null;
    }

    /**
     * Runs job on the hub's worker thread and returns its value. A failure is rethrown wrapped by
     * get, and the wait is at most 10 seconds.
     */
    private <T> T onWorker(Callable<T> job) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        hub.taskRunner.r(() -> {
            try {
                result.complete(job.call());
            } catch (Throwable failure) {
                result.completeExceptionally(failure);
            }
        });
        return result.get(10, TimeUnit.SECONDS);
    }

    private static long countLogs(String text) {
        return ShadowLog.getLogs().stream().filter(item -> item.msg.contains(text)).count();
    }

    @Test
    public void d4RecordsEngagementOfAtLeastOneSecond() throws Exception {
        EngagementTracker tracker = hub.screenComponent.engagementTracker;
        long start = tracker.sessionStartTime;
        // 600 ms after the session start is below the 1000 ms minimum, so the call returns false
        // and logs no event.
        assertFalse(onWorker(() -> tracker.recordEngagement(false, false, start + 600)));
        assertEquals(1, countLogs("Screen exposed for less than 1000 ms. Event not sent. time: 600"));
        assertEquals(0, countLogs("Logging event"));

        // At 5000 ms the _e event carries _et=5000, and the last-engaged preference is set to a
        // wall time within the last minute.
        assertTrue(onWorker(() -> tracker.recordEngagement(false, false, start + 5000)));
        assertEquals(1, countLogs("Logging event. origin, name, params: auto, _e, Bundle[{_et=5000}]"));
        assertTrue(hub.preferences.lastEngagedTime.getValue() >= System.currentTimeMillis() - 60000);

        // With the second argument true, the call still returns true but adds no event, so the
        // count stays 1.
        assertTrue(onWorker(() -> tracker.recordEngagement(false, true, start + 7000)));
        assertEquals(1, countLogs("Logging event"));

        // The timeout, restarted by each recorded engagement, records one by itself.
        long interval = (Long) AppConfig.engagementIntervalMs.getValue(null);
        // Idling the main looper for the configured interval advances Robolectric's clock and
        // fires the timeout. The empty worker job then gives any queued work a turn before
        // counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(interval));
        onWorker(() -> null);
        assertEquals(2, countLogs("Logging event"));
        // The timeout's engagement resets the session start to the current elapsed time.
        assertEquals(SystemClock.elapsedRealtime(), tracker.sessionStartTime);
    }

    @Test
    public void d4EngagementNeedsTheWorkerAndAStartedHub() {
        EngagementTracker tracker = hub.screenComponent.engagementTracker;
        // Called on the test thread rather than the worker, recordEngagement throws.
        assertThrows(IllegalStateException.class, () -> tracker.recordEngagement(true, false, 0));
        AppMeasurementHub unstarted = new AppMeasurementHub(RuntimeEnvironment.getApplication());
        // verifyComponent rejects a component of a hub that was never started, and also rejects
        // null.
        assertThrows(IllegalStateException.class, () -> AppMeasurementHub.verifyComponent(unstarted.eventLogger));
        assertThrows(IllegalStateException.class, () -> AppMeasurementHub.verifyComponent(null));
    }

    @Test
    public void d1FlagValueOverrideDefaultCacheAndRefresh() throws Exception {
        FlagValue flag = new FlagValue("test", "default", () -> "supplied");
        FlagValue failing = new FlagValue("failing", "x", () -> {
            throw new IllegalStateException();
        });
        FlagValue secured = new FlagValue("secured", "default", () -> {
            throw new SecurityException();
        });
        failing.cachedValue = "stale";
        AppConfig.allFlags.add(failing);
        try {
            // A non-null argument wins even before any context exists.
            assertEquals("override", flag.getValue("override"));
            FlagContext.instance = null;
            assertEquals("default", flag.getValue(null));
            FlagContext.instance = new FlagContext(RuntimeEnvironment.getApplication());
            // Off the worker, with a context but no cached value, getValue gives the default
            // without using the supplier.
            assertEquals("default", flag.getValue(null));
            flag.cachedValue = "cached";
            assertEquals("cached", flag.getValue(null));

            // On the worker the supplier is read and the registered flags are refreshed as well.
            // screenFlag caches false, and failing, whose supplier throws, loses its stale value.
            assertEquals("supplied", onWorker(() -> flag.getValue(null)));
            assertEquals(false, AppConfig.screenFlag.cachedValue);
            assertNull(failing.cachedValue);

            // A SecurityException stops the refresh, and its flag gives the default.
            AppConfig.allFlags.add(0, secured);
            AppConfig.screenFlag.cachedValue = true;
            assertEquals("default", onWorker(() -> secured.getValue(null)));
            // screenFlag keeps the true set just before, so the refresh never reached it after
            // secured threw.
            assertEquals(true, AppConfig.screenFlag.cachedValue);
        } finally {
            // allFlags and screenFlag are static, so they are restored even when an assertion
            // fails.
            AppConfig.allFlags.remove(failing);
            AppConfig.allFlags.remove(secured);
            AppConfig.screenFlag.cachedValue = null;
        }
    }

    @Test
    public void d2PreferencesReadBackWhatWasStored() {
        BooleanPreference enabled = new BooleanPreference(hub.preferences, "enabled_test", true);
        assertTrue(enabled.getValue());
        enabled.setValue(false);
        assertFalse(enabled.getValue());
        // A fresh preference on the same key reads false, so the value lives in hub.preferences
        // rather than in the object.
        assertFalse(new BooleanPreference(hub.preferences, "enabled_test", true).getValue());

        LongPreference time = new LongPreference(hub.preferences, "time_test", 7L);
        assertEquals(7L, time.getValue());
        time.setValue(42L);
        assertEquals(42L, new LongPreference(hub.preferences, "time_test", 7L).getValue());
        // An empty key is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new LongPreference(hub.preferences, "", 0L));

        hub.preferences.measurementEnabled.setValue(false);
        // Clearing measurementEnabled turns the whole hub off.
        assertFalse(hub.isEnabled());
    }

    @Test
    public void d3ComponentsInitializeOnceAndAreCounted() {
        AppMeasurementHub fresh = new AppMeasurementHub(RuntimeEnvironment.getApplication());
        int created = fresh.componentCount;
        // Constructing a component counts it with the hub at once, before initialize.
        DisabledInitializer component = new DisabledInitializer(fresh);
        assertEquals(created + 1, fresh.componentCount);
        assertThrows(IllegalStateException.class, component::checkInitialized);
        component.initialize();
        assertTrue(component.initialized);
        assertEquals(1, fresh.initializedCount.get());
        // A second initialize throws and leaves the count at 1, so each component initializes
        // once.
        assertThrows(IllegalStateException.class, component::initialize);
        assertEquals(1, fresh.initializedCount.get());
        // On the started hub both counters match, so start initialized every component it counted.
        assertEquals(hub.componentCount, hub.initializedCount.get());
    }

    @Test
    public void d5DeliversTheResultToTheListener() {
        Object[] received = new Object[5];
        ListenerCallback listener = (name, status, error, body, headers) -> {
            received[0] = name;
            received[1] = status;
            received[2] = error;
            received[3] = body;
            received[4] = headers;
        };
        Exception error = new Exception("failed");
        byte[] body = {1, 2};
        Map headers = Collections.singletonMap("h", "v");
        // run hands the record's name, the status, the error, the body and the headers to the
        // listener as the same instances, not copies.
        new CallbackDispatch(new TaskRecord("request", listener), 404, error, body, headers).run();
        assertEquals("request", received[0]);
        assertEquals(404, received[1]);
        assertSame(error, received[2]);
        assertSame(body, received[3]);
        assertSame(headers, received[4]);
    }

    @Test
    public void d6RecordsParcelAndCopy() {
        Parcel parcel = Parcel.obtain();
        // Fields are written by id, so reading back from position 0 restores each one.
        new TimeRangeParcelable(10L, 3, 20L).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TimeRangeParcelable range = TimeRangeParcelable.CREATOR.createFromParcel(parcel);
        assertEquals(10L, range.startMillis);
        assertEquals(3, range.status);
        assertEquals(20L, range.endMillis);

        Bundle params = new Bundle();
        params.putString("p", "v");
        // origin and triggerEventParams are null and read back as null, while the others keep
        // their values.
        UserPropertyRecord record = new UserPropertyRecord("name", null, new UserPropertyValue("prop", "value", 5L), 100L, true, "trigger", new EventParams(params), 200L, null, 300L, new EventParams(new Bundle()));
        parcel = Parcel.obtain();
        record.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        UserPropertyRecord read = UserPropertyRecord.CREATOR.createFromParcel(parcel);
        assertEquals("name", read.name);
        assertNull(read.origin);
        assertEquals("value", read.value.value);
        assertEquals(5L, read.value.setTimestamp);
        assertEquals(100L, read.creationTime);
        assertTrue(read.active);
        assertEquals("trigger", read.triggerEventName);
        assertEquals("v", read.timedOutEventParams.params.getString("p"));
        assertEquals(200L, read.timeToLive);
        assertNull(read.triggerEventParams);
        assertEquals(300L, read.triggerTime);
        assertNotNull(read.expiredEventParams);
        // Data size equal to position shows that the reader consumed exactly what the writer
        // produced.
        assertEquals(parcel.dataSize(), parcel.dataPosition());

        // The copy constructor shares the nested value and params objects instead of copying them.
        UserPropertyRecord copy = new UserPropertyRecord(record);
        assertSame(record.value, copy.value);
        assertEquals(record.triggerTime, copy.triggerTime);
        assertSame(record.expiredEventParams, copy.expiredEventParams);
    }

    @Test
    public void d6ReaderSkipsUnknownFields() {
        Parcel parcel = Parcel.obtain();
        // Laid out by hand: the outer header takes bytes 0-7, field 9's header 8-15 and its int
        // 16-19, and field 3's header 20-27 and its long 28-35. finishObjectHeader then writes 36
        // - 8 = 28 into bytes 4-7.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 9, 4);
        parcel.writeInt(99);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(30L);
        ParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        // The reader skips field 9 by its declared 4 bytes and reads field 3 as endMillis;
        // startMillis is never written and stays 0.
        TimeRangeParcelable range = TimeRangeParcelable.CREATOR.createFromParcel(parcel);
        assertEquals(0L, range.startMillis);
        assertEquals(30L, range.endMillis);
    }

    @Test
    public void d7ScreenHandlerIsMadeOnceOnTheMainLooper() throws Exception {
        ScreenEventComponent component = hub.screenComponent;
        // On the worker, ensureHandler creates a MainHandler bound to the main looper and stores
        // it in component.handler.
        handlers.MainHandler handler = onWorker(() -> {
            component.ensureHandler();
            return component.handler;
        });
        assertSame(Looper.getMainLooper(), handler.getLooper());
        // A second call keeps the first handler instead of making another.
        assertSame(handler, onWorker(() -> {
            component.ensureHandler();
            return component.handler;
        }));
        // From the test thread it throws, even though the handler already exists.
        assertThrows(IllegalStateException.class, component::ensureHandler);
    }
}
