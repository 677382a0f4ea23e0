/*
 * n logs its message at error priority under the tag DataStore.
 */
package j5

import android.util.Log

object b_2 {
    fun n(message: String) {
        Log.e("DataStore", message)
    }
}
