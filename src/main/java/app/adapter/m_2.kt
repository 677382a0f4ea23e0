/*
 * The bundle parameter is nullable, so implementations must accept null.
 */
package app.adapter

import android.os.Bundle

/** Logs a crash analytics event. */
interface m_2 {
    fun m(bundle: Bundle?)
}
