/*
 * Starts at the handler's default fetch interval; the copy constructor takes another instance's
 * interval.
 */
package settings

import fetch.FetchHandler

class ConfigSettings() {
    var minimumFetchIntervalInSeconds = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS

    constructor(other: ConfigSettings) : this() {
        minimumFetchIntervalInSeconds = other.minimumFetchIntervalInSeconds
    }
}
