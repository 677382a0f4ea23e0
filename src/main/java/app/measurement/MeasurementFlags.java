package app.measurement;

import java.util.List;

public final class MeasurementFlags {
    /** Every measurement flag: those of AppConfig. */
    public static final List all = AppConfig.allFlags;
}
