/*
 * Builds one bitmap from the intent, shows it, and wires four buttons that start work on the IO
 * dispatcher. Home, Lock and Both each pass their label to WallpaperSetter, and Save passes the
 * activity to ImageSaver. The coroutine scope lives only as long as the activity.
 */
package com.example.wawallpaperapp.chatwallpapers.activities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.wallpaper.ImageSaver
import app.wallpaper.WallpaperSetter
import com.example.wawallpaperapp.chatwallpapers.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Shows a drawable ("wallpaper") or a solid colour ("isFromColors", "color") and sets or saves it. */
class ApplyActivity : AppCompatActivity() {
    /**
     * Stays null when no drawable is found.
     */
    var bitmap: Bitmap? = null
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply)
        val metrics = resources.displayMetrics
        bitmap = if (intent.getBooleanExtra("isFromColors", false)) {
            // A screen-sized bitmap filled with the parsed colour; parseColor throws on a string
            // it cannot read.
            Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
                .apply { eraseColor(Color.parseColor(intent.getStringExtra("color"))) }
        } else {
            ContextCompat.getDrawable(this, intent.getIntExtra("wallpaper", 0))?.let { d ->
                val w = if (d.intrinsicWidth > 0) d.intrinsicWidth else metrics.widthPixels
                val h = if (d.intrinsicHeight > 0) d.intrinsicHeight else metrics.heightPixels
                Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
                    // The bounds are set first because draw paints within them.
                    d.setBounds(0, 0, w, h)
                    d.draw(Canvas(it))
                }
            }
        }
        findViewById<ImageView>(R.id.applyImage).setImageBitmap(bitmap)
        mapOf(R.id.applyHome to "Home", R.id.applyLock to "Lock", R.id.applyBoth to "Both").forEach { (id, state) ->
            findViewById<View>(id).setOnClickListener {
                scope.launch(Dispatchers.IO) { WallpaperSetter(this@ApplyActivity, state) }
            }
        }
        findViewById<View>(R.id.applySave).setOnClickListener {
            scope.launch(Dispatchers.IO) { ImageSaver(this@ApplyActivity) }
        }
    }

    fun showImageSaved() = Toast.makeText(this, R.string.apply_saved, Toast.LENGTH_SHORT).show()

    /**
     * Formats R.string.apply_set with the state, for example "Home".
     */
    fun showImageSet(state: String) =
        Toast.makeText(this, getString(R.string.apply_set, state), Toast.LENGTH_SHORT).show()

    override fun onDestroy() {
        // Cancels work still running on the IO dispatcher when the activity is destroyed.
        scope.cancel()
        super.onDestroy()
    }
}
