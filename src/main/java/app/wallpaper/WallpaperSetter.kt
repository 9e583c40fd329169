/*
 * Sets the activity's bitmap as wallpaper through WallpaperManager, then calls showImageSet on the
 * main thread. That call happens even when the bitmap is null.
 */
package app.wallpaper

import android.app.WallpaperManager
import android.os.Build
import com.example.wawallpaperapp.chatwallpapers.activities.ApplyActivity
import compat.WallpaperCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WallpaperSetter(activity: ApplyActivity, state: String) {
    activity.bitmap?.let { image ->
        val wManager = WallpaperManager.getInstance(activity.applicationContext)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On N and later, state picks the screen, and any other value sets nothing.
            when (state) {
                "Home" -> WallpaperCompat.setHomeBitmap(wManager, image)
                "Lock" -> WallpaperCompat.setLockBitmap(wManager, image)
                "Both" -> {
                    // Both writes the lock screen first, then the home screen.
                    WallpaperCompat.setLockBitmap(wManager, image)
                    WallpaperCompat.setHomeBitmap(wManager, image)
                }
            }
        } else {
            // Before N there is only one wallpaper, so state does not affect what gets set.
            wManager.setBitmap(image)
        }
    }

    withContext(Dispatchers.Main) {
        activity.showImageSet(state)
    }
}
