/*
 * A checked exception that carries only a message.
 */
package errors;

/**
 * A failure that a FailureHandler raises.
 */
public class Failure extends Exception {
    public Failure(String message) {
        super(message);
    }
}
