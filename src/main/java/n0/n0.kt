/*
 * Holds a plain Activity subclass and a locked queue of Runnables. Q copies and clears the queue
 * under the lock, then runs the copy outside it, so each task runs once. Tasks added while the
 * copy runs wait for the next Q.
 */
package n0

import android.app.Activity

/** An activity. */
open class x_2 : Activity()

/** Holds `A`, the work still pending. */
class w {
    @JvmField val A = PendingWork()

    class PendingWork {
        private val pending = ArrayList<Runnable>()

        @Synchronized
        fun add(task: Runnable) {
            pending.add(task)
        }

        /** Runs what is pending, once. */
        fun Q() {
            val tasks = synchronized(this) { pending.toList().also { pending.clear() } }
            tasks.forEach { it.run() }
        }
    }
}
