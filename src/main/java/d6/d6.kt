/*
 * Declares an activity source and the marker type its listeners implement.
 */
package d6

import android.app.Activity

/** Gives the bound activity and takes its listeners. */
interface a_2 {
    fun l(): Activity

    fun p(listener: e?)
}

/** Listens to an activity binding. */
interface e
