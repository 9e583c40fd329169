/*
 * Opens ApplyActivity with either a drawable id or a colour and presses its buttons. Each press
 * waits for the resulting toast, then the test checks what the shadow WallpaperManager holds for
 * the home and lock flags, or the MediaStore row written by save. Toasts come from background
 * work, so report pumps the main looper until a new one shows.
 */
package app.wallpaper

import android.app.WallpaperManager
import android.app.WallpaperManager.FLAG_LOCK as LOCK
import android.app.WallpaperManager.FLAG_SYSTEM as HOME
import android.content.ContentUris
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper.getMainLooper
import android.provider.MediaStore
import android.view.View
import com.example.wawallpaperapp.chatwallpapers.R
import com.example.wawallpaperapp.chatwallpapers.activities.ApplyActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ApplyScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val wm = shadowOf(WallpaperManager.getInstance(app))

    /**
     * isFromColors is true whenever a colour is given; colour cases pass 0 as the drawable.
     */
    private fun open(drawable: Int, colour: String? = null): ApplyActivity = Robolectric.buildActivity(
        ApplyActivity::class.java,
        Intent(app, ApplyActivity::class.java).putExtra("wallpaper", drawable)
            .putExtra("isFromColors", colour != null).putExtra("color", colour)
    ).setup().get()

    /**
     * Counts toasts before the action, then idles up to 300 times with 10 ms sleeps and returns
     * the first newer toast's text.
     */
    private fun report(action: () -> Unit): String {
        val shown = ShadowToast.shownToastCount()
        action()
        repeat(300) {
            shadowOf(getMainLooper()).idle()
            if (ShadowToast.shownToastCount() > shown) return ShadowToast.getTextOfLatestToast()
            Thread.sleep(10)
        }
        throw AssertionError("nothing reported")
    }

    private fun press(a: ApplyActivity, id: Int) = report { a.findViewById<View>(id).performClick() }

    private fun screen(which: Int) = wm.getBitmap(which)!!

    @Test
    fun homeLockBothSetTheMatchingScreensAndReport() {
        val home = open(android.R.drawable.star_on)
        assertTrue(press(home, R.id.applyHome).contains("Home"))
        assertTrue(screen(HOME).sameAs(home.bitmap))
        // Applying to home leaves the lock screen unset.
        assertNull(wm.getBitmap(LOCK))

        val lock = open(android.R.drawable.star_off)
        assertTrue(press(lock, R.id.applyLock).contains("Lock"))
        assertTrue(screen(LOCK).sameAs(lock.bitmap))
        // The home bitmap from the first press survives setting the lock screen.
        assertTrue(screen(HOME).sameAs(home.bitmap))

        val other = open(android.R.drawable.ic_delete)
        // WallpaperSetter with the label "Other", run on the IO dispatcher, still reports with
        // that label but changes neither screen.
        assertTrue(report { GlobalScope.launch(Dispatchers.IO) { WallpaperSetter(other, "Other") } }.contains("Other"))
        assertTrue(screen(HOME).sameAs(home.bitmap) && screen(LOCK).sameAs(lock.bitmap))

        val both = open(0, "#FF0000")
        // Colour mode fills the bitmap with the parsed colour, so #FF0000 reads back as Color.RED.
        assertEquals(Color.RED, both.bitmap!!.getPixel(3, 3))
        assertTrue(press(both, R.id.applyBoth).contains("Both"))
        assertTrue(screen(HOME).sameAs(both.bitmap))
        assertTrue(screen(LOCK).sameAs(both.bitmap))
    }

    @Test
    fun saveWritesPngIntoDcimFolderThenReports() {
        val a = open(0, "#0000FF")
        assertEquals(a.getString(R.string.apply_saved), press(a, R.id.applySave))
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val c = a.contentResolver.query(uri, arrayOf("_id", "_display_name", "relative_path"), null, null, null)!!
        assertTrue(c.moveToFirst())
        // The image is stored under the DCIM subfolder named in this relative path.
        assertEquals("DCIM/WhatsApp Wallpaper", c.getString(2))
        // Display names look like WA_image-<digits>.jpg_<8 digits>_<4 digits>, optionally ending
        // in .png.
        assertTrue(c.getString(1).matches(Regex("WA_image-\\d+\\.jpg_\\d{8}_\\d{4}(\\.png)?")))
        val png = a.contentResolver.openInputStream(ContentUris.withAppendedId(uri, c.getLong(0)))!!
        // Decoding the stored file gives back the blue fill.
        assertEquals(Color.BLUE, BitmapFactory.decodeStream(png).getPixel(1, 1))
    }
}
