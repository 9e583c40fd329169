// Test-only placeholder: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class,
// which the SDK 35 runtime lacks; without it WallpaperManager fails to load.
package android.app.wallpaper;

/**
 * An empty body is enough, since only the class needs to exist for loading.
 */
public final class WallpaperDescription {}
