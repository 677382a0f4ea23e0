/*
 * MessageChannel wraps it, with its codec, in a ResultWrapper for each message.
 */
package engine;

import java.nio.ByteBuffer;

public interface BinaryReply {
    void reply(ByteBuffer reply);
}
