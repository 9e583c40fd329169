package compat

import android.app.WallpaperManager
import android.graphics.Bitmap

/** Sets a bitmap on the home (system) or lock screen only (API 24+). */
object WallpaperCompat {
    fun setHomeBitmap(manager: WallpaperManager, bitmap: Bitmap) {
        // A null crop uses the whole bitmap, and true allows the wallpaper to be backed up.
        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
    }

    fun setLockBitmap(manager: WallpaperManager, bitmap: Bitmap) {
        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
    }
}
