/*
 * States are k1_2 subclasses carrying an int a: d_2 alone takes it from the caller, along with its
 * data b, while every other state uses -1.
 */
package g0

/** A stored state; `a` is its version. */
abstract class k1_2(@JvmField val a: Int)

/** The state before anything is read. */
class l1 private constructor() : k1_2(-1) {
    companion object {
        /**
         * The private constructor makes b the only l1 instance.
         */
        @JvmField val b = l1()
    }
}

/** Data read or written, at a version. */
class d_2(@JvmField val b: Any?, version: Int) : k1_2(version)

/** Reading failed: the state is kept. */
class n0_2 : k1_2(-1)

/** The store is closed: nothing more is written. */
class y0_2 : k1_2(-1)

/** Not read yet. */
class z0_2 : k1_2(-1)

/** A value that a function is applied to. */
open class b_2

/** Applies a function to a value. */
interface c_2 {
    fun c(value: b_2): Any?
}
