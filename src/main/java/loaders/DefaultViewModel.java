package loaders;

public final class DefaultViewModel extends androidx.lifecycle.p0_2 {
}
