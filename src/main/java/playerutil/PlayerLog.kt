/*
 * Forwards warnings to Android's Log.w with the given tag and message.
 */
package playerutil

import android.util.Log

object PlayerLog {
    fun w(tag: String, message: String) {
        Log.w(tag, message)
    }
}
