/*
 * A method name with its Serializable arguments, as StandardCodec writes and reads them.
 */
package channels;

import java.io.Serializable;

public final class MethodCall {
    public final String method;
    public final Serializable arguments;

    public MethodCall(String method, Serializable arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
