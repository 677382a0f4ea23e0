/*
 * Holds one int, a, set once at construction.
 */
package a4

class c_2(@JvmField val a: Int)
