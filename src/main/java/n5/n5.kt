/*
 * Two object providers; only c_2, being a fun interface, can be built from a lambda.
 */
package n5

/** Provides an object. */
interface b_2 {
    fun get(): Any
}

/** Provides an object. */
fun interface c_2 {
    fun get(): Any
}
