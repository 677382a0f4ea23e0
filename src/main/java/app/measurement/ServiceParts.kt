/*
 * Defines small service pieces: a single-thread queue, a set of log writers, and a Runnable that
 * logs one event for an app id. a2_2 reaches the log through its adapter's delegate, which it
 * casts to s4_2, and that s4_2's parts hold the writers.
 */
package app.measurement

import android.os.Bundle
import android.util.Log
import app.adapter.ServiceAdapter
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Logs an event for an app id. */
interface x4_2 {
    fun e(appId: String?, eventName: String?, bundle: Bundle?)
}

/** A task queue: the handlers set on it run, in order, on its own thread. */
class c0_2 : Executor by Executors.newSingleThreadExecutor()

/** One writer per level and variant. */
class ServiceLog {
    @JvmField val v = LogWriter(Log.ERROR)
    @JvmField val w = LogWriter(Log.ERROR)
    @JvmField val x = LogWriter(Log.ERROR)
    @JvmField val y = LogWriter(Log.WARN)
    @JvmField val z = LogWriter(Log.WARN)
    @JvmField val A = LogWriter(Log.WARN)
    @JvmField val B = LogWriter(Log.INFO)
    @JvmField val C = LogWriter(Log.DEBUG)
    @JvmField val D = LogWriter(Log.VERBOSE)
}

/** The measurement service's parts: `v` is its log. */
class t1_2 {
    @JvmField val v = ServiceLog()

    companion object {
        /** Checks that a part was created. */
        fun m(part: Any?) {
            // checkNotNull throws IllegalStateException with this message when part is null.
            checkNotNull(part) { "Component not created" }
        }
    }
}

/** Logs for its owner, a t1_2. */
class m1_2(@JvmField val q: Any)

/** The measurement service: `B` its parts, `d()` the worker that events are logged on. */
class s4_2(@JvmField val B: t1_2?, private val worker: flags.TaskRunner) {
    fun d(): flags.TaskRunner = worker
}

/** An event queued for an app id, logged when it runs. */
class a2_2(
    private val adapter: ServiceAdapter,
    private val appId: String?,
    private val eventName: String?,
    private val bundle: Bundle?
) : Runnable {
    override fun run() {
        // When the service has no parts the event is dropped. Otherwise it goes to the info writer
        // B as "Logging event for app. appId, name, params:" followed by the three values.
        val parts = (adapter.delegate as s4_2).B ?: return
        parts.v.B.d("Logging event for app. appId, name, params", appId, eventName, bundle)
    }
}
