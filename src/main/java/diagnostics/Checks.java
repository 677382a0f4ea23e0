/*
 * illegalState always throws, so a call to it never returns normally.
 */
package diagnostics;

public final class Checks {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
