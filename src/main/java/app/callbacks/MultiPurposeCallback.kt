/*
 * Dispatches many unrelated callbacks through one class: each instance holds an untyped target and
 * a kind code, and each method casts target to the type its body needs, so an instance only works
 * through the methods that match what it was built with. apply, accept and call branch on kind,
 * and every other method ignores it. One apply path posts gzipped JSON over HTTP and turns the
 * reply into an HttpResponse, and call runs event-store transactions. onConsentComplete hands off
 * to fetchRemoteConfig on a second instance whose target is the splash activity.
 */
package app.callbacks

import actions.CompletionCallback
import adapters.StatusAdapter
import adsinternal.LoadedNativeAd
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.View
import android.view.inputmethod.InputContentInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import animation.ProgressUpdateListener
import async.PendingResult
import async.PendingResultImpl
import async.SuccessListenerEntry
import async.TaskExecutors
import builders.ValueBuilder
import cct.HttpRequest
import cct.HttpResponse
import cct.TransportBackend
import com.example.wawallpaperapp.chatwallpapers.activities.SplashActivity
import com.google.android.ads.nativetemplates.TemplateView
import common.MainThreadExecutor
import common.TransportLog
import consent.ConsentCompleteListener
import contentinfo.CompatContentInfoBuilder
import contentinfo.ContentInfoBuilder
import contentinfo.PlatformContentInfoBuilder
import contentinfo.ViewContentHelper
import drm.DrmSessionListener
import encoding.EncodingException
import eventstore.EventMetadata
import eventstore.EventStore
import eventstore.StoreFunction
import eventstore.StoreOperation
import exoplayer.ComponentListener
import extensions.hide
import extractor.StreamMetadata
import extractor.TimeConverter
import fetch.ConfigContainer
import fetch.FetchHandler
import fetch.FetchMetadata
import fragments.SavedStatusesFragment
import handlers.CompletionHandler
import handlers.CursorHandler
import inputinfo.InputContentInfoWrapper
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.Writer
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import lambdas.IndexedCallback
import lambdas.LongArgCallback
import media.DeviceInfo
import media.MediaMetadata
import media.PlaybackParameters
import media.PlayerListener
import media.TaskContinuation
import media.Tracks
import media.VideoSize
import metrics.ClientMetrics
import nativead.NativeAdLoadedListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import playerutil.ErrorCallback
import playerutil.ListenerEvent
import playerutil.MathUtils
import playerutil.PlayerLog
import remoteconfig.ActivateContinuation
import remoteconfig.RemoteConfig
import remoteconfig.SettingsTask
import response.LogResponse
import retries.RetryFunction
import scheduling.Uploader
import scheduling.WorkInitializer
import scheduling.WorkScheduler
import settings.ConfigSettings
import synchronization.CriticalSection
import taskutils.TaskCalls
import text.CueGroup
import time.Clock
import transport.TransportContext
import video.FrameReleaseHelper

