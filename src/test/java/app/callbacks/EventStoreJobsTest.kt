/*
 * Runs MultiPurposeCallback jobs against a real EventStore database under Robolectric. The store's
 * clock reads the mutable now field on each call, so tests move time by assigning it. The store is
 * configured with 1_000, and tables are seeded with raw SQL before each job runs.
 */
package app.callbacks

import eventstore.EventMetadata
import eventstore.EventStore
import eventstore.EventStoreConfig
import metrics.ClientMetrics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import scheduling.Uploader
import scheduling.WorkInitializer

@RunWith(RobolectricTestRunner::class)
class EventStoreJobsTest {
    private var now = 10_000L
    /**
     * The store is built lazily on first use, and its clock lambda reads now every time rather
     * than capturing 10_000.
     */
    private val store by lazy { EventStore(RuntimeEnvironment.getApplication(), { now }, EventStoreConfig(1_000)) }

    private fun exec(sql: String) = store.getDb().execSQL(sql)
    /**
     * Returns the first column of every row as a list of longs.
     */
    private fun column(sql: String) = store.getDb().rawQuery(sql, null).use { c -> List(c.count) { c.moveToNext(); c.getLong(0) } }

    @Test
    fun metadataRowsGroupById() {
        // The repeated (1,'a','x') row collapses into one EventMetadata, because each id maps to a
        // set.
        exec("INSERT INTO event_metadata (event_id, name, value) VALUES (1,'a','x'), (1,'b','y'), (1,'a','x'), (2,'a','z')")
        val map = HashMap<Long, MutableSet<EventMetadata>?>()
        EventStore.tryWithCursor(store.getDb().rawQuery("SELECT event_id, name, value FROM event_metadata", null), MultiPurposeCallback(map, 0))
        assertEquals(mapOf(1L to setOf(EventMetadata("a", "x"), EventMetadata("b", "y")), 2L to setOf(EventMetadata("a", "z"))), map)
    }

    @Test
    fun cleanUpRemovesOnlyEventsOlderThanTheCutOff() {
        // With now at 10_000 and 1_000 configured, the event stamped 8999 falls before the 9000
        // cut-off and is removed with its metadata, while 9000 survives.
        exec("INSERT INTO events VALUES (1, 1, 8999), (2, 1, 9000)")
        exec("INSERT INTO event_metadata (event_id, name, value) VALUES (1,'a','x'), (2,'a','x')")
        // Returns 1, the number of events removed.
        assertEquals(1, MultiPurposeCallback(store, 22).call())
        assertEquals(listOf(2L), column("SELECT _id FROM events"))
        assertEquals(listOf(2L), column("SELECT event_id FROM event_metadata"))
    }

    @Test
    fun metricsLoadPerSourceAndReasonAndResetEmptiesThem() {
        exec("INSERT INTO log_event_dropped VALUES ('s1', 1, 5), ('s1', 2, 3), ('s2', 1, 7)")
        now = 20_000
        val m = MultiPurposeCallback(store, 24).call() as ClientMetrics
        assertEquals(mapOf("s1" to mapOf(1 to 5L, 2 to 3L), "s2" to mapOf(1 to 7L)), m.droppedBySource)
        // The window runs from store creation at 10_000 to the current now of 20_000.
        assertEquals(listOf(10_000L, 20_000L), listOf(m.windowStartMs, m.windowEndMs))
        // Job 23 through the Uploader empties the dropped counts and restarts the window at the
        // current time.
        MultiPurposeCallback(Uploader(store), 23).call()
        val r = MultiPurposeCallback(store, 24).call() as ClientMetrics
        assertEquals(emptyMap<String, Any>(), r.droppedBySource)
        assertEquals(20_000L, r.windowStartMs)
    }

    @Test
    fun everyContextWithEventsIsScheduledOnce() {
        exec("INSERT INTO transport_contexts VALUES (1, 'a', 0), (2, 'b', 1), (3, 'c', 0)")
        // Only contexts 1 and 2 have events, so each is scheduled once; context 3 is skipped.
        exec("INSERT INTO events VALUES (1, 1, 1), (2, 1, 2), (3, 2, 3)")
        val got = ArrayList<String>()
        MultiPurposeCallback(WorkInitializer(store) { c, n, f -> got.add("${c.backendName}${c.priority} $n $f") }, 0).call()
        assertEquals(listOf("a0 1 false", "b1 1 false"), got.sorted())
    }
}
