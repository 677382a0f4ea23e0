package i8

import java.util.concurrent.atomic.AtomicReference

/** A flow: collecting it hands each of its values to the collector. */
interface e {
    suspend fun u(collector: f_2)
}

/** Takes the values of a flow. */
interface f_2 {
    suspend fun emit(value: Any?)
}

/** A state that holds one value; null is held as j8.f_2.a. */
class x_2(initial: Any?) {
    private val state = AtomicReference(initial ?: j8.f_2.a)

    fun a(): Any? = state.get().takeIf { it !== j8.f_2.a }

    /** Compare-and-set: stores update only while the state still holds expect. */
    fun c(expect: Any?, update: Any?): Boolean = state.compareAndSet(expect, update)
}
