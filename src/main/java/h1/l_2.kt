/*
 * An interface with one no-argument method that returns nothing.
 */
package h1

interface l_2 {
    fun h()
}
