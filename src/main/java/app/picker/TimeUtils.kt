/*
 * Converts between epoch milliseconds and wall-clock values at a fixed minute offset from UTC.
 * Helpers that take an offset add it to the instant and read the result through a UTC calendar or
 * formatter, so the fields come out as local time with no daylight-saving rules.
 */
package app.picker

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {

  val PERIODS = listOf(CloseTimeType.HOUR_24, CloseTimeType.DAY, CloseTimeType.WEEK)

  val UTC: TimeZone = TimeZone.getTimeZone("UTC")

  /**
   * Example: offset 120 and now 23:30 UTC on day D reads as 01:30 local on D+1. Zeroing gives
   * local midnight of D+1, and removing the offset returns 22:00 UTC on D.
   */
  fun startOfDay(nowOffsetMins: Int, now: Long): Long = Calendar.getInstance(UTC)
    .apply {
      this.timeInMillis = now + nowOffsetMins * 60_000L
      this[Calendar.HOUR_OF_DAY] = 0
      this[Calendar.MINUTE] = 0
      this[Calendar.SECOND] = 0
      this[Calendar.MILLISECOND] = 0
    }
    .timeInMillis - nowOffsetMins * 60_000L

  fun minuteOf(offsetMinutes: Int, timeMillis: Long): String = String.format(
    Locale.US,
    "%02d",
    calendarAt(offsetMinutes, timeMillis)[Calendar.MINUTE],
  )

  fun hourOf(offsetMinutes: Int, timeMillis: Long): String = String.format(
    Locale.US,
    "%02d",
    calendarAt(offsetMinutes, timeMillis)[Calendar.HOUR_OF_DAY],
  )

  /**
   * The loop is inclusive, so n yields n+1 consecutive local midnights, starting with today's.
   */
  fun dayStarts(now: Long, nowOffsetMins: Int, n: Int): ArrayList<Long> {
    val start = startOfDay(nowOffsetMins, now)
    return ArrayList<Long>()
      .apply {
        for (i in 0..n) {
          add(start + i * 86_400_000L)
        }
      }
  }

  /**
   * floorDiv rounds negative instants down rather than toward zero.
   */
  fun floorToMinute(now: Long): Long = Math.floorDiv(now, 60_000L) * 60_000L

  fun floorToSecond(now: Long): Long = Math.floorDiv(now, 1000L) * 1000L

  fun formatTime(timeMillis: Long, pattern: String, offsetMinutes: Int): String {
    val localTimeMillis = timeMillis + offsetMinutes * 60_000L
    val df = SimpleDateFormat(pattern, Locale.US).apply {
      timeZone = UTC
    }
    return df.format(Date(localTimeMillis))
  }

  fun calendarAt(offsetMinutes: Int, timeMillis: Long): Calendar = Calendar.getInstance(UTC)
    .apply { this.timeInMillis = timeMillis + offsetMinutes * 60_000L }
}
