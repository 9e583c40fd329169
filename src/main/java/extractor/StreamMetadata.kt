/*
 * A stream's sample rate and total sample count, both fixed at construction.
 */
package extractor

class StreamMetadata(val sampleRate: Int, val totalSamples: Long)
