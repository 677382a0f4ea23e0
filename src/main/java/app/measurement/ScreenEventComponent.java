/*
 * Holds the per-screen helpers: an update scheduler, an engagement tracker and an exposure task,
 * all tied to this component, plus a main-looper handler created only when needed.
 */
package app.measurement;

import android.os.Looper;

public final class ScreenEventComponent extends MeasurementComponent {
    public handlers.MainHandler handler;
    public boolean enabled = true;
    public final scheduling.TaskScheduler updateHandler = new scheduling.TaskScheduler(18, this);
    /**
     * Field initializers run after the superclass constructor, so owner is already set when
     * EngagementTracker reads it here.
     */
    public final EngagementTracker engagementTracker = new EngagementTracker(this);
    public final jobs.ScheduledTask exposureHandler = new jobs.ScheduledTask(18, this);

    public ScreenEventComponent(AppMeasurementHub appMeasurementHub) {
        super(appMeasurementHub);
    }

    @Override // app.measurement.MeasurementComponent
    public final boolean isEngagementAllowed() {
        return false;
    }

    public final void ensureHandler() {
        verifyThread();
        if (this.handler == null) {
            this.handler = new handlers.MainHandler(Looper.getMainLooper(), 2);
        }
    }
}
