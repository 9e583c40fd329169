package builders

import metrics.ClientMetrics

// Gathers the parts of a value; kind 13 builds the client metrics.
class ValueBuilder(val kind: Int) {
    var droppedBySource: Map<String, Map<Int, Long>> = emptyMap()
    /**
     * Window bounds in ms; both are 0 until set.
     */
    var windowStartMs = 0L
    var windowEndMs = 0L

    // The null form gathers a remote-config container: its configs, fetch time, experiments and
    // personalization (unset ones stay null).
    constructor(source: Any?) : this(0)
    var configsJson: Any? = null
    var fetchTime: Any? = null
    var abtExperiments: Any? = null
    var personalizationMetadata: Any? = null

    /**
     * Only the metrics fields go into the result.
     */
    fun build() = ClientMetrics(droppedBySource, windowStartMs, windowEndMs)
}
