package metrics

// Dropped-event counts per log source and reason, over the window from windowStartMs to windowEndMs.
class ClientMetrics(
    val droppedBySource: Map<String, Map<Int, Long>>,
    val windowStartMs: Long,
    val windowEndMs: Long
)
