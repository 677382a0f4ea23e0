/*
 * verifyThread throws IllegalStateException unless it is called on the owner's TaskRunner worker
 * thread.
 */
package flags;

/**
 * A part of the measurement hub; its work runs on the hub's worker thread.
 */
public abstract class ComponentBase {
    public final app.measurement.AppComponents owner;

    public ComponentBase(app.measurement.AppComponents owner) {
        this.owner = owner;
    }

    public void verifyThread() {
        owner.getTaskRunner().verifyThread();
    }
}
