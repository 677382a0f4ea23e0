/*
 * Both types are minimal: an untyped get() and one untyped field.
 */
package b2

/** Provides an object. */
interface b_2 {
    fun get(): Any
}

/** Holds the app's context as `r`. */
class c_2(@JvmField val r: Any)
