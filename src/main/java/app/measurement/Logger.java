/*
 * A hub part whose only state is a writer at verbose priority; EventLogger writes events through
 * it after checking that it was initialized.
 */
package app.measurement;

import android.util.Log;

public final class Logger extends InitGuard {
    public final LogWriter verboseLog = new LogWriter(Log.VERBOSE);

    public Logger(AppMeasurementHub appMeasurementHub) {
        super(appMeasurementHub);
    }

    @Override // app.measurement.InitGuard
    public final boolean initializeInternal() {
        return false;
    }
}
