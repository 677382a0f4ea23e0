/*
 * Declares the measurement flags as static fields, each created through flag(), which also records
 * it in allFlags; isScreenFlagSet() reads the screen flag as a Boolean.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.List;

/**
 * The measurement flags, each with its default and the supplier that refreshes it.
 */
public final class AppConfig {
    /**
     * Must stay above the flags: static fields initialize in order, and flag() adds to this list.
     */
    public static final List<FlagValue> allFlags = new ArrayList<>();
    public static final FlagValue engagementIntervalMs = flag("measurement.engagement_interval", 3600000L, null);
    public static final FlagValue screenFlag = flag("measurement.screen_flag", false, ServiceTaskHandler.INSTANCE_ZERO);
    public static final FlagValue secondaryFlag = flag("measurement.secondary_flag", false, ServiceTaskHandler.INSTANCE_ONE);

    private static FlagValue flag(String name, Object defaultValue, FlagValueSupplier supplier) {
        FlagValue flagValue = new FlagValue(name, defaultValue, supplier);
        allFlags.add(flagValue);
        return flagValue;
    }

    public boolean isScreenFlagSet() {
        return (Boolean) screenFlag.getValue(null);
    }
}
