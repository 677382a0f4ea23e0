/*
 * readMessage returns the very buffer passed in, with its position untouched, not a copy.
 */
package channels;

import java.nio.ByteBuffer;

/**
 * Binary messages pass as they are.
 */
public final class BinaryCodec {
    public static final BinaryCodec INSTANCE = new BinaryCodec();

    public static ByteBuffer readMessage(ByteBuffer message) {
        return message;
    }
}
