/*
 * Computes order close deadlines from a weekly schedule keyed 1 (Monday) to 7 (Sunday).
 * formatSchedule shifts the raw schedule into local time and merges overlaps. parseSlots then
 * turns it into ranges counted in minutes from Monday 00:00 local. nextDeadline places the current
 * minute of the week against those ranges, and startOfWeek converts minute offsets back to epoch
 * milliseconds. Early variants end 15 minutes and one second before the computed time.
 */
package app.picker

import com.zalnotix.module.trade.trade.model.WeekTradeInfo
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object TradingSessions {

    fun nextDeadline(
        closeType: CloseTimeType,
        schedule: Map<*, *>,
        raw: Boolean,
        early: Boolean,
        nowMillis: Long,
        offset: Int?,
    ): Long? = when (closeType) {
        CloseTimeType.HOUR_24 -> floorToMinute(nowMillis + 86_400_000L)
        CloseTimeType.DAY, CloseTimeType.GTD -> {
            val sessions = parseSlots(formatSchedule(schedule, nowMillis, offset))
            if (sessions.isEmpty()) {
                null
            } else {
                val nowOff = offsetMinutes(nowMillis, offset)
                val p = localParts(nowOff, nowMillis)
                // localParts numbers Sunday as 0. Remapping it to 7 makes minute 0 Monday 00:00,
                // matching the day bases in parseSlots.
                val dow = if (p.day == 0) 7 else p.day
                val minuteOfWeek = ((dow - 1) * 1440) + (p.hour * 60) + p.minute
                val wsm = startOfWeek(nowOff, nowMillis)

                var belongsToNextWeek = false
                val current = sessions.firstOrNull { s ->
                    if (minuteOfWeek >= s.start && minuteOfWeek < s.end) return@firstOrNull true
                    // A late-week session can run past minute 10080 into this week's start. For
                    // example, Sunday 22:00-02:00 spans 9960 to 10200, so Monday 01:00 (minute 60)
                    // matches as 60+10080.
                    if (minuteOfWeek + 10080 >= s.start && minuteOfWeek + 10080 < s.end) {
                        belongsToNextWeek = true
                        return@firstOrNull true
                    }
                    false
                }

                // When the caller asks for raw, or no session contains now, the result comes from
                // nextSessionStart.
                if (raw || current == null) {
                    nextSessionStart(sessions, wsm, early, minuteOfWeek)
                } else {
                    // The close is the end of the last range with the same day key, so a day split
                    // into several sessions closes after its final one. The one-week shift pulls a
                    // wrapped session back into this week.
                    val sess = sessions.filter { it.dayKey == current.dayKey }.last()
                    val shift = if (belongsToNextWeek) 10080 * 60_000L else 0L
                    val raw = wsm + sess.end * 60_000L - shift - if (early) 15 * 60_000L + 1000L else 0L

                    if (closeType == CloseTimeType.GTD) {
                        // GTD never returns a past instant: once the day's close has passed, it
                        // moves on to the next session's deadline.
                        if (raw <= nowMillis) nextSessionStart(sessions, wsm, early, sess.end) else raw
                    } else {
                        raw
                    }
                }
            }
        }
        CloseTimeType.WEEK -> {
            val schedule = formatSchedule(schedule, nowMillis, offset)
            val sessions = parseSlots(schedule)
            if (sessions.isEmpty()) {
                null
            } else {
                val nowOff = offsetMinutes(nowMillis, offset)
                val weekStart = startOfWeek(nowOff, nowMillis)
                // Sessions are sorted by start, so the anchor is the end of the latest-starting
                // session.
                val anchor = sessions.map { it.end }.lastOrNull()
                if (anchor == null) {
                    null
                } else {
                    val nowMinutes = Math.floorDiv(nowMillis - weekStart, 60_000L).toInt()
                    val lower = anchor - 10080
                    val upper = anchor
                    val effectiveWeekStart: Long
                    val targetEnd: Long
                    // Example: the anchor is Friday 22:00, which is minute 7080. Wednesday noon
                    // (3600) comes before it and lower is -3000, so the close is 7080 this week.
                    // Saturday noon (7920) is past it, so next week's 7080 is used. lower is
                    // positive only when the anchor wraps past the week's end.
                    if (nowMinutes < upper) {
                        effectiveWeekStart = weekStart
                        targetEnd = if (nowMinutes < lower) lower.toLong() else upper.toLong()
                    } else {
                        effectiveWeekStart = weekStart + 10080 * 60_000L
                        targetEnd = upper.toLong()
                    }
                    val out = effectiveWeekStart + targetEnd * 60_000L
                    val closeLimit = if (out <= nowMillis) out + 10080 * 60_000L else out

                    if (early) {
                        closeLimit - (15 * 60_000L + 1000L)
                    } else {
                        closeLimit
                    }
                }
            }
        }
    }

    /**
     * Finds the first session starting after nowMinuteOfWeek and returns the end of the last range
     * that shares its day key. If no session starts later, it uses the first day's last range one
     * week later.
     */
    fun nextSessionStart(sessions: List<WeekSessionRange>, weekStartMillis: Long, early: Boolean, nowMinuteOfWeek: Int): Long {
        val pivot = sessions.firstOrNull { it.start > nowMinuteOfWeek }
        if (pivot != null) {
            val last = sessions.filter { it.dayKey == pivot.dayKey }.last()
            val openSm = weekStartMillis + last.end * 60_000L
            return if (early) openSm - (15 * 60_000L + 1000L) else openSm
        }
        // Nothing left this week: fall back to the first session day of next week.
        val first = sessions.first()
        val fs = sessions.filter { it.dayKey == first.dayKey }.last()
        val openSm = weekStartMillis + 10080 * 60_000L + fs.end * 60_000L

        return if (early) openSm - (15 * 60_000L + 1000L) else openSm
    }

    /**
     * Weekday fields map to keys 1 (monday) through 7 (sunday). A null day becomes an empty list,
     * and a null info becomes an empty map.
     */
    fun dayScheduleOf(info: WeekTradeInfo?): Map<Int, List<String>> {
        if (info == null) return emptyMap()
        return mapOf(
            1 to (info.monday ?: emptyList()),
            2 to (info.tuesday ?: emptyList()),
            3 to (info.wednesday ?: emptyList()),
            4 to (info.thursday ?: emptyList()),
            5 to (info.friday ?: emptyList()),
            6 to (info.saturday ?: emptyList()),
            7 to (info.sunday ?: emptyList()),
        )
    }

    /**
     * Each "HH:MM-HH:MM" slot becomes minutes from the week start, and text without "-" is
     * skipped. An end that is not after the start rolls into the next day: on day 5, "22:00-02:00"
     * gives 7080 to 7320, and equal times give 24 hours.
     */
    fun parseSlots(schedule: Map<*, *>): List<WeekSessionRange> {
        val out = mutableListOf<WeekSessionRange>()
        for ((day, slots) in normalizeDays(schedule)) {
            val base = (day - 1) * 1440
            for (slot in slots) {
                val (a, b) = slot.split("-", limit = 2).takeIf { it.size >= 2 } ?: continue
                val start = base + parseClock(a.trim())
                var end = base + parseClock(b.trim())
                if (end <= start) end += 1440
                out += WeekSessionRange(start, end, day)
            }
        }
        return out.sortedBy { it.start }
    }

    /**
     * Rewrites the schedule in local time for the offset, using the same day-keyed text form that
     * parseSlots reads.
     */
    fun formatSchedule(schedule: Map<*, *>, nowMillis: Long, offset: Int?): Map<Int, List<String>> {

        val byDay = normalizeDays(schedule)
        if (byDay.isEmpty()) return emptyMap()

        val shift = offsetMinutes(nowMillis, offset)
        val ranges = mutableListOf<MinuteRange>()
        for ((day, slots) in byDay) {
            val base = (day - 1) * 1440
            for (slot in slots) {
                val parts = slot.split("-", limit = 2).takeIf { it.size >= 2 } ?: continue
                val a = parts[0].trim()
                val b = parts[1].trim()
                val start = base + parseClock(a)
                var end = base + parseClock(b)
                val endZero = b == "00.00" || b == "00:00"
                val startZero = a == "00.00" || a == "00:00"
                // An end of 00:00 means the midnight that ends the day. The exception is a start
                // of 00:00 too, which leaves a zero-length range.
                if (endZero && !startZero) end = base + 1440 else if (end < start) end += 1440
                ranges += MinuteRange(start + shift, end + shift)
            }
        }
        if (ranges.isEmpty()) return emptyMap()

        val wrapped = ranges.map { r ->
            var s = r.start
            var e = r.end
            while (s < 0) { s += 7 * 1440; e += 7 * 1440 }
            while (s >= 7 * 1440) { s -= 7 * 1440; e -= 7 * 1440 }
            MinuteRange(s, e)
        }.sortedBy { it.start }
        val merged = mutableListOf<MinuteRange>()
        var cur = MinuteRange(wrapped.first().start, wrapped.first().end)
        for (r in wrapped) {
            if (r.start <= cur.end) {
                cur.end = maxOf(cur.end, r.end)
            } else {
                merged += cur
                cur = MinuteRange(r.start, r.end)
            }
        }
        merged += cur
        // A range running past the end of the week is joined with one starting at minute zero.
        if (merged.size > 1) {
            val first = merged.first()
            val last = merged.last()
            if (last.end >= 7 * 1440 && first.start == 0) {
                // The folded range gets a negative start, so it is listed under day 7 below.
                first.start = last.start - 7 * 1440
                merged.removeAt(merged.lastIndex)
            }
        }

        val out = linkedMapOf<Int, MutableList<String>>()
        for (r in merged) {
            // floorDiv keeps a negative start on the previous day, and the modulo turns day -1
            // into 6, which is shown as day 7.
            val startDayV = Math.floorDiv(r.start, 1440)
            val startDay = ((startDayV % 7) + 7) % 7
            val displayDay = startDay + 1
            val dayStart = startDayV * 1440
            val endOfDayMin = r.end - dayStart
            // An end past the start day's midnight is written with hours above 24 so parseSlots
            // re-reads it as one range. For example, Friday 20:00-23:00 at offset 120 becomes
            // "22:00-25:00" under day 5.
            val endTime = if (endOfDayMin > 1440) {
                String.format(Locale.US, "%02d:%02d", endOfDayMin / 60, endOfDayMin % 60)
            } else {
                formatMinutes(r.end)
            }
            val slot = formatMinutes(r.start) + "-" + endTime
            out.getOrPut(displayDay) { mutableListOf() } += slot
        }
        return out.mapValues { (_, v) -> v.toList() }
    }

    data class MinuteRange(
        var start: Int,
        var end: Int,
    )

    data class LocalParts(
        val year: Int,
        val month: Int,
        val date: Int,
        val day: Int,
        val hour: Int,
        val minute: Int,
    )

    /**
     * An explicit offset wins. Otherwise the JVM default zone's offset at nowMillis is used,
     * including any daylight-saving shift.
     */
    fun offsetMinutes(nowMillis: Long, offset: Int?): Int = offset
        ?: (TimeZone.getDefault().getOffset(nowMillis) / 60_000L).toInt()

    /**
     * Returns Monday 00:00 local as epoch milliseconds: today's local midnight, minus the offset,
     * minus one day per weekday since Monday. Wednesday (3) subtracts two days.
     */
    fun startOfWeek(offsetMinutes: Int, nowMillis: Long): Long {
        var day = localParts(offsetMinutes, nowMillis).day
        if (day == 0) day = 7
        val p = localParts(offsetMinutes, nowMillis)
        val localMidnight = Calendar.getInstance(UtcZone.UTC).apply {
            clear()
            set(p.year, p.month, p.date, 0, 0, 0)
        }.timeInMillis
        return localMidnight - offsetMinutes * 60_000L - (day - 1) * 86_400_000L
    }

    /**
     * Fields are local because the offset is added before reading in UTC. day runs from Sunday 0
     * to Saturday 6, and month is zero-based.
     */
    fun localParts(offsetMinutes: Int, nowMillis: Long): LocalParts {
        val c = Calendar.getInstance(UtcZone.UTC).apply { timeInMillis = nowMillis + offsetMinutes * 60_000L }
        return LocalParts(
            year = c.get(Calendar.YEAR),
            month = c.get(Calendar.MONTH),
            date = c.get(Calendar.DAY_OF_MONTH),
            day = c.get(Calendar.DAY_OF_WEEK) - 1,
            hour = c.get(Calendar.HOUR_OF_DAY),
            minute = c.get(Calendar.MINUTE),
        )
    }

    fun formatMinutes(minutes: Int): String {
        var m = minutes % 1440
        if (m < 0) m += 1440
        return String.format(Locale.US, "%02d:%02d", m / 60, m % 60)
    }

    /**
     * Keys may be numbers or numeric strings in 1..7, and other keys are dropped. Slot entries
     * that are not strings are dropped, and other value types give an empty list.
     */
    fun normalizeDays(schedule: Map<*, *>): List<Pair<Int, List<String>>> {
        if (schedule.isEmpty()) return emptyList()
        val out = mutableListOf<Pair<Int, List<String>>>()
        for ((rawKey, rawValue) in schedule) {
            val key = when (rawKey) {
                is Number -> rawKey.toInt()
                is String -> rawKey.toIntOrNull()
                else -> null
            }
            if (key == null || key !in 1..7) continue
            val slots: List<String> = when (rawValue) {
                is Iterable<*> -> rawValue.filterIsInstance<String>()
                is Array<*> -> rawValue.filterIsInstance<String>()
                else -> emptyList()
            }
            out += key to slots
        }
        return out.sortedBy { it.first }
    }

    /**
     * Accepts "." or ":" as the separator, and missing or non-numeric parts count as 0. Values are
     * not range-checked, so "25:00" gives 1500.
     */
    fun parseClock(raw: String?): Int {
        if (raw.isNullOrBlank()) return 0
        val cleaned = raw.trim().replace('.', ':')
        val parts = cleaned.split(':')
        val h = parts.getOrNull(0)?.toIntOrNull() ?: 0
        val m = parts.getOrNull(1)?.toIntOrNull() ?: 0

        return h * 60 + m
    }

    fun floorToMinute(millis: Long): Long {
        val minutes = Math.floorDiv(millis, 60_000L)
        return minutes * 60_000L
    }
}
