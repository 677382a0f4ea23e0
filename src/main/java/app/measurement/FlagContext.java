/*
 * Holds the context in a volatile static, so a hub started on one thread is seen on others.
 */
package app.measurement;

import android.content.Context;

/**
 * Set when a hub starts; until then flags give their defaults.
 */
public final class FlagContext {
    public static volatile FlagContext instance;
    public final Context context;

    public FlagContext(Context context) {
        this.context = context;
    }
}
