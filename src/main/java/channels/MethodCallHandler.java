/*
 * MessageChannel calls it with each decoded call and a reply-bound result.
 */
package channels;

public interface MethodCallHandler {
    void onMethodCall(MethodCall methodCall, MethodResult methodResult);
}
