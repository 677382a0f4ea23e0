/*
 * Gives a component one-shot initialization. Construction counts the component on the owning hub,
 * initialize may run only once, and checkInitialized reports use before that.
 */
package app.measurement;

public abstract class InitGuard extends flags.ComponentBase {
    public boolean initialized;

    public InitGuard(AppMeasurementHub appMeasurementHub) {
        super(appMeasurementHub);
        ((AppMeasurementHub) this.owner).componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            diagnostics.Checks.illegalState("Not initialized");
        }
    }

    public abstract boolean initializeInternal();

    public final void initialize() {
        if (this.initialized) {
            diagnostics.Checks.illegalState("Can't initialize twice");
            return;
        }
        // Only a false result from initializeInternal marks this component initialized and bumps
        // the hub's atomic counter; a true result leaves both unchanged.
        if (!initializeInternal()) {
            AppMeasurementHub appMeasurementHub = (AppMeasurementHub) this.owner;
            appMeasurementHub.initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }
}
