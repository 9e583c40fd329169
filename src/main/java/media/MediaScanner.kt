package media

import android.content.Context
import android.media.MediaScannerConnection
import java.io.File

/** Has the media scanner index a newly written file so it shows in the gallery. */
class MediaScanner(context: Context, file: File) {
    init {
        // Null MIME types let the scanner infer the type from the extension; no completion
        // callback is made.
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
    }
}
