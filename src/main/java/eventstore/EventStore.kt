package eventstore

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import time.Clock

// The SQLite event store: events with their time and transport context, their metadata, the
// transport contexts, dropped-event counts by log source and reason, and the start of the current
// metrics window.
class EventStore(context: Context, val clock: Clock, val config: EventStoreConfig) :
    SQLiteOpenHelper(context, "transport_events.db", null, 1) {

    /**
     * Creates every table, then inserts the single global_log_event_state row, so the first
     * metrics window starts when the database is created.
     */
    override fun onCreate(db: SQLiteDatabase) {
        SCHEMA.forEach { db.execSQL(it) }
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", arrayOf<Any>(clock.getTime()))
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * The first call creates the database file and runs onCreate.
     */
    fun getDb(): SQLiteDatabase = writableDatabase

    // Applies fn to the database in a transaction, committed only when fn returns normally.
    fun inTransaction(fn: StoreFunction): Any? {
        val db = getDb()
        db.beginTransaction()
        try {
            val result = fn.apply(db)
            // If fn throws, this is skipped and endTransaction in finally rolls the work back.
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        /**
         * Dropped counts have one row per (log_source, reason) pair; a transport context is unique
         * per backend name and priority.
         */
        val SCHEMA = arrayOf(
            "CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, " +
                "priority INTEGER NOT NULL, UNIQUE (backend_name, priority))",
            "CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL " +
                "REFERENCES transport_contexts (_id), timestamp_ms INTEGER NOT NULL)",
            "CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL " +
                "REFERENCES events (_id), name TEXT NOT NULL, value TEXT NOT NULL)",
            "CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, " +
                "events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))",
            "CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)"
        )

        // Applies fn to the cursor and closes it.
        @JvmStatic
        fun tryWithCursor(cursor: Cursor, fn: StoreFunction): Any? = cursor.use { fn.apply(it) }
    }
}
