/*
 * Wraps one boolean key in a shared-preferences store. It reads the key lazily once and then
 * serves a cached copy. Writes go through apply and also update the cache.
 */
package app.measurement;

import android.content.SharedPreferences;

public final class BooleanPreference {
    public final String key;
    public final PreferenceStore store;
    public final boolean defaultValue;
    public boolean cachedValue;
    public boolean valueLoaded;

    public BooleanPreference(PreferenceStore store, String key, boolean defaultValue) {
        this.store = store;
        validation.Validate.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final boolean getValue() {
        // The first call reads the stored value, or defaultValue when the key is absent; later
        // calls return the cache without reading the store again.
        if (!this.valueLoaded) {
            this.valueLoaded = true;
            this.cachedValue = this.store.getPreferences().getBoolean(this.key, this.defaultValue);
        }
        return this.cachedValue;
    }

    public final void setValue(boolean value) {
        SharedPreferences.Editor editor = this.store.getPreferences().edit();
        editor.putBoolean(this.key, value);
        editor.apply();
        this.cachedValue = value;
    }
}
