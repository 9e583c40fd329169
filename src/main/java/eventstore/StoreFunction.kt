package eventstore

// A function the event store applies to its database or to a cursor.
interface StoreFunction {
    /**
     * The argument's type depends on the caller: a database or a cursor.
     */
    fun apply(o: Any?): Any?
}
