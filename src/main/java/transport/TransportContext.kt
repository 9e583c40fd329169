package transport

// Where events go: a backend and a priority.
data class TransportContext(val backendName: String, val priority: Int)
