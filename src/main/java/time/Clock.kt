package time

// Tells the time in milliseconds.
fun interface Clock {
    /**
     * Milliseconds; as a fun interface, a lambda such as { now } can serve.
     */
    fun getTime(): Long
}
