/*
 * There is no equals override, so two symbols with the same text stay distinct.
 */
package k8

/** A symbol, told apart from every value by identity. */
class u_2(@JvmField val symbol: String) {
    override fun toString() = symbol
}
