package e7

import i8.f_2

/** Wraps a collector; mode 0 passes each value on. */
class g1_2(private val collector: f_2, @JvmField val mode: Int) : f_2 {
    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }
}
