package playerutil

/** Reports an error to one DRM session listener. */
fun interface ErrorCallback {
    /**
     * A fun interface, so a one-argument lambda can serve.
     */
    fun reportError(o: Any?)
}
