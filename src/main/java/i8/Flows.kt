/*
 * Because null is stored as the sentinel, a() maps it back to null; c compares by reference, so
 * expect must be the held object itself.
 */
package i8

import java.util.concurrent.atomic.AtomicReference

/** A state that holds one value; null is held as j8.f_2.a. */
class x_2(initial: Any?) {
    private val state = AtomicReference(initial ?: j8.f_2.a)

    fun a(): Any? = state.get().takeIf { it !== j8.f_2.a }

    /** Compare-and-set: stores update only while the state still holds expect. */
    fun c(expect: Any?, update: Any?): Boolean = state.compareAndSet(expect, update)
}
