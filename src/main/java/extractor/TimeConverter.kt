package extractor

/** Turns a time in microseconds into a position in the stream. */
fun interface TimeConverter {
    /**
     * Takes and returns microseconds as Long, so values beyond Int range fit.
     */
    fun clampTimeUs(timeUs: Long): Long
}
