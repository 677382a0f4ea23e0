/*
 * emit forwards each value to the wrapped collector and suspends until that collector returns.
 */
package e7

import kotlinx.coroutines.flow.FlowCollector

/** Wraps a collector; mode 0 passes each value on. */
class g1_2(private val collector: FlowCollector<Any?>, @JvmField val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }
}
