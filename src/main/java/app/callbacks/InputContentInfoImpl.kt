package app.callbacks

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

/** Content an input method commits, on the platform InputContentInfo (API 25+). */
class InputContentInfoImpl(private val info: InputContentInfo) {
    /**
     * Grants temporary read access to the content URI; call it before reading.
     */
    fun requestPermission() = info.requestPermission()
    fun unwrap(): Any = info
    fun getDescription(): ClipDescription = info.description
    fun getContentUri(): Uri = info.contentUri
    /**
     * Null when no link was given.
     */
    fun getLinkUri(): Uri? = info.linkUri
}
