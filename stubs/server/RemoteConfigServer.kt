// Stand-in for the remote-config server: a fetch gets the parameters it holds (none unless a caller
// puts some).
package server

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

object RemoteConfigServer {
    val parameters = ConcurrentHashMap<String, String>()

    fun fetch() = JSONObject(parameters.toMap())
}
