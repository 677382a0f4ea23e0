/*
 * Wraps a main-looper Handler so that subclasses only supply run(); schedule() posts it after a
 * delay and cancel() withdraws it.
 */
package app.measurement;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs run() once a scheduled delay has passed, through a Handler on the main looper.
 */
public abstract class DelayedTask {
    public final AppComponents owner;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance is kept so that cancel() removes exactly what schedule() posted,
     * including every pending post of it.
     */
    private final Runnable timeout = this::run;

    public DelayedTask(AppComponents owner) {
        this.owner = owner;
    }

    public abstract void run();

    public final void schedule(long delayMs) {
        handler.postDelayed(timeout, delayMs);
    }

    public final void cancel() {
        handler.removeCallbacks(timeout);
    }
}
