/*
 * Holds one final limit, maxCustomEvents, which the default settings set to 8.
 */
package sessions;

public final class SessionData {
    public final int maxCustomEvents;

    public SessionData(int maxCustomEvents) {
        this.maxCustomEvents = maxCustomEvents;
    }
}
