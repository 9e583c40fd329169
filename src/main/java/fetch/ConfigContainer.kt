package fetch

import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

// One set of remote-config parameters and when it was fetched (null for the defaults).
class ConfigContainer(
    val configs: JSONObject,
    val fetchTime: Date?,
    val abtExperiments: JSONArray?,
    val personalizationMetadata: JSONObject?
)
