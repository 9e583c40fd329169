package actions

// Told when a step it waits for has completed.
interface CompletionCallback {
    /**
     * Called when the awaited step has completed; no result is passed with it.
     */
    fun onConsentComplete()
}
