/*
 * f_2.a is the sentinel that i8.x_2 stores in place of null; g_2 forwards values until l() clears
 * its context.
 */
package j8

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

/** Holds the symbol that stands for null in a state. */
object f_2 {
    @JvmField val a = k8.u_2("NULL")
}

/** Passes values on to the collector, within the collecting context, until l() releases it. */
class g_2(private val collector: FlowCollector<Any?>, @JvmField var context: CoroutineContext?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // After l(), every emit throws IllegalStateException with this message.
        checkNotNull(context) { "Flow collector used after it was released" }
        collector.emit(value)
    }

    fun l() {
        context = null
    }
}
