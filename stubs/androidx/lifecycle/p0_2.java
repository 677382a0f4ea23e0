// Stand-in for AndroidX Lifecycle's ViewModel: the base of the view models a factory makes.
package androidx.lifecycle;

public abstract class p0_2 {
}
