/*
 * Resolves a flag value. An explicit override wins, and the default applies when no flag context
 * exists. On the main thread it returns only the cached value. On a worker thread it first
 * refreshes the cache of every registered flag from its supplier, then asks its own supplier
 * directly.
 */
package app.measurement;

import java.util.List;

public final class FlagValue {
    public static final Object GLOBAL_LOCK = new Object();
    public final String name;
    public final Object defaultValue;
    public final FlagValueSupplier provider;
    public final Object cacheLock = new Object();
    public volatile Object cachedValue = null;

    public FlagValue(String name, Object defaultValue, FlagValueSupplier provider) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.provider = provider;
    }

    public final Object getValue(Object overrideValue) {
        synchronized (this.cacheLock) {
        }
        if (overrideValue != null) {
            return overrideValue;
        }
        if (FlagContext.instance == null) {
            return this.defaultValue;
        }
        synchronized (GLOBAL_LOCK) {
            if (flags.FlagValue.isMainThread()) {
                // Main-thread callers never reach a supplier; until a worker refresh fills the
                // cache, the cache is null and the default is returned.
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
            }
        }
        try {
            for (FlagValue flagValue : (List<FlagValue>) AppConfig.allFlags) {
                if (flags.FlagValue.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object value = null;
                // A supplier that throws IllegalStateException leaves that flag's cache null,
                // while a SecurityException ends the whole refresh early without an error.
                try {
                    FlagValueSupplier supplier = flagValue.provider;
                    if (supplier != null) {
                        value = supplier.getBooleanFlag();
                    }
                } catch (IllegalStateException unused) {
                }
                synchronized (GLOBAL_LOCK) {
                    flagValue.cachedValue = value;
                }
            }
        } catch (SecurityException unused) {
        }
        FlagValueSupplier flagValueSupplier = this.provider;
        if (flagValueSupplier != null) {
            try {
                // The supplier's result is returned even when it is null; only a thrown exception
                // or a missing supplier falls back to the default.
                return flagValueSupplier.getBooleanFlag();
            } catch (IllegalStateException | SecurityException unused2) {
            }
        }
        return this.defaultValue;
    }
}
