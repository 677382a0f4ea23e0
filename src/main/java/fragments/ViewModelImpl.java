/*
 * An androidx ViewModel holding one flag fixed at construction.
 */
package fragments;

public final class ViewModelImpl extends androidx.lifecycle.ViewModel {
    public final boolean enabled;

    public ViewModelImpl(boolean enabled) {
        this.enabled = enabled;
    }
}
