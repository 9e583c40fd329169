package cct

// The log upload backend: the read timeout of its connections (ms) and the encoder of its bodies.
class TransportBackend(val readTimeout: Int) {
    /**
     * Each backend makes its own encoder.
     */
    val dataEncoder = JsonDataEncoder()
}