// One class serves many callbacks; kind selects which body runs where a method is shared.
class MultiPurposeCallback(val target: Any?, val kind: Int) : ListenerEvent, ErrorCallback, TimeConverter,
    RetryFunction, ConsentCompleteListener, NativeAdLoadedListener, Observer<Any?>, CriticalSection,
    StoreFunction, CompletionCallback {

    /**
     * Here target must be a TemplateView; a cast failure throws ClassCastException before anything
     * is shown.
     */
    override fun onNativeAdLoaded(nativeAd: LoadedNativeAd) {
// Affiche la vue du modèle
        val templateView = (target as TemplateView)
        templateView.visibility = View.VISIBLE
        // The view is made visible before the ad is bound, so it appears as soon as setNativeAd
        // fills it.
        templateView.setNativeAd(nativeAd)
    }

    /**
     * Kind 21 returns an HttpResponse built from the network exchange; every other kind fills
     * target's map from the cursor and returns null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): Any? {
        when(kind){
            21 -> {
// Sends a request to the transport backend and maps the response.
                val encoder: TransportBackend = target as TransportBackend
                val request: HttpRequest = o as HttpRequest
                val requestTag = TransportLog.getTag("CctTransportBackend")
                if (Log.isLoggable(requestTag, Log.INFO)) {
                    Log.i(requestTag, String.format("Making request to: %s", request.url))
                }
                // openConnection only prepares the connection; nothing goes on the wire until the
                // output stream is opened inside the try below.
                val urlConnection: URLConnection = request.url.openConnection()
                val connection: HttpURLConnection = urlConnection as HttpURLConnection
                // Connect timeout is fixed at 30000 ms, while the read timeout comes from the
                // backend, so slow servers are tuned there and not here.
                connection.connectTimeout = 30000
                connection.readTimeout = encoder.readTimeout
                connection.doOutput = true
                // Redirects are not followed automatically; 301, 302 and 307 come back to the
                // caller with their Location URL instead.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.5"))
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                // The key header is sent only when the request carries a non-null key.
                val apiKey: String? = request.apiKey
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }

                // The request body is the only part whose errors become status codes: opening and
                // writing the stream happen here, and everything after the try runs unguarded.
                try {
                    // Write the payload to the body of the request, gzipped.
                    connection.outputStream.use { outputStream: OutputStream ->
                        GZIPOutputStream(outputStream).use { gzipStream ->
                            val writer: Writer = BufferedWriter(OutputStreamWriter(gzipStream))
                            encoder.dataEncoder.encode(request.requestBody, writer)
                        }
                    }
                } catch (e: ConnectException) {
                    TransportLog.error(
                        "CctTransportBackend",
                        "Couldn't open connection, returning with 500",
                        e
                    )
                    // The 500 responses carry no redirect URL and a wait of 0.
                    return HttpResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    TransportLog.error(
                        "CctTransportBackend",
                        "Couldn't open connection, returning with 500",
                        e
                    )
                    return HttpResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    TransportLog.error(
                        "CctTransportBackend",
                        "Couldn't encode request, returning with 400",
                        e
                    )
                    // Encoding failures map to 400, as do other I/O errors while writing, so a 400
                    // here does not prove the server was reached.
                    return HttpResponse(400, null, 0L)
                } catch (e: IOException) {
                    TransportLog.error(
                        "CctTransportBackend",
                        "Couldn't encode request, returning with 400",
                        e
                    )
                    return HttpResponse(400, null, 0L)
                }
                // Reading responseCode blocks until the server answers; an IOException from here
                // on leaves apply and reaches the caller.
                val responseCode: Int = connection.responseCode
                val logTag = TransportLog.getTag("CctTransportBackend")
                if (Log.isLoggable(logTag, Log.INFO)) {
                    Log.i(logTag, String.format("Status Code: %d", responseCode))
                }

                TransportLog.debug(
                    connection.getHeaderField("Content-Type"),
                    "CctTransportBackend",
                    "Content-Type: %s")

                TransportLog.debug(
                    connection.getHeaderField("Content-Encoding"),
                    "CctTransportBackend",
                    "Content-Encoding: %s")
                // Only 301, 302 and 307 count as redirects; the Location header is parsed into a
                // URL, and a missing header makes the URL constructor throw.
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    val location: URL = URL(connection.getHeaderField("Location"))
                    return HttpResponse(responseCode, location, 0L)
                } else if (responseCode != 200) {
                    return HttpResponse(responseCode, null, 0L)
                }
                // Only a 200 reaches this point, and only here is the response body parsed.
                connection.inputStream.use { inputStream ->
                    val responseStream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                           } else{
                            inputStream
                           }

                    // The return inside these inline use blocks leaves apply directly, so both
                    // streams are closed before the response is returned.
                    responseStream.use { gzipStream ->
                        val waitMillis: Long = LogResponse.parse(BufferedReader(InputStreamReader(gzipStream))).nextRequestWaitMillis
                        return HttpResponse(responseCode, null, waitMillis)
                    }
                }

            }
            else ->{
                // Groups the metadata rows by event id.
                val fileIdMap = target as MutableMap<Long, MutableSet<EventMetadata>?>
                // The cursor is read from its current position to the end and is not closed here;
                // closing it is up to the caller.
                val cursor: Cursor = o as Cursor
                // Column 0 is the key, and columns 1 and 2 are the two strings passed to
                // EventMetadata, so the query feeding this cursor must select them in that order.
                while (cursor.moveToNext()) {
                    val fileId = cursor.getLong(0)
                    var transportSet = fileIdMap[fileId]
                    // A set is created only the first time a key appears, so several rows with one
                    // key end up in one set, and keys never seen get no entry.
                    if (transportSet == null) {
                        transportSet = HashSet<EventMetadata>()
                        fileIdMap[fileId] = transportSet
                    }
                    transportSet.add(EventMetadata(cursor.getString(1), cursor.getString(2)))
                }
            }
        }
       // Only the cursor branch gets here, because every path of kind 21 returns or throws
       // earlier.
       return null
    }

    /**
     * Each kind replays one player event: o is the listener to notify and target is the payload,
     * so one instance can be handed to every registered listener in turn.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any?) {
        when (kind) {
            1 -> {
                val listener: PlayerListener = o as PlayerListener
                listener.onTracksChanged(target as Tracks)
            }
            2 -> {
                val listener: PlayerListener = o as PlayerListener
                listener.onMediaMetadataChanged(target as MediaMetadata)
            }
            3 -> {
                val listener: PlayerListener = o as PlayerListener
                listener.onCues(target as List<Nothing>)
            }
            // Unlike the other kinds, kind 4 reads the metadata from the player when the listener
            // is called, not when this callback was created.
            4 -> {
                val listener: PlayerListener = o as PlayerListener
                listener.onMediaMetadataChanged((target as ComponentListener).player.mediaMetadata)
            }
            5 -> {
                val listener: PlayerListener = o as PlayerListener
                listener.onPlaybackParametersChanged(target as PlaybackParameters)
            }
            6 -> {
                val listener: PlayerListener = o as PlayerListener
                listener.onCueGroup(target as CueGroup)
            }
            7 -> {
                val listener: PlayerListener = o as PlayerListener
                listener.onDeviceInfoChanged(target as DeviceInfo)
            }
            else -> {
                val listener: PlayerListener = o as PlayerListener
                listener.onVideoSizeChanged(target as VideoSize)
            }
        }

    }

    /**
     * Converts microseconds to a sample index: timeUs × sampleRate / 1,000,000, clamped to
     * 0..totalSamples−1. For example, 2,000,000 µs at 44,100 Hz gives 88,200, which becomes 49,999
     * when totalSamples is 50,000.
     */
    override fun clampTimeUs(timeUs: Long): Long {
        return MathUtils.constrainValue(
            (timeUs * (target as StreamMetadata).sampleRate) / 1000000L,
            0L,
            (target as StreamMetadata).totalSamples - 1L
        )
    }

    /**
     * target is the exception to deliver and o the listener that receives it, so one instance can
     * report the same error to many listeners.
     */
    override fun reportError(o: Any?) {
        val listener: DrmSessionListener = o as DrmSessionListener
       listener.onDrmSessionManagerError(target as Exception)
    }

    /**
     * target here is another MultiPurposeCallback whose own target must be the splash activity;
     * consent completion is what starts the config fetch.
     */
    override fun onConsentComplete() {
        (target as MultiPurposeCallback).fetchRemoteConfig()
    }

    /**
     * Kinds 22 and 24 return a value; kind 23 and the default branch run only for their effects
     * and return null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun call(): Any? {
       when (kind) {
           22 -> {
               val store: EventStore = target as EventStore
               // The cutoff is the clock's current time minus eventCleanUpAge, in the clock's
               // units: at time 1,000,000 with an age of 100,000, the callback receives 900,000.
               // The callback's result must be an Int or the cast throws.
               return store.inTransaction(
                       LongArgCallback(
                           1,
                           (store.clock as Clock).getTime() - store.config.eventCleanUpAge,
                           store
                       )
               ) as Int
           }
           23 -> {
               // Uses the uploader's metrics store, not target itself, as the store to run in.
               val store: EventStore = (target as Uploader).metricsStore as EventStore
               store.inTransaction(StoreOperation(store, 0))
               return null
           }
           24 -> {
               val store: EventStore = target as EventStore
               val metricsBuilder = ValueBuilder(13)
               val droppedEvents = HashMap<Any?, Any?>()
               val database: SQLiteDatabase = store.getDb()
               // This branch manages its own transaction, not inTransaction, because the cursor
               // read and the builder must share one transaction.
               database.beginTransaction()
               try {
                   val metrics: ClientMetrics = EventStore.tryWithCursor(
                       database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                           arrayOf<String>()),
                       CursorHandler(store, droppedEvents, metricsBuilder, 4)
                   ) as ClientMetrics
                   // Marked successful only if tryWithCursor returned without throwing; otherwise
                   // endTransaction in finally rolls the transaction back and the exception
                   // propagates.
                   database.setTransactionSuccessful()
                   return metrics
               } finally {
                   database.endTransaction()
               }
           }
           else -> {
               val initializer: WorkInitializer = target as WorkInitializer
               val store: EventStore = initializer.store as EventStore
               // The contexts are fetched inside one store transaction, then each is scheduled
               // after that transaction has returned.
               for (transportContext in store.inTransaction(IndexedCallback(11)) as Iterable<TransportContext>) {
                   val scheduler: WorkScheduler = initializer.workScheduler as WorkScheduler
                   // Each context is scheduled with 1 and false every time, whatever its earlier
                   // state.
                   scheduler.schedule(transportContext, 1, false)
               }
               return null
           }
       }


    }

    /**
     * Every change replaces the adapter with a new StatusAdapter over the new list instead of
     * updating the old one.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(o: Any?) {
        val value = target as SavedStatusesFragment
        val data = o as ArrayList<Any?>
        // With no context, typically after the fragment detaches, the update is dropped entirely
        // and the views keep their old state.
        val context: Context? = value.context
        if (context != null) {
            value.binding.statusRecyclerView.adapter = StatusAdapter(
                0,
                context,
                data
            )

            // The loader is hidden either way; the list size only decides whether the no-media
            // layout is shown or hidden.
            if (data.size == 0) {
                val relayLoader: RelativeLayout = value.binding.loaderLay.loaderLay as RelativeLayout
                val no_media_filesLayout: LinearLayout = value.binding.nomedialayout.layoutNoMedia as LinearLayout
                relayLoader.hide()
                no_media_filesLayout.visibility = View.VISIBLE
            } else {
                val relayLoader: RelativeLayout = value.binding.loaderLay.loaderLay as RelativeLayout
                val no_media_filesLayout: LinearLayout = value.binding.nomedialayout.layoutNoMedia as LinearLayout
                relayLoader.hide()
                no_media_filesLayout.hide()
            }
        }


    }

    /**
     * c must not be null, or the !! throws before any work. Returns false only when the permission
     * request fails; otherwise returns whether the view's receive-content call returned null.
     */
    fun onCommitContent(c: InputContentInfoWrapper?, flags:Int, bundle: Bundle?):Boolean{
        val contentInfo: InputContentInfoWrapper = c!!
        var extras: Bundle? = bundle
        val view: View = target as View
        val sdkInt = Build.VERSION.SDK_INT
        // Permission is requested only on API 25 or later and only when bit 1 of flags is set; on
        // older devices, or without the flag, content is passed on without the request.
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && flags and 1 != 0) {
            try {
                (contentInfo.impl as InputContentInfoImpl).requestPermission()
            } catch (ex : Exception ) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", ex)
                return false
            }
            val info: InputContentInfo = (contentInfo.impl as InputContentInfoImpl).unwrap() as InputContentInfo
            // A copy is made so the caller's Bundle is never changed, and a missing Bundle becomes
            // an empty one only on this path; elsewhere extras may stay null.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }

        val impl: InputContentInfoImpl = contentInfo.impl as InputContentInfoImpl
        // The clip holds a single item, the content URI, labeled with the content's description.
        val clipData: ClipData = ClipData(
            impl.getDescription(),
            ClipData.Item(impl.getContentUri()))
        // On API 31 or later the platform builder is used and the compat builder otherwise; both
        // get the same clip and source value 2.
        val builder: ContentInfoBuilder = if (sdkInt >= Build.VERSION_CODES.S) {
            PlatformContentInfoBuilder(clipData, 2)
        } else {
            CompatContentInfoBuilder(clipData, 2)
        }
        builder.setLinkUri(impl.getLinkUri())
        builder.setExtras(extras)
        // true only when performReceiveContent returns null; any non-null value makes this false.
        return ViewContentHelper.performReceiveContent(view, builder.build()) == null
    }

    /**
     * Starts the splash progress animation, applies the fetch settings, installs local defaults,
     * then chains fetch and activation, with a completion listener run on the main thread.
     */
    fun fetchRemoteConfig() {
        val splash=target as SplashActivity
        val cm = splash.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // On API 23 or later a network counts only if it is active and has Wi-Fi, cellular,
        // Ethernet or Bluetooth transport; older devices rely on NetworkInfo.isConnected.
        val isConnected: Boolean = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork:Network? = cm.activeNetwork
            if (activeNetwork != null) {
                val networkCapabilities: NetworkCapabilities? = cm.getNetworkCapabilities(activeNetwork)
                networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
            } else {
                false
            }
        } else{
            val activeNetwork:NetworkInfo? = cm.activeNetworkInfo
            activeNetwork?.isConnected ?: false
        }

        // Offline, the splash time is forced to 3000 ms; online, whatever splashDuration already
        // held is used.
        if (!isConnected) {
            splash.splashDuration = 3000L
        }
        // The animator counts from 0 to the duration in milliseconds over that same duration, so
        // its value tracks elapsed time; the duration is cast to Int for ofInt.
        var animator: ValueAnimator? = ValueAnimator.ofInt(0, splash.splashDuration.toInt())
        if (animator != null) {
            animator.setDuration(splash.splashDuration)
            animator.addUpdateListener(ProgressUpdateListener())
            animator.addListener(androidx.appcompat.widget.SplashEndListener(splash, 3))
            animator.start()
        } else {
            animator = null
        }
        splash.progressAnimator = animator
        val config = RemoteConfig.getInstance()
        val set = ConfigSettings()
        // A one-second minimum interval lets nearly every launch fetch again instead of reusing a
        // cached result.
        set.minimumFetchIntervalInSeconds = 1L
        val settings = ConfigSettings(set)
        val settingsTask = SettingsTask(config, 0, settings)
        val executor: Executor = config.executor
        // The settings task runs on the config executor, asynchronously with the steps below.
        TaskCalls.call(executor, settingsTask)


        val fetch_remote_config_interval1 : String =  "inter_ad_counter"
        val fetch_remote_config_interval2 : String =  "inter_ad_session_counter"
        val ad_flow_main  : String=  "is_interAd_main"
        val ad_flow_status_button: String=  "is_interAd_status_button"
        val ad_is_native_main : String=  "is_native_main"
        val ad_is_native_categories : String = "is_native_categories"
        val ad_is_open_Ad_show : String=  "is_open_Ad_show"
        val native_wallpaper_home: String =  "native_wallpaper_home"
        val native_ad_apply_screen: String =  "native_ad_apply_screen"
        val native_exit_dialog: String =  "native_exit_dialog"
        val native_ad_category_details_screen: String =  "native_ad_category_details_screen"
        val native_ad_status_saver_home: String =  "native_ad_status_saver_home"

        val native_ad_preview_status: String =  "native_ad_preview_status"

        // Local defaults, used until fetched values are activated; the keys are the names fetched
        // values are looked up by.
        val fetch_remote_config_default_values: Map<String, Any> =  buildMap {
            put(fetch_remote_config_interval1, 1)
            put(fetch_remote_config_interval2, 1)
            put(ad_flow_main, true)
            put(ad_flow_status_button, true)
            put(ad_is_native_main, false)
            put(ad_is_native_categories, false)
            put(ad_is_open_Ad_show, false)
            put(native_wallpaper_home, "banner")
            put(native_ad_apply_screen, "native")
            put(native_exit_dialog, "native")
            put(native_ad_category_details_screen, "native")
            put(native_ad_status_saver_home, "banner")
            put(native_ad_preview_status, "native")

        }
        // Remote config defaults are stored as strings.
        val map:HashMap<String, String> = HashMap()
        for (entry in fetch_remote_config_default_values.entries) {
            val value: Any = entry.value
            val key: String = entry.key
            // Byte arrays are decoded with the platform default charset; other values become their
            // toString form, so true becomes "true" and 1 becomes "1".
            if (value is ByteArray) {
                map.put(key, String(value))
            } else {
                map.put(key, value.toString())
            }
        }

        // A JSON failure leaves container null, so no defaults are stored and the fetch below
        // still runs.
        val container: ConfigContainer? = try {
            val builder = ValueBuilder(null as Any?)
            builder.configsJson = JSONObject(map)
            ConfigContainer(
                builder.configsJson as JSONObject,
                builder.fetchTime as Date?,
                builder.abtExperiments as JSONArray?,
                builder.personalizationMetadata as JSONObject?
            )
        } catch (e: JSONException) {
            Log.e(
                    "FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            TaskCalls.forResult(null)
            null
        }
        if (container != null) {
            config.defaultConfigsCache.put(container).onSuccessTask(TaskContinuation(5))
        }

        val fetchHandler: FetchHandler = config.fetchHandler
        val metadata: FetchMetadata = fetchHandler.metadata
        // The fetch uses the interval stored in preferences, or the handler's default when none is
        // stored, not the value set on the settings object above.
        val minimumFetchInterval: Long = metadata.preferences.getLong(
            "minimum_fetch_interval_in_seconds",
            FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS
        )
        val cachedConfigs: PendingResult = fetchHandler.fetchedConfigsCache.get()
        val fetchCallback = LongArgCallback(3, minimumFetchInterval, fetchHandler)
        // The chain runs in order: cached configs, the fetch callback on the handler's executor,
        // continuation 6, then activation on the config executor, each later step only after
        // success.
        val pendingResult: PendingResultImpl = cachedConfigs.continueWithTask(fetchHandler.executor, fetchCallback)
            .onSuccessTask(TaskContinuation(6))
            .onSuccessTaskWithExecutor(executor, ActivateContinuation(config))
        val completionHandler = CompletionHandler(null)
        val mainThread: MainThreadExecutor = TaskExecutors.MAIN_THREAD
        val listenerEntry = SuccessListenerEntry(mainThread, completionHandler)
        // The listener is queued on the result before flushIfComplete is called, so a chain that
        // has already finished can still reach it.
        pendingResult.listenerQueue.add(listenerEntry)
        pendingResult.flushIfComplete()
    }


    /**
     * target must be a FrameReleaseHelper; both vsync fields are written on every call, whether or
     * not a display is given.
     */
    fun   updateRefreshRate(display:Display?){
        val releaseHelper = target as FrameReleaseHelper

            if (display != null) {
                // Frame length is 1e9 ns divided by the refresh rate: 60 Hz gives 16,666,666 ns.
                releaseHelper.vsyncDurationNs =
                        (1.0E9 / display.refreshRate).toLong()
                // The offset is 80% of the frame: 16,666,666 × 80 / 100 = 13,333,332 ns.
                // Multiplying first keeps the integer division from losing the fraction early.
                releaseHelper.vsyncOffsetNs =
                    releaseHelper.vsyncDurationNs * 80L/100L
            } else {
                PlayerLog.w(
                        "VideoFrameReleaseHelper", "Unable to query display refresh rate")
                // With no display both fields get the same fixed value instead of a computed one.
                releaseHelper.vsyncDurationNs = -9223372036854775807L
                releaseHelper.vsyncOffsetNs = -9223372036854775807L
            }

    }

}
