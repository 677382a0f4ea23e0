/*
 * Declares the messenger contract; MessageChannel.setHandler registers its handler through j,
 * keyed by the channel's name.
 */
package engine;

import java.nio.ByteBuffer;

/**
 * Sends binary messages on named channels and sets the handler that receives each channel's.
 */
public interface BinaryMessenger {
    /** Makes a task queue that handlers can run on. */
    app.measurement.c0_2 b(s6.k_2 options);

    void i(String channel, ByteBuffer message, BinaryReply callback);

    void j(String channel, channels.BinaryMessageHandler handler);

    void k(String channel, ByteBuffer message);

    void n(String channel, channels.BinaryMessageHandler handler, app.measurement.c0_2 taskQueue);
}
