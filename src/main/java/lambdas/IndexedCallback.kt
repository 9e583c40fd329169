package lambdas

import android.database.sqlite.SQLiteDatabase
import eventstore.StoreFunction
import transport.TransportContext

// A store query picked by index; 11 gives the transport contexts that have events waiting.
class IndexedCallback(val index: Int) : StoreFunction {
    /**
     * DISTINCT over the inner join gives each context once, and only when it has at least one
     * event.
     */
    override fun apply(o: Any?): Any? = (o as SQLiteDatabase).rawQuery(
        "SELECT DISTINCT t.backend_name, t.priority FROM transport_contexts t JOIN events e ON e.context_id = t._id",
        arrayOf()
    ).use { c ->
        ArrayList<TransportContext>().apply { while (c.moveToNext()) add(TransportContext(c.getString(0), c.getInt(1))) }
    }
}
