/*
 * Declares a listener-setter interface and a renderer whose listener b starts out null.
 */
package h6

import io.flutter.embedding.engine.renderer.i_2

/** Sets and clears a renderer's listener. */
interface k0_2 {
    fun o(listener: i_2?)

    fun d()
}

/** A renderer: `b` is its listener. */
class l0_2 {
    @JvmField var b: i_2? = null
}
