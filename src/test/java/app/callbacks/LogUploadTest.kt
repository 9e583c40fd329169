/*
 * Sends uploads through TransportBackend's job 21 to a local HttpServer on a free port. The
 * request path names the status to answer with, and the server records each request's headers and
 * gunzipped body. A 200 answers with a gzipped JSON wait value; any other status answers with a
 * Location header and no body.
 */
package app.callbacks

import cct.HttpRequest
import cct.HttpResponse
import cct.TransportBackend
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URL
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogUploadTest {
    private val seen = ArrayList<Pair<Headers, String>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            seen.add(ex.requestHeaders to GZIPInputStream(ex.requestBody).reader().readText())
            // A path of "/301" gives status 301.
            val status = ex.requestURI.path.drop(1).toInt()
            if (status == 200) {
                ex.responseHeaders.add("Content-Encoding", "gzip")
                ex.sendResponseHeaders(200, 0)
                GZIPOutputStream(ex.responseBody).use { it.write("{\"nextRequestWaitMillis\":\"1234\"}".toByteArray()) }
            } else {
                ex.responseHeaders.add("Location", "http://h.test/$status")
                // A length of -1 sends the headers with no response body.
                ex.sendResponseHeaders(status, -1)
            }
            ex.close()
        }
        start()
    }

    @After fun stop() = server.stop(0)

    /**
     * key defaults to null, which leaves the API key header off; port can point at a closed port
     * to force a connection failure.
     */
    private fun send(status: Int, body: Any?, key: String? = null, port: Int = server.address.port) =
        MultiPurposeCallback(TransportBackend(5000), 21)
            .apply(HttpRequest(URL("http://127.0.0.1:$port/$status"), body, key)) as HttpResponse

    @Test
    fun uploadSendsGzippedJsonAndReadsTheWait() {
        val r = send(200, JSONObject().put("a", 1), "k1")
        assertEquals(200, r.code)
        // The wait arrives as the JSON string "1234" and is read back as a long.
        assertEquals(1234L, r.nextRequestWaitMillis)
        val (h, body) = seen[0]
        assertEquals("{\"a\":1}", body)
        assertEquals("gzip", h.getFirst("Content-Encoding"))
        assertEquals("application/json", h.getFirst("Content-Type"))
        assertEquals("k1", h.getFirst("X-Goog-Api-Key"))
    }

    @Test
    fun redirectsOtherStatusesAndFailures() {
        // Each of 301, 302 and 307 yields the Location value as the redirect URL.
        for (s in listOf(301, 302, 307)) assertEquals("http://h.test/$s", send(s, mapOf("l" to listOf(1, "x"))).redirectUrl.toString())
        assertEquals("{\"l\":[1,\"x\"]}", seen[0].second)
        assertNull(seen[0].first.getFirst("X-Goog-Api-Key"))
        // A 503 keeps its code and carries no redirect URL.
        val other = send(503, listOf(true))
        assertEquals(503, other.code)
        assertNull(other.redirectUrl)
        // A map holding a plain Object cannot be written as JSON, and the call comes back as code
        // 400.
        assertEquals(400, send(200, mapOf("x" to Any())).code)
        // Opening and closing a ServerSocket frees a port nothing listens on; connecting to it is
        // reported as 500.
        assertEquals(500, send(200, JSONObject(), port = ServerSocket(0).use { it.localPort }).code)
    }
}
