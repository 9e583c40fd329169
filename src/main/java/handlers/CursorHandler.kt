package handlers

import android.database.Cursor
import builders.ValueBuilder
import eventstore.EventStore
import eventstore.StoreFunction

// Kind 4: reads (log_source, reason, events_dropped_count) rows into map (log source -> count by
// reason) and builds the client metrics over the window from its start to the clock's time.
class CursorHandler(val store: EventStore, val map: MutableMap<Any?, Any?>, val builder: ValueBuilder, val kind: Int) :
    StoreFunction {
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): Any? {
        val cursor = o as Cursor
        while (cursor.moveToNext()) {
            // getOrPut creates the reason map on a log source's first row; later rows of that
            // source add to it.
            val byReason = map.getOrPut(cursor.getString(0)) { HashMap<Int, Long>() } as MutableMap<Int, Long>
            // The table's primary key keeps each (source, reason) pair to one row.
            byReason[cursor.getInt(1)] = cursor.getLong(2)
        }
        builder.droppedBySource = map as Map<String, Map<Int, Long>>
        // Reads the single state row; moveToFirst relies on onCreate having inserted it.
        builder.windowStartMs = store.getDb().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state", arrayOf())
            .use { it.moveToFirst(); it.getLong(0) }
        builder.windowEndMs = store.clock.getTime()
        return builder.build()
    }
}
