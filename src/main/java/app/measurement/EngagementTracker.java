/*
 * Measures how long a screen stays engaged and reports the time as an internal event. The
 * constructor stamps both timestamps from elapsed realtime. Each recordEngagement call measures
 * from the last window start and may log an event with the time since the previous event. It then
 * restarts the window and reschedules the timeout task.
 */
package app.measurement;

import android.os.Bundle;
import android.os.SystemClock;

public final class EngagementTracker {
    public final TimerTask timeoutTask;
    public final ScreenEventComponent screenComponent;
    public long sessionStartTime;
    public long lastEventTime;

    public EngagementTracker(ScreenEventComponent screenComponent) {
        this.screenComponent = screenComponent;
        AppMeasurementHub hub = (AppMeasurementHub) screenComponent.owner;
        this.timeoutTask = new TimerTask(this, hub, 0);
        hub.clock.getClass();
        // Both timestamps start from the monotonic elapsed-realtime clock, so the now passed to
        // recordEngagement must come from that same clock.
        long now = SystemClock.elapsedRealtime();
        this.sessionStartTime = now;
        this.lastEventTime = now;
    }

    public final boolean recordEngagement(boolean force, boolean skipEvent, long now) {
        ScreenEventComponent component = this.screenComponent;
        component.verifyThread();
        component.verifyInitialized();
        AppMeasurementHub hub = (AppMeasurementHub) component.owner;
        boolean enabled = hub.isEnabled();
        Logger logger = hub.logger;
        if (enabled) {
            PreferenceStore preferences = hub.preferences;
            AppMeasurementHub.verifyStore(preferences);
            LongPreference lastEngaged = preferences.lastEngagedTime;
            hub.clock.getClass();
            // This stores wall-clock time, unlike the elapsed-realtime values used for durations,
            // and only while the hub is enabled.
            lastEngaged.setValue(System.currentTimeMillis());
        }
        long duration = now - this.sessionStartTime;
        // Spans under one second are dropped unless force is set; the window is not restarted, so
        // the next call measures from the same start.
        if (!force && duration < 1000L) {
            AppMeasurementHub.verifyLogger(logger);
            logger.verboseLog.log(duration, "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        }
        if (!skipEvent) {
            // When an event is sent, the reported time becomes the time since the last event:
            // start 5000, last event 2000 and now 7000 give 5000 ms, not 2000.
            duration = now - this.lastEventTime;
            this.lastEventTime = now;
        }
        AppMeasurementHub.verifyLogger(logger);
        logger.verboseLog.log(duration, "Recording user engagement, ms");
        Bundle bundle = new Bundle();
        bundle.putLong("_et", duration);
        boolean screenFlagUnset = !hub.config.isScreenFlagSet();
        MeasurementManager measurementManager = hub.screenService;
        AppMeasurementHub.verifyComponent(measurementManager);
        BundleUtils.putScreenInfo(measurementManager.getScreenInfo(screenFlagUnset), bundle, true);
        if (!skipEvent) {
            EventLogger eventLogger = hub.eventLogger;
            AppMeasurementHub.verifyComponent(eventLogger);
            eventLogger.logInternalEvent("auto", "_e", bundle);
        }
        // The window restarts and the timeout is rescheduled whether or not an event was logged,
        // using the engagement interval flag's current value.
        this.sessionStartTime = now;
        DelayedTask task = this.timeoutTask;
        task.cancel();
        task.schedule((Long) AppConfig.engagementIntervalMs.getValue(null));
        return true;
    }
}
