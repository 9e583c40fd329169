/*
 * Serialises a request body to JSON and writes it, flushing the writer without closing it.
 */
package cct

import encoding.EncodingException
import java.io.Writer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Writes a request body (a JSONObject or JSONArray, or Maps and Lists of plain values) as JSON.
class JsonDataEncoder {
    fun encode(body: Any?, writer: Writer) {
        val json = try {
            toJson(body).toString()
        } catch (e: JSONException) {
            throw EncodingException(e.message)
        }
        writer.write(json)
        writer.flush()
    }

    /**
     * The top level must be an object, an array, a Map or an Iterable; a bare value or null
     * throws.
     */
    private fun toJson(v: Any?): Any = when (v) {
        is JSONObject, is JSONArray -> v
        is Map<*, *> -> JSONObject().apply { v.forEach { (k, x) -> put(k.toString(), value(x)) } }
        is Iterable<*> -> JSONArray().apply { v.forEach { put(value(it)) } }
        else -> throw EncodingException("Couldn't find encoder for type ${v?.javaClass?.name}")
    }

    /**
     * Map keys go through toString, nulls become JSONObject.NULL, and nested containers recurse,
     * so mapOf(1 to listOf(null)) gives {"1":[null]}.
     */
    private fun value(v: Any?): Any = when (v) {
        null -> JSONObject.NULL
        is String, is Boolean, is Number -> v
        else -> toJson(v)
    }
}
