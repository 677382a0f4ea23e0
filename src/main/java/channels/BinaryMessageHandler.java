/*
 * Takes one incoming message, with the reply through which its answer returns.
 */
package channels;

import java.nio.ByteBuffer;

public interface BinaryMessageHandler {
    void handleMessage(ByteBuffer message, engine.BinaryReply reply);
}
