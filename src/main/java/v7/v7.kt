/*
 * p_2 is a lambda-compatible flow block that is given a collector and a continuation; l_2 wraps a
 * one-argument function that f calls directly.
 */
package v7

import kotlin.coroutines.Continuation

/** A flow's block: e starts it with its collector and continuation. */
fun interface p_2 {
    fun e(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, continuation: Continuation<Any?>): Any?
}

/** Holds a function; f applies it. */
class l_2(private val function: (Any?) -> Any?) {
    fun f(value: Any?): Any? = function(value)
}
