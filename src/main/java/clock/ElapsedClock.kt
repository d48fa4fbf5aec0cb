package clock

/**
 * Milliseconds since boot, for timing that must not follow wall-clock changes.
 */
interface ElapsedClock {
    fun currentElapsedMillis(): Long
}
