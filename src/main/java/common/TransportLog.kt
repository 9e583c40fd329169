package common

import android.os.Build
import android.util.Log

// Logging of the data transport; tags share a prefix and stay within 23 characters before API 24.
object TransportLog {
    /**
     * For example, "Uploader" gives "TRuntime.Uploader"; before API 24, longer tags are cut to 23
     * characters.
     */
    fun getTag(tag: String) = "TRuntime.$tag".let { if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) it.take(23) else it }

    fun error(tag: String, message: String, e: Throwable) {
        val logTag = getTag(tag)
        if (Log.isLoggable(logTag, Log.ERROR)) Log.e(logTag, message, e)
    }

    fun debug(value: Any?, tag: String, format: String) {
        val logTag = getTag(tag)
        // The message is formatted only when debug logging is on for the tag.
        if (Log.isLoggable(logTag, Log.DEBUG)) Log.d(logTag, String.format(format, value))
    }
}
