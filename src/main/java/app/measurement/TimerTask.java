/*
 * Carries a main-thread timeout over to the worker thread.
 */
package app.measurement;

import android.os.SystemClock;

/**
 * Mode 0: on timeout, records the tracker's engagement on the worker.
 */
public final class TimerTask extends DelayedTask {
    public final EngagementTracker tracker;
    public final int mode;

    public TimerTask(EngagementTracker tracker, AppComponents owner, int mode) {
        super(owner);
        this.tracker = tracker;
        this.mode = mode;
    }

    @Override // app.measurement.DelayedTask
    public void run() {
        if (mode == 0) {
            // Handing off to the worker keeps recordEngagement off the main thread; the time is
            // read when the worker runs the task, not when the timeout fired.
            owner.getTaskRunner().r(() -> tracker.recordEngagement(false, false, SystemClock.elapsedRealtime()));
        }
    }
}
