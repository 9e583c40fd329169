package cct

import java.net.URL

// The status of an upload, where a redirect points, and how long to wait before the next request.
class HttpResponse(val code: Int, val redirectUrl: URL?, val nextRequestWaitMillis: Long)
