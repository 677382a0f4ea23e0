/*
 * A read-only view of a finished call: its result, whether it succeeded, and its exception.
 */
package tasks;

public interface RpcRequest {
    Object getResult();

    boolean isSuccessful();

    Exception getException();
}
