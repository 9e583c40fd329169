/*
 * As a Callable it can be submitted to an executor. commit writes synchronously, so the call
 * returns only after the interval is stored.
 */
package remoteconfig

import java.util.concurrent.Callable
import settings.ConfigSettings

// Kind 0: stores the settings in the fetch metadata.
class SettingsTask(val config: RemoteConfig, val kind: Int, val settings: ConfigSettings) : Callable<Any?> {
    override fun call(): Any? {
        config.fetchHandler.metadata.preferences.edit()
            .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
            .commit()
        return null
    }
}
