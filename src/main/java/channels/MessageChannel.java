/*
 * Binds a channel name, a messenger and a StandardCodec; setHandler() registers a decoding wrapper
 * on the messenger under that name.
 */
package channels;

/**
 * A named channel of method calls on a messenger.
 */
public final class MessageChannel {
    public final engine.BinaryMessenger messenger;
    public final String name;
    public final StandardCodec codec;

    public MessageChannel(engine.BinaryMessenger messenger, String name, StandardCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /**
     * Each message on the channel is decoded into a MethodCall and handed to the handler with a
     * result that replies through the codec.
     */
    public void setHandler(MethodCallHandler handler) {
        // A message that fails to decode throws IllegalArgumentException here, before the handler
        // is called.
        messenger.j(name, (message, reply) -> handler.onMethodCall(codec.decodeMethodCall(message), new results.ResultWrapper(codec, reply)));
    }
}
