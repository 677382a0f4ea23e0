/*
 * Keeps an activity and every listener added to it, in order, with nulls and repeats included.
 */
package o4

/** Binds an activity (`r`) and the listeners added to it. */
class d_2(@JvmField val r: Any) {
    @JvmField val listeners = ArrayList<d6.e?>()

    fun a(listener: d6.e?) {
        listeners.add(listener)
    }
}
