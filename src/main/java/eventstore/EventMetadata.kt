package eventstore

// One name/value pair of an event's metadata.
data class EventMetadata(val name: String, val value: String)
