package eventstore

// Settings of the event store: events older than eventCleanUpAge (ms) are cleaned up.
class EventStoreConfig(val eventCleanUpAge: Long)
