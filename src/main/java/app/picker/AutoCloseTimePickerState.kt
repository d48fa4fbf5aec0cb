/*
 * Derives what an auto-close time picker shows from one selected timestamp: the selection clamped
 * into range, day labels, and hour, minute and second options. On the opening date these options
 * start at the opening moment, and on later dates at zero. Properties initialize top to bottom, so
 * each one reads only constructor values or properties declared above it. timezoneOffset is a
 * getter, so it can be read early. resolveTime turns wheel strings back into a timestamp, and
 * resolveStatus checks the timing limits and then the trading schedule through tradingSession and
 * getMarketStatus.
 */
package app.picker

import com.zalnotix.module.trade.trade.model.WeekTradeInfo
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

data class AutoCloseTimePickerState(
    val openedAt: Long = System.currentTimeMillis(),
    private val interactionTime: Long = openedAt,
    val selectedTime: Long,
    val weekTradingSession: WeekTradeInfo?,
    val isMarketClosed: Boolean = false,
    val timezoneOffsetMinutes: Int? = null,
    val dateDisplayPattern: String = "yyyy-MM-dd",
    val dateTimeSeparator: String = " "
) {
    private val dayStart = TimeUtils.floorToSecond(openedAt)
    // Latest time that can be selected
    private val rangeEnd = 7 * 86_400_000L + TimeUtils.startOfDay(timezoneOffset, dayStart) + 86_399_000L
    /**
     * Despite its name, this is the full selected instant after flooring and clamping.
     */
    val resolvedDay = TimeUtils.floorToSecond(selectedTime).coerceIn(dayStart, rangeEnd)
    val resolvedTime = getNextTime(CloseTimeType.DAY, interactionTime) ?: resolvedDay

    val dayTimestamps = TimeUtils.dayStarts(dayStart, timezoneOffset, 7)
    val dayLabels = dayTimestamps.map { timestamp ->
        TimeUtils.formatTime(timestamp, dateDisplayPattern, timezoneOffset)
    }
    val hourPrefix = TimeUtils.formatTime(resolvedDay, dateDisplayPattern, timezoneOffset)
    /**
     * The range cannot be empty, since HOUR_OF_DAY never exceeds 23.
     */
    private val hourStart = if (hourPrefix == TimeUtils.formatTime(dayStart, dateDisplayPattern, timezoneOffset)) {
        TimeUtils.calendarAt(timezoneOffset, dayStart).get(Calendar.HOUR_OF_DAY)
    } else 0
    val hourOptions = (hourStart..23).map { hour -> "%02d".format(Locale.US, hour) }
    /**
     * An hour that is not offered falls back to the last option, 23; minute and second below use
     * the same fallback.
     */
    val selectedHour = TimeUtils.hourOf(timezoneOffset, resolvedDay).takeIf(hourOptions::contains) ?: hourOptions.last()
    val minuteOptions = getMinuteOptions(hourPrefix, selectedHour)
    val selectedMinute = TimeUtils.minuteOf(timezoneOffset, resolvedDay).takeIf(minuteOptions::contains) ?: minuteOptions.last()
    val secondOptions = getSecondOptions(hourPrefix, selectedHour, selectedMinute)
    val selectedSecond = "%02d".format(Locale.US, TimeUtils.calendarAt(timezoneOffset, resolvedDay).get(Calendar.SECOND))
        .takeIf(secondOptions::contains) ?: secondOptions.last()
    /**
     * Takes the first period whose deadline from interactionTime equals the selection, or GTD when
     * none does.
     */
    val expiryType = TimeUtils.PERIODS.find { getNextTime(it, interactionTime) == resolvedDay } ?: CloseTimeType.GTD

    fun getMinuteOptions(day: String, hour: String): List<String> {
        val calendar = TimeUtils.calendarAt(timezoneOffset, dayStart)
        val hourMinute = calendar.get(Calendar.HOUR_OF_DAY)
        // Opened at 14:37:20, hour "14" on that date gives "37".."59", while "15" or a non-numeric
        // hour gives "00".."59".
        val minuteStart = if (day == TimeUtils.formatTime(dayStart, dateDisplayPattern, timezoneOffset) && hour.toIntOrNull() == hourMinute) {
            calendar.get(Calendar.MINUTE)
        } else 0
        return (minuteStart..59).map { minute -> "%02d".format(Locale.US, minute) }
    }

    fun getSecondOptions(day: String, hour: String, minute: String): List<String> {
        val calendar = TimeUtils.calendarAt(timezoneOffset, dayStart)
        val hourSecond = calendar.get(Calendar.HOUR_OF_DAY)
        val minuteSecond = calendar.get(Calendar.MINUTE)
        val secondStart = if (day == TimeUtils.formatTime(dayStart, dateDisplayPattern, timezoneOffset) &&
            hour.toIntOrNull() == hourSecond &&
            minute.toIntOrNull() == minuteSecond) {
            calendar.get(Calendar.SECOND)
        } else 0
        return (secondStart..59).map { second -> "%02d".format(Locale.US, second) }
    }

    /**
     * getOffset returns milliseconds, so UTC+5:30 gives 19,800,000 / 60,000 = 330 minutes.
     */
    val timezoneOffset get() = timezoneOffsetMinutes ?: (TimeZone.getDefault().getOffset(openedAt) / 60_000L).toInt()

    fun getMarketStatus(session: SelectedTradingSession?): AutoCloseError? = when {
        // No matching slot is an error only if the selected day has any schedule; an unscheduled
        // day yields null.
        session == null -> if (TradingSessions.formatSchedule(TradingSessions.dayScheduleOf(weekTradingSession), resolvedDay, timezoneOffsetMinutes).isNotEmpty()) {
            AutoCloseError.MARKET_CLOSED
        } else {
            null
        }

        // Both sides are seconds: an end of 1,020 minutes is 61,200 s, and a selection at 60,600 s
        // leaves 600, within the 900 s buffer.
        session.session.end * 60 - session.selectedSecondOfWeek <= 900 -> {
            AutoCloseError.CLOSE_BUFFER
        }

        else -> null
    }

    val tradingSession: SelectedTradingSession?
        get() = TradingSessions.parseSlots(
            TradingSessions.formatSchedule(TradingSessions.dayScheduleOf(weekTradingSession), resolvedDay, timezoneOffsetMinutes)
        ).firstNotNullOfOrNull { session ->
            val calendar = TimeUtils.calendarAt(timezoneOffset, resolvedDay)
            // Monday-based day of week, 1..7
            val dayIndex = when (calendar.get(Calendar.DAY_OF_WEEK)) {
                Calendar.MONDAY -> 1
                Calendar.TUESDAY -> 2
                Calendar.WEDNESDAY -> 3
                Calendar.THURSDAY -> 4
                Calendar.FRIDAY -> 5
                Calendar.SATURDAY -> 6
                Calendar.SUNDAY -> 7
                else -> 7
            }
            val selectedSecondOfWeek = (dayIndex - 1) * 86_400 +
                calendar.get(Calendar.HOUR_OF_DAY) * 3_600 +
                calendar.get(Calendar.MINUTE) * 60 +
                calendar.get(Calendar.SECOND)
            // The week-later candidate catches slots running past the week's end: start 9,960 and
            // end 10,200 cover 597,600..611,999 s, so Monday 01:00 (3,600 s) matches as 608,400.
            listOf(selectedSecondOfWeek, selectedSecondOfWeek + 604_800)
                .find { secondOfWeek -> secondOfWeek >= session.start * 60 && secondOfWeek < session.end * 60 }
                ?.let { matched -> SelectedTradingSession(session, matched) }
        }

    /**
     * HOUR_24 and GTD both add one day, while DAY and WEEK defer to nextDeadline, which may return
     * null; a non-null result is floored and clamped.
     */
    fun getNextTime(
        periodMinute: CloseTimeType,
        timestamp: Long
    ): Long? = when (periodMinute) {
        CloseTimeType.HOUR_24 -> timestamp + 86_400_000L
        CloseTimeType.DAY, CloseTimeType.WEEK -> TradingSessions.nextDeadline(
            periodMinute,
            TradingSessions.dayScheduleOf(weekTradingSession),
            isMarketClosed,
            true,
            timestamp,
            timezoneOffsetMinutes
        )

        CloseTimeType.GTD -> timestamp + 86_400_000L
    }?.let { time -> TimeUtils.floorToSecond(time).coerceIn(dayStart, rangeEnd) }

    fun resolveTime(
        day: String,
        hour: String,
        minute: String,
        second: String
    ): Long = Calendar.getInstance(TimeUtils.UTC).apply {
        // clear() zeroes every field, so the current time's milliseconds do not leak into the
        // result.
        clear()
        // An unknown label gives index -1, which falls back to dayStart; unparsable wheel values
        // become 0.
        val timestamp = dayTimestamps.getOrElse(dayLabels.indexOf(day)) { dayStart }
        val base = TimeUtils.calendarAt(timezoneOffset, timestamp)
        set(
            base.get(Calendar.YEAR),
            base.get(Calendar.MONTH),
            base.get(Calendar.DAY_OF_MONTH),
            hour.toIntOrNull() ?: 0,
            minute.toIntOrNull() ?: 0,
            second.toIntOrNull() ?: 0
        )
    }.let {
        // The fields hold wall-clock time read as UTC, so subtracting the offset gives the
        // instant: 12:00:00 at offset 480, less 28,800,000 ms, is 04:00 UTC.
        it.timeInMillis - timezoneOffset * 60_000L
    }.coerceIn(dayStart, rangeEnd)

    companion object {
        // Checks the raw selectedTime, not resolvedDay: anything less than 300,000 ms ahead, past
        // times included, is MIN, and more than 604,800,000 ms ahead is MAX.
        fun resolveStatus(state: AutoCloseTimePickerState): AutoCloseError? {
            val now = TimeUtils.floorToSecond(System.currentTimeMillis())
            val selected = TimeUtils.floorToSecond(state.selectedTime)
            val selectedSession = state.tradingSession
            return when {
                selected - now < 300_000L -> AutoCloseError.MIN
                selected - now > 604_800_000L -> AutoCloseError.MAX
                else -> state.getMarketStatus(selectedSession)
            }
        }
    }
}
