/*
 * Sends a method call's result back as a single binary reply: success encodes the result with the
 * held codec as a success envelope and passes the bytes to the reply.
 */
package results;

/**
 * Replies to a method call through the codec that decoded it.
 */
public final class ResultWrapper implements channels.MethodResult {
    public final channels.StandardCodec codec;
    public final engine.BinaryReply reply;

    public ResultWrapper(channels.StandardCodec codec, engine.BinaryReply reply) {
        this.codec = codec;
        this.reply = reply;
    }

    @Override
    public void success(Object result) {
        reply.reply(codec.encodeSuccessEnvelope(result));
    }
}
