/*
 * Wraps one long key in a shared-preferences store, loading it once on first read and caching it
 * afterwards. Writes are applied to the store and mirrored in the cached field.
 */
package app.measurement;

import android.content.SharedPreferences;

import java.util.Objects;

public final class LongPreference {
    public final String key;
    public final PreferenceStore store;
    public final long defaultValue;
    public long value;
    public boolean loaded;

    public LongPreference(PreferenceStore store, String key, long defaultValue) {
        // The store must be non-null and the key non-empty; both are checked here rather than on
        // first use.
        Objects.requireNonNull(store);
        this.store = store;
        validation.Validate.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.store.getPreferences().getLong(this.key, this.defaultValue);
        }
        return this.value;
    }

    /**
     * apply does not wait for the disk write, and the field is set right after, so the next read
     * in this process sees the new value.
     */
    public final void setValue(long value) {
        SharedPreferences.Editor editor = this.store.getPreferences().edit();
        editor.putLong(this.key, value);
        editor.apply();
        this.value = value;
    }
}
