/*
 * Turns a finished request into a value, or throws IOException when it cannot.
 */
package tasks;

import java.io.IOException;

public interface RpcCallable {
    Object handleRpcResponse(RpcRequest rpcRequest) throws IOException;
}
