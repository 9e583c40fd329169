package lambdas

import android.database.sqlite.SQLiteDatabase
import async.PendingResultImpl
import async.ResultContinuation
import eventstore.StoreFunction
import fetch.ConfigContainer
import fetch.FetchHandler
import java.util.Date
import server.RemoteConfigServer
import taskutils.TaskCalls

// A callback with a Long argument. Kind 1 (value: the cut-off time, target: the event store)
// deletes the events older than the cut-off with their metadata and returns how many events went.
// Kind 3 (value: the minimum fetch interval in s, target: the fetch handler), given the cached
// fetched configs, keeps them while younger than the interval, else keeps the server's answer.
class LongArgCallback(val kind: Int, val value: Long, val target: Any?) : StoreFunction, ResultContinuation {
    override fun apply(o: Any?): Any? {
        val db = o as SQLiteDatabase
        val args = arrayOf(value.toString())
        // Metadata goes first, while the events it references still exist for the subquery.
        db.delete("event_metadata", "event_id IN (SELECT _id FROM events WHERE timestamp_ms < ?)", args)
        // Returns the deleted event count; rows at exactly the cut-off stay.
        return db.delete("events", "timestamp_ms < ?", args)
    }

    override fun then(task: PendingResultImpl): PendingResultImpl {
        val now = Date()
        val last = (task.result as ConfigContainer?)?.fetchTime
        // value is in seconds; for example, 43200 s adds 43,200,000 ms to the last fetch time.
        if (last != null && now.time < last.time + value * 1000) return TaskCalls.forResult(task.result)
        return (target as FetchHandler).fetchedConfigsCache.put(ConfigContainer(RemoteConfigServer.fetch(), now, null, null))
    }
}
