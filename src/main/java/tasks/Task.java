/*
 * Implements RpcRequest over two final fields. Success means only that the exception is null, so a
 * Task holding both a result and an exception counts as failed, and one holding neither is a
 * success with a null result.
 */
package tasks;

/**
 * A finished task: it holds either a result or the exception it failed with.
 */
public final class Task implements RpcRequest {
    public final Object result;
    public final Exception exception;

    public Task(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    @Override
    public Object getResult() {
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return exception == null;
    }

    @Override
    public Exception getException() {
        return exception;
    }
}
