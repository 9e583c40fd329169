package remoteconfig

import android.content.Context
import fetch.ConfigCache
import fetch.FetchHandler
import fetch.FetchMetadata
import java.util.concurrent.Executor
import java.util.concurrent.Executors

// The app's remote config: default and active configs here, fetched ones in fetchHandler; its work
// runs on executor.
class RemoteConfig private constructor(val context: Context) {
    /**
     * A single thread, so tasks on this executor run one at a time in submission order.
     */
    val executor: Executor = Executors.newSingleThreadExecutor()
    val defaultConfigsCache = ConfigCache()
    val activatedConfigsCache = ConfigCache()
    val fetchHandler = FetchHandler(
        executor,
        ConfigCache(),
        FetchMetadata(context.getSharedPreferences("remote_config_metadata", Context.MODE_PRIVATE))
    )

    companion object {
        @Volatile private var instance: RemoteConfig? = null

        // Sets up the one instance of the application.
        @Synchronized fun init(context: Context) {
            val app = context.applicationContext
            // Compared against the application context, so a repeated init from the same app keeps
            // the instance.
            if (instance?.context !== app) instance = RemoteConfig(app)
        }

        // Throws NullPointerException before init has run.
        fun getInstance() = instance!!
    }
}
