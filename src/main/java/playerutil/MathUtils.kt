package playerutil

object MathUtils {
    /** value limited to [min, max]; min wins when max < min. */
    fun constrainValue(value: Long, min: Long, max: Long): Long = maxOf(min, minOf(value, max))
}
