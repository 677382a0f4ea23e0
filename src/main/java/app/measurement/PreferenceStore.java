/*
 * Declares two typed preferences over one SharedPreferences file and opens that file on first use.
 */
package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's measurement preferences, opened once.
 */
public final class PreferenceStore extends InitGuard {
    public final LongPreference lastEngagedTime = new LongPreference(this, "last_engaged_time", 0L);
    public final BooleanPreference measurementEnabled = new BooleanPreference(this, "measurement_enabled", true);
    private SharedPreferences preferences;

    public PreferenceStore(AppMeasurementHub appMeasurementHub) {
        super(appMeasurementHub);
    }

    @Override // app.measurement.InitGuard
    public final boolean initializeInternal() {
        return false;
    }

    /**
     * Opened lazily because the hub's context is not yet set when this part is built. It is
     * synchronized so that concurrent first calls open the file only once and all get the same
     * instance.
     */
    public final synchronized SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = owner.getContext().getSharedPreferences("app_measurement", Context.MODE_PRIVATE);
        }
        return preferences;
    }
}
