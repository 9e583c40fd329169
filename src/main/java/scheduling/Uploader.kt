package scheduling

import eventstore.EventStore

// Uploads events; its metrics come from metricsStore.
class Uploader(val metricsStore: EventStore)
