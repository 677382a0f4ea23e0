/*
 * Makes isEngagementAllowed() the initialization step, since initializeInternal() is final;
 * verifyInitialized() publicly forwards to checkInitialized().
 */
package app.measurement;

/**
 * A component whose setup step is isEngagementAllowed(): false means nothing is left to set up.
 */
public abstract class MeasurementComponent extends InitGuard {
    public MeasurementComponent(AppMeasurementHub appMeasurementHub) {
        super(appMeasurementHub);
    }

    public abstract boolean isEngagementAllowed();

    @Override // app.measurement.InitGuard
    public final boolean initializeInternal() {
        return isEngagementAllowed();
    }

    public final void verifyInitialized() {
        checkInitialized();
    }
}
