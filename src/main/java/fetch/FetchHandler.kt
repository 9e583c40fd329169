package fetch

import java.util.concurrent.Executor

// What a fetch works with: its executor, the cache of fetched configs and the stored settings.
class FetchHandler(val executor: Executor, val fetchedConfigsCache: ConfigCache, val metadata: FetchMetadata) {
    companion object {
        /**
         * 12 hours: 12 * 60 * 60 = 43200 seconds.
         */
        const val DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60L
    }
}
