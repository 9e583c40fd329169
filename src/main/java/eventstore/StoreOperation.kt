package eventstore

import android.database.sqlite.SQLiteDatabase

// A write on the store's database. Kind 0 resets the client metrics: the dropped counts go and a
// new window starts at the clock's time.
class StoreOperation(val store: EventStore, val kind: Int) : StoreFunction {
    override fun apply(o: Any?): Any? {
        val db = o as SQLiteDatabase
        db.delete("log_event_dropped", null, null)
        // The UPDATE has no WHERE clause and changes every row; onCreate inserts exactly one.
        db.execSQL("UPDATE global_log_event_state SET last_metrics_upload_ms = ?", arrayOf<Any>(store.clock.getTime()))
        return null
    }
}
