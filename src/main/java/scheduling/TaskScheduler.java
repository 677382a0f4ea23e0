/*
 * Pairs an int mode with an owner; both fields are final and unchecked.
 */
package scheduling;

public final class TaskScheduler {
    public final int mode;
    public final Object owner;

    public TaskScheduler(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }
}
