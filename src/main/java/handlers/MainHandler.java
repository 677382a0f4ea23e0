/*
 * A Handler bound to the given looper that also stores an int mode.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler {
    public final int mode;

    public MainHandler(Looper looper, int mode) {
        super(looper);
        this.mode = mode;
    }
}
