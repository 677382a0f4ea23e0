/*
 * A fun interface, so a Kotlin lambda can stand in for it.
 */
package i7

/** Provides an object. */
fun interface a_2 {
    fun get(): Any
}
