package scheduling

import eventstore.EventStore

// Schedules the contexts that have events waiting, through the scheduler its caller hands in.
class WorkInitializer(val store: EventStore, val workScheduler: WorkScheduler)
