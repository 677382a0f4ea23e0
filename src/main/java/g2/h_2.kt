/*
 * Holds a version, a context and a name, fixed at construction; t is 1.
 */
package g2

import android.content.Context

/** The named event store of a context, at a schema version. */
class h_2(@JvmField val version: Int, @JvmField val context: Context, @JvmField val name: String) {
    companion object {
        /** The schema version. */
        @JvmField val t = 1
    }
}
