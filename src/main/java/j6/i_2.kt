/*
 * n replaces a channel's entry or, given a null handler, removes it; b gives each caller a new
 * single-thread queue.
 */
package j6

import app.measurement.c0_2
import java.nio.ByteBuffer

/**
 * Keeps a handler per channel. With no engine here, a message sent on a channel goes to that
 * channel's handler, on its task queue if it has one, and the handler's reply reaches the
 * callback; with no handler, the callback gets null.
 */
class i_2 {
    private val handlers = HashMap<String?, Pair<s6.d_2, c0_2?>>()

    fun b(options: s6.k_2): c0_2 = c0_2()

    @Synchronized
    fun n(channel: String?, handler: s6.d_2?, taskQueue: c0_2?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler to taskQueue
    }

    fun i(channel: String?, message: ByteBuffer?, callback: s6.e?) {
        // The lookup is locked but delivery is not, so a slow handler never blocks registration.
        // Without a queue the handler runs on the caller's thread, and a null callback becomes a
        // no-op reply.
        val (handler, taskQueue) = synchronized(this) { handlers[channel] }
            ?: return run { callback?.reply(null) }
        val delivery = Runnable { handler.handleMessage(message, callback ?: s6.e { }) }
        taskQueue?.execute(delivery) ?: delivery.run()
    }
}
