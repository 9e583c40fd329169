package response

import java.io.Reader
import org.json.JSONObject

// The backend's reply to a log upload.
class LogResponse(val nextRequestWaitMillis: Long) {
    companion object {
        /**
         * optLong gives 0 when the field is missing.
         */
        fun parse(reader: Reader) = LogResponse(JSONObject(reader.readText()).optLong("nextRequestWaitMillis"))
    }
}
