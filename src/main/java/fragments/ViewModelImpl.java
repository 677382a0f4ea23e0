package fragments;

public final class ViewModelImpl extends androidx.lifecycle.p0_2 {
    public final boolean enabled;

    public ViewModelImpl(boolean enabled) {
        this.enabled = enabled;
    }
}
