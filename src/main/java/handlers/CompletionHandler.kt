package handlers

import android.util.Log
import async.SuccessListener

// The last listener of the start's remote-config chain: logs whether fetched configs were activated.
class CompletionHandler(val target: Any?) : SuccessListener {
    /**
     * Only logs, at debug level; nothing downstream gets a value from here.
     */
    override fun onSuccess(result: Any?) {
        Log.d("RemoteConfig", "Config params updated: $result")
    }
}
