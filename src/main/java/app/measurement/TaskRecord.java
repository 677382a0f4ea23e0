/*
 * Pairs a request name with its listener, both fixed at construction; the listener is untyped.
 */
package app.measurement;

/**
 * A request by name, and the listener its result goes to.
 */
public final class TaskRecord {
    public final String name;
    public final Object listener;

    public TaskRecord(String name, Object listener) {
        this.name = name;
        this.listener = listener;
    }
}
