// Stand-in for the Usercentrics consent SDK's rounding helper (imported as numbers.MathUtils).
package numbers

object MathUtils {
    /** Half-up rounding, as Math.round. */
    fun roundToLong(value: Double): Long = Math.round(value)
}
