/*
 * Runs the app's start path under Robolectric. With Wi-Fi reported and the in-process config
 * server returning a parameter, the splash screen fetches and activates remote config, then starts
 * the host screen once its duration passes. Offline, the splash is shorter, and leaving it early
 * starts nothing. A third test drives the fetch and activate continuations directly. Fetch work
 * finishes off the main thread, so idleUntil keeps pumping the main looper until a condition
 * holds.
 */
package app.callbacks

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper.getMainLooper
import com.example.wawallpaperapp.chatwallpapers.activities.SplashActivity
import fetch.ConfigCache
import fetch.ConfigContainer
import java.io.File
import java.time.Duration
import java.util.Date
import lambdas.LongArgCallback
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import remoteconfig.ActivateContinuation
import remoteconfig.RemoteConfig
import screens.HostActivity
import server.RemoteConfigServer
import taskutils.TaskCalls

// The README's start command: launches the app, lets the splash run out and saves each screen
// under target/ (start-1-splash.png, start-2-host.png).
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    /**
     * The manager is looked up on each access from the current test application.
     */
    private val cm get() = getApplication().getSystemService(ConnectivityManager::class.java)!!

    /**
     * Reads the cache's current task result; this is null until a container has been stored.
     */
    private fun configs(cache: ConfigCache) = (cache.get().result as ConfigContainer?)?.configs

    /**
     * Allows up to 500 rounds of main-looper idling with 10 ms sleeps (about 5 s), giving
     * background threads time to post results, then fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 500) {
            shadowOf(getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun picture(activity: Activity, name: String) {
        val view = activity.window.decorView
        // createBitmap rejects a zero width or height, so the activity must already be laid out by
        // setup().
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target", name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun startFetchesRemoteConfigAndSplashOpensHost() {
        val wifi = ShadowNetworkCapabilities.newInstance()
        // Reporting the active network as Wi-Fi makes the splash treat the app as online.
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        // The server answers the fetch with start_test=on; clearing this shared map afterwards
        // keeps it out of other tests.
        RemoteConfigServer.parameters["start_test"] = "on"
        val splash = buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(getMainLooper()).idle()
        picture(splash, "start-1-splash.png")
        val config = RemoteConfig.getInstance()
        idleUntil { configs(config.activatedConfigsCache) != null }
        RemoteConfigServer.parameters.clear()
        assertEquals("on", configs(config.activatedConfigsCache)!!["start_test"])
        val defaults = configs(config.defaultConfigsCache)!!
        // These values come from the defaults cache, not from the server.
        assertEquals(listOf("1", "true", "banner"),
            listOf("inter_ad_counter", "is_interAd_main", "native_wallpaper_home").map { defaults[it] })
        val prefs = config.fetchHandler.metadata.preferences
        // The fetch writes a minimum fetch interval of 1 second into preferences, possibly after
        // activation, hence the second wait.
        idleUntil { prefs.getLong("minimum_fetch_interval_in_seconds", 0) == 1L }
        assertEquals(5000L, splash.splashDuration)

        // Advancing the clock by the 5000 ms splash duration fires its timer, which starts the
        // host and finishes the splash.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5000))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HostActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        val host = buildActivity(HostActivity::class.java, next).setup().get()
        var frames = 0
        idleUntil { ++frames > 40 } // lets Glide show the images
        picture(host, "start-2-host.png")
    }

    @Test
    fun offlineStartForcesThreeSecondSplashAndLeftSplashOpensNoHome() {
        shadowOf(cm).setActiveNetworkInfo(null)
        ShadowChoreographer.setPaused(true) // a frame each time the clock is advanced
        val splash = buildActivity(SplashActivity::class.java).setup()
        assertEquals(3000L, splash.get().splashDuration)
        // One second in, the splash is destroyed. The following 3 s carry the clock to 4000 ms,
        // past the 3000 ms deadline, and the test expects no activity to start.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000))
        splash.pause().stop().destroy()
        repeat(3) { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000)) }
        assertEquals(null, shadowOf(splash.get()).nextStartedActivity)
    }

    @Test
    fun youngFetchIsKeptAndOnlyNewerConfigsActivate() {
        RemoteConfig.init(getApplication())
        val config = RemoteConfig.getInstance()
        val handler = config.fetchHandler
        val young = ConfigContainer(JSONObject(), Date(), null, null)
        // With 60 as the middle argument, the freshly dated container comes back as the same
        // object and the fetched cache stays empty.
        assertSame(young, LongArgCallback(3, 60, handler).then(TaskCalls.forResult(young)).result)
        assertEquals(null, handler.fetchedConfigsCache.get().result)
        // With 0, the container is stored, and the result is the instance now held by the fetched
        // cache.
        val fetched = LongArgCallback(3, 0, handler).then(TaskCalls.forResult(young)).result
        assertSame(fetched, handler.fetchedConfigsCache.get().result)

        // Activation succeeds while nothing is activated yet.
        assertEquals(true, ActivateContinuation(config).then(null).result)
        // A fetched container dated at epoch 0 is older than the activated one, so activation
        // returns false and the activated cache keeps the earlier container.
        handler.fetchedConfigsCache.put(ConfigContainer(JSONObject(), Date(0), null, null))
        assertEquals(false, ActivateContinuation(config).then(null).result)
        assertSame(fetched, config.activatedConfigsCache.get().result)
    }
}
