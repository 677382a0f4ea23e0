/*
 * Every method builds one string and ends in a(), which prints it under the tag Measurement at the
 * writer's fixed priority.
 */
package app.measurement;

import android.util.Log;

/**
 * Writes a message, and its arguments after a colon, at one log priority.
 */
public final class LogWriter {
    public static final String TAG = "Measurement";
    public final int priority;

    public LogWriter(int priority) {
        this.priority = priority;
    }

    public void log(Object arg, String message) {
        b(arg, message);
    }

    public void a(String message) {
        Log.println(priority, TAG, message);
    }

    public void b(Object arg, String message) {
        a(message + ": " + arg);
    }

    /**
     * For example, c("Sent", 1, null) prints Sent: 1, null; null arguments print as null.
     */
    public void c(String message, Object arg1, Object arg2) {
        a(message + ": " + arg1 + ", " + arg2);
    }

    public void d(String message, Object arg1, Object arg2, Object arg3) {
        a(message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
