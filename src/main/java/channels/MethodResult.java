/*
 * Takes a call's successful result; MessageChannel passes a ResultWrapper as this.
 */
package channels;

public interface MethodResult {
    void success(Object result);
}
