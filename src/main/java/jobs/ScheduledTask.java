/*
 * Stores an int mode and an untyped owner, fixed at construction.
 */
package jobs;

public final class ScheduledTask {
    public final int mode;
    public final Object owner;

    public ScheduledTask(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }
}
