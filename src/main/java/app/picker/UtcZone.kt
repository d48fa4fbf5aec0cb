package app.picker

import java.util.TimeZone

/** UTC zone used by the calendar-based session helpers. */
internal object UtcZone {
  /**
   * Shifted instants are read in this zone, so Calendar fields give local wall-clock time.
   */
  val UTC: TimeZone = TimeZone.getTimeZone("UTC")
}
