/*
 * Declares the three members a WebView provider supplies: two boundary interfaces, and a string
 * array that may hold nulls.
 */
package g4

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/** A WebView provider. */
interface a_2 {
    fun getStatics(): StaticsBoundaryInterface

    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface

    fun a(): Array<String?>
}
