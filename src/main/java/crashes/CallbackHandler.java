/*
 * Takes a string with a long, and returns a trimmed stack trace.
 */
package crashes;

public interface CallbackHandler {
    void logEvent(String s, long j);

    StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace);
}
