package scheduling

import transport.TransportContext

// Schedules an upload of a transport context's events.
fun interface WorkScheduler {
    /**
     * A fun interface, so a lambda can serve as the scheduler.
     */
    fun schedule(transportContext: TransportContext, attemptNumber: Int, force: Boolean)
}
