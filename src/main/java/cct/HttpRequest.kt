package cct

import java.net.URL

// A log upload: the body goes as JSON to url, with the API key when there is one.
class HttpRequest(val url: URL, val requestBody: Any?, val apiKey: String?)
