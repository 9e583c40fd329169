/*
 * Covers several MultiPurposeCallback modes, each bound to a different object. Player events reach
 * their listener methods, and a sample time is clamped into a stream. Refresh-rate updates set
 * vsync timing, committed input content reaches a view's receive-content listener, and a loaded ad
 * fills a template. The saved screen lists files from the DCIM folder. proxy() records interface
 * calls by method name and first argument.
 */
package app.callbacks

import adsinternal.LoadedNativeAd
import android.content.ClipDescription
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper.getMainLooper
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import com.android.internal.inputmethod.IInputContentUriToken
import com.example.wawallpaperapp.chatwallpapers.R
import com.google.android.ads.nativetemplates.TemplateView
import drm.DrmSessionListener
import exoplayer.ComponentListener
import exoplayer.ExoPlayerImpl
import extractor.StreamMetadata
import fragments.SavedStatusesFragment
import inputinfo.InputContentInfoWrapper
import java.io.File
import java.lang.reflect.Proxy
import media.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplay
import screens.HostActivity
import text.CueGroup
import video.FrameReleaseHelper

@RunWith(RobolectricTestRunner::class)
class PlayerInputSavedTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Builds a dynamic proxy for interface T that passes each call's method name and first
     * argument to h and returns null.
     */
    private inline fun <reified T> proxy(crossinline h: (String, Any?) -> Unit) = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> h(m.name, a?.get(0)); null } as T

    @Test
    fun playerEventsReachTheirListenerMethods() {
        val calls = ArrayList<Pair<String, Any?>>()
        val player = ExoPlayerImpl()
        val values = mutableListOf(Tracks(), MediaMetadata(), listOf<Any>(), ComponentListener(player),
            PlaybackParameters(), CueGroup(), DeviceInfo(), VideoSize())
        // Mode i+1 is paired with values[i], so modes 1 to 8 each fire one listener method.
        val events = values.mapIndexed { i, v -> MultiPurposeCallback(v, i + 1) }
        player.mediaMetadata = MediaMetadata()
        // The fourth event was built from a ComponentListener yet reports the player's current
        // media metadata, so the expected value is swapped once the player has one.
        values[3] = player.mediaMetadata
        events.forEach { it.accept(proxy<PlayerListener> { m, a -> calls.add(m to a) }) }
        assertEquals(listOf("onTracksChanged", "onMediaMetadataChanged", "onCues", "onMediaMetadataChanged",
            "onPlaybackParametersChanged", "onCueGroup", "onDeviceInfoChanged", "onVideoSizeChanged"), calls.map { it.first })
        // Each event passes its value as the listener method's sole argument.
        assertEquals(values, calls.map { it.second })
    }

    @Test
    fun clampTimeUsGivesSampleIndexWithinStream() {
        val stream = MultiPurposeCallback(StreamMetadata(44100, 100_000), 0)
        // 44100 samples per second and 100_000 samples give 2 s → 88200. Negative time clamps to
        // 0. 60 s would be 2_646_000, so it clamps to the last index, 99_999.
        assertEquals(listOf(88200L, 0L, 99_999L), listOf(2_000_000L, -1L, 60_000_000L).map(stream::clampTimeUs))
    }

    @Test
    fun reportErrorPassesTheException() {
        val e = IllegalStateException()
        var got: Exception? = null
        // The same exception instance reaches the DRM listener.
        MultiPurposeCallback(e, 0).reportError(DrmSessionListener { got = it })
        assertSame(e, got)
    }

    @Test
    fun updateRefreshRateSetsVsyncTimingOrSentinels() {
        val helper = FrameReleaseHelper()
        val callback = MultiPurposeCallback(helper, 0)
        callback.updateRefreshRate(ShadowDisplay.getDefaultDisplay())
        // At the default 60 Hz, vsync is 1e9/60 = 16_666_666 ns, and the offset 13_333_332 is 80%
        // of it, truncated.
        assertEquals(listOf(16_666_666L, 13_333_332L), listOf(helper.vsyncDurationNs, helper.vsyncOffsetNs))
        // A null display puts both fields back to their unset value.
        callback.updateRefreshRate(null)
        assertEquals(listOf(-9223372036854775807L, -9223372036854775807L), listOf(helper.vsyncDurationNs, helper.vsyncOffsetNs))
    }

    @Test
    fun committedContentReachesTheView() {
        val view = View(app)
        var received: ContentInfoCompat? = null
        var take = true
        // Returning null consumes the payload; returning it unchanged declines it.
        ViewCompat.setOnReceiveContentListener(view, arrayOf("image/*")) { _, p -> received = p; if (take) null else p }
        val extras = Bundle().apply { putString("k", "v") }
        // Wraps a platform InputContentInfo for one content URI, optionally with a URI token, and
        // commits it with flag 1 and the extras bundle.
        fun commit(token: IInputContentUriToken? = null) = MultiPurposeCallback(view, 0).onCommitContent(
            InputContentInfoWrapper(InputContentInfoImpl(InputContentInfo(Uri.parse("content://a/1"),
                ClipDescription("gif", arrayOf("image/gif")), null).apply { token?.let(::setUriToken) })), 1, extras)
        assertTrue(commit())
        assertEquals("v", received!!.extras!!.getString("k"))
        // The view receives a copy of the extras with the content info added, while the caller's
        // bundle is left without that key.
        assertTrue(received!!.extras!!.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"))
        assertFalse(extras.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"))
        take = false
        // When the listener declines the payload, the commit reports false.
        assertFalse(commit())
        received = null
        // A token whose every method throws SecurityException makes the commit fail before the
        // view sees anything.
        assertFalse(commit(proxy<IInputContentUriToken> { _, _ -> throw SecurityException() }))
        assertNull(received)
    }

    @Test
    fun loadedNativeAdShowsInTheTemplate() {
        val template = TemplateView(app).apply { visibility = View.GONE }
        // The hidden template becomes visible and shows the ad's text.
        MultiPurposeCallback(template, 0).onNativeAdLoaded(LoadedNativeAd("Sale"))
        assertEquals(View.VISIBLE, template.visibility)
        assertEquals("Sale", template.text.toString())
    }

    @Test
    fun savedListShowsSavedImagesOrNoMedia() {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "WhatsApp Wallpaper")
        // Each round clears the folder first, so the 2 files from the first round are gone when
        // the 0-file round runs on a fresh HostActivity.
        for (n in listOf(2, 0)) {
            dir.deleteRecursively()
            dir.mkdirs()
            repeat(n) { File(dir, "WA_image-$it.png").createNewFile() }
            val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
            shadowOf(getMainLooper()).idle()
            val binding = (host.supportFragmentManager.findFragmentById(R.id.savedContainer) as SavedStatusesFragment).binding
            assertEquals(n, binding.statusRecyclerView.childCount)
            assertEquals(View.GONE, binding.loaderLay.loaderLay.visibility)
            // The no-media layout shows only when the folder is empty, and the loader is hidden in
            // both rounds.
            assertEquals(if (n == 0) View.VISIBLE else View.GONE, binding.nomedialayout.layoutNoMedia.visibility)
        }
    }
}
