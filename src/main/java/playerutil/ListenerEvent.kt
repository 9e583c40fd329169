package playerutil

/** One player event, delivered to each listener in turn. */
fun interface ListenerEvent {
    /**
     * A fun interface, so an event can be written as a one-argument lambda.
     */
    fun accept(o: Any?)
}
