/*
 * Its setup does nothing and returns false, which lets InitGuard.initialize mark it initialized
 * and count it.
 */
package app.measurement;

public final class DisabledInitializer extends InitGuard {
    public DisabledInitializer(AppMeasurementHub appMeasurementHub) {
        super(appMeasurementHub);
    }

    @Override // app.measurement.InitGuard
    public final boolean initializeInternal() {
        return false;
    }
}
