/*
 * Turns method calls and results into byte buffers and back through Java object streams.
 * encodeMethodCall and encodeSuccessEnvelope both go through encode(). decodeMethodCall and
 * decodeEnvelope go through decode() with the number of values their encoder wrote: two or one.
 */
package channels;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;

/**
 * Method calls and replies as bytes: a call is its method name then its arguments, a reply is the
 * result, each value in Java serialization.
 */
public final class StandardCodec {
    public static final StandardCodec INSTANCE = new StandardCodec();

    public ByteBuffer encodeMethodCall(MethodCall methodCall) {
        return encode(methodCall.method, methodCall.arguments);
    }

    public MethodCall decodeMethodCall(ByteBuffer message) {
        Object[] values = decode(message, 2);
        return new MethodCall((String) values[0], (Serializable) values[1]);
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return encode(result);
    }

    public Object decodeEnvelope(ByteBuffer envelope) {
        return decode(envelope, 1)[0];
    }

    private static ByteBuffer encode(Object... values) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The stream is closed before toByteArray() so its buffered bytes are flushed; a value
        // that is not Serializable raises an IOException, reported as IllegalArgumentException.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            for (Object value : values) {
                out.writeObject(value);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Value cannot be encoded", e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    private static Object[] decode(ByteBuffer message, int count) {
        // Consumes the buffer: its position moves to its limit, so the same buffer cannot be
        // decoded twice without rewinding.
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        Object[] values = new Object[count];
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            for (int i = 0; i < count; i++) {
                // Reads exactly count objects. A message holding fewer fails, reported as
                // IllegalArgumentException, and extra trailing objects are ignored.
                values[i] = in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException("Message cannot be decoded", e);
        }
        return values;
    }
}
