/*
 * Stores the current screen in a volatile field, so a screen set on one thread is read on others.
 * getScreenInfo(false) always returns null, and getScreenInfo(true) returns whatever is held,
 * which is null before any screen is set.
 */
package app.measurement;

/**
 * Knows the screen being shown, once one is set.
 */
public final class MeasurementManager extends InitGuard {
    public volatile ScreenInfo currentScreen;

    public MeasurementManager(AppMeasurementHub appMeasurementHub) {
        super(appMeasurementHub);
    }

    @Override // app.measurement.InitGuard
    public final boolean initializeInternal() {
        return false;
    }

    /**
     * The current screen, or null when there is none or it is not asked for.
     */
    public final ScreenInfo getScreenInfo(boolean includeCurrent) {
        return includeCurrent ? currentScreen : null;
    }
}
