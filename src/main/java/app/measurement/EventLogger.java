/*
 * Receives events through the z3.b_2 entry a() and writes them to the hub's verbose log.
 */
package app.measurement;

import android.os.Bundle;

/**
 * Logs the events that measurement records.
 */
public final class EventLogger extends InitGuard implements z3.b_2 {
    public EventLogger(AppMeasurementHub appMeasurementHub) {
        super(appMeasurementHub);
    }

    @Override // app.measurement.InitGuard
    public final boolean initializeInternal() {
        return false;
    }

    public final void logInternalEvent(String origin, String name, Bundle params) {
        // Throws IllegalStateException unless start() has initialized the hub's logger; the
        // printed line lists origin, name and params after a colon.
        Logger logger = ((AppMeasurementHub) owner).logger;
        AppMeasurementHub.verifyLogger(logger);
        logger.verboseLog.d("Logging event. origin, name, params", origin, name, params);
    }

    @Override // z3.b_2
    public final void a(String origin, String name, Bundle params) {
        logInternalEvent(origin, name, params);
    }
}
