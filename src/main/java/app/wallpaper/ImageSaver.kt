/*
 * Writes the activity's bitmap as a PNG into a folder under DCIM and, on success, tells the
 * activity on the main thread. On Android Q and later it inserts a MediaStore row and writes
 * through the returned URI. Before Q it writes a file directly and later passes it to
 * MediaScanner. Any exception is printed and leaves saved false.
 */
package app.wallpaper

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.example.wawallpaperapp.chatwallpapers.activities.ApplyActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.MediaScanner

suspend fun ImageSaver(activity: ApplyActivity) {
    val nowTime = System.currentTimeMillis()
    val imageName = "WA_image-$nowTime.jpg"
    var saved = false

    activity.bitmap?.let { image ->
        try {
            // The format is day, month and year, then hour and minute, so two saves in the same
            // minute differ only by the millisecond part of imageName.
            val currentTime =
                SimpleDateFormat("ddMMyyyy_HHmm", Locale.getDefault()).format(Date())

            val outputStream: OutputStream?
            var scanFile: File? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, "${imageName}_$currentTime")
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/" + "WhatsApp Wallpaper")
                }

                // Insert may return null, which leaves outputStream null and written false.
                val uri = activity.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )

                outputStream = uri?.let { activity.contentResolver.openOutputStream(it) }
            } else {
                val baseDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM
                ).toString()

                val fullDirPath = "$baseDir${File.separator}WhatsApp Wallpaper"
                val storageDir = File(fullDirPath)

                // mkdir creates only the last folder level, under the public DCIM directory.
                if (!storageDir.exists()) storageDir.mkdir()

                val imgFile = File(fullDirPath, "${imageName}_$currentTime.png")

                outputStream = FileOutputStream(imgFile)
                scanFile = imgFile
            }

            // The && stops compress from running when there is no stream, and PNG ignores the
            // quality value of 100.
            val written = outputStream != null && image.compress(Bitmap.CompressFormat.PNG, 100, outputStream)

            outputStream?.flush()
            outputStream?.close()
            // The file is scanned only once it is written, and the save counts only then.
            scanFile?.let { MediaScanner(activity, it) }
            saved = written
        } catch (e: IOException) {
            // Either catch prints the trace and leaves saved false, so no success message is
            // shown.
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // showImageSaved runs on the main thread, and only for an image that was written.
    if (saved) withContext(Dispatchers.Main) {
        activity.showImageSaved()
    }
}
