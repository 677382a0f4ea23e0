// Stand-in for AndroidX Lifecycle's ViewModelProvider.Factory: makes a view model for a class.
package androidx.lifecycle;

public interface r0_2 {
    p0_2 b(Class cls);
}
