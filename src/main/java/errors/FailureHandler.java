/*
 * Takes a Failure and returns an untyped result.
 */
package errors;

public interface FailureHandler {
    Object raise(Failure failure);
}
