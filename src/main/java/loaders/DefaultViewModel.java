/*
 * A ViewModel subclass that adds no state or behaviour of its own.
 */
package loaders;

public final class DefaultViewModel extends androidx.lifecycle.ViewModel {
}
