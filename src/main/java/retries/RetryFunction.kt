package retries

// A step that may be run again with a new input (a log upload sends a request and gives a response).
interface RetryFunction {
    /**
     * Input and output are untyped; the caller casts them.
     */
    fun apply(o: Any?): Any?
}
