/*
 * Models the expiry picker for a pending order. From the opening time and a requested time it
 * derives a 30-day window, the day, hour and minute lists, the current selection and the preset
 * expiry type that matches it. Every value is computed once at construction, so a different
 * selection needs a new instance. Property order matters: minTime and tz feed maxTime, which feeds
 * clampedSelectedTime, which then drives the day, hour and minute choices in that order.
 * toEpochMillis turns picked labels back into millis, and the companion checks the selected time
 * against the current clock.
 */
package app.picker

import com.zalnotix.module.trade.trade.model.WeekTradeInfo
import java.util.Calendar
import java.util.Locale

/**
 * 挂单到期时间选择器状态
 *
 * - 可选范围为 `[minTime, maxTime]`：
 *   * [minTime] = openedAt 向下取整到分钟；
 *   * [maxTime] = minTime 当天零点 + 30 天 + 86340000 ms（即 23:59）。
 * - [selectedTime] 向下取整到分钟后夹到 `[minTime, maxTime]`。
 * - 小时/分钟列表:
 *   * 仅当所选日期为最小可选日时，小时从 minTime 的小时起步，否则从 00 开始；
 *   * 仅当同时所选小时等于 minTime 的小时时，分钟从 minTime 的分钟起步，否则从 00 开始；
 *   * 默认值不在列表中时取列表第一项。
 * - 到期类型: 第一个到期时间与所选时间一致的预设类型，否则为 GTD。
 * - 时区: 仅当 [timezoneOffsetMinutes] == null 时才用系统时区。
 */
data class PendingExpireTimePickerState(
    val openedAt: Long = System.currentTimeMillis(),
    val interactionTime: Long = openedAt,
    val selectedTime: Long,
    val weekTradingSession: WeekTradeInfo? = null,
    val isMarketClosed: Boolean = false,
    val timezoneOffsetMinutes: Int? = null,
    val dateDisplayPattern: String = "yyyy-MM-dd",
    val dateTimeSeparator: String = " ",
)
{
    /**
     * A getter, so it is re-read on each access. getOffset gives milliseconds, which are divided
     * down to minutes; UTC+8 gives 480.
     */
    val tz: Int get() = timezoneOffsetMinutes
        ?: ((java.util.TimeZone.getDefault().getOffset(openedAt) / 60_000L).toInt())

    private val minTime: Long = TimeUtils.floorToMinute(openedAt)

    /**
     * 上限 epoch millis =
     * `startOfDay(minTime) + 30 days + 86340000`
     *
     * (即 30 天后的 23:59:00.000)。
     */
    private val maxTime: Long = TimeUtils.startOfDay(tz, minTime) +
            30L * 86_400_000L + 86_340_000L

    /**
     * 把外部传入的 `selectedTime` 对齐到分钟级，并夹到 `[minTime, maxTime]`。
     */
    val clampedSelectedTime: Long = TimeUtils
        .floorToMinute(selectedTime)
        .coerceIn(minTime, maxTime)

    /** 可选的 30 日 epoch millis 列表。 */
    private val dayEpochs: List<Long> = TimeUtils.dayStarts(minTime, tz, n = 30)

    /**
     * toEpochMillis maps a label back by its first index, so the pattern must give each day a
     * distinct label.
     */
    val dayOptions: List<String> =
        dayEpochs.map { epoch -> TimeUtils.formatTime(epoch, dateDisplayPattern, tz) }
    val selectedDay: String = TimeUtils.formatTime(clampedSelectedTime, dateDisplayPattern, tz)

    val hourOptions: List<String> = run {
        // If the picker opens at 14:37, the first day offers hours 14 to 23. Minutes 37 to 59
        // apply only when hour 14 on that day is picked.
        val minHourInclusive =
            if (selectedDay == TimeUtils.formatTime(minTime, dateDisplayPattern, tz)) {
                TimeUtils.calendarAt(tz, minTime).get(Calendar.HOUR_OF_DAY)
            } else {
                0
            }
        (minHourInclusive..23).map { String.format(Locale.US, "%02d", it) }
    }
    val selectedHour: String =
        TimeUtils.hourOf(tz, clampedSelectedTime).let { if (it in hourOptions) it else hourOptions.first() }
    /**
     * Built from the already-resolved selectedHour, so it must stay declared after selectedHour.
     * Declared earlier, it would read that property before it is initialized.
     */
    val minuteOptions: List<String> =
        buildMinuteOptions(dayStr = selectedDay, hourStr = selectedHour)
    val selectedMinute: String =
        TimeUtils.minuteOf(tz, clampedSelectedTime).let { if (it in minuteOptions) it else minuteOptions.first() }

    /**
     * Each preset's deadline is computed from interactionTime and clamped like the selection. The
     * first one in PERIODS order that equals the clamped selection wins, and a null deadline never
     * matches.
     */
    val selectedExpireType: CloseTimeType = run {
        TimeUtils.PERIODS
            .firstOrNull { option -> resolveExpireTime(option, interactionTime) == clampedSelectedTime }
            ?: CloseTimeType.GTD
    }

    fun resolveExpireTime(type: CloseTimeType, time: Long): Long? {
        val expireTime: Long? = TradingSessions.nextDeadline(
            closeType = type,
            schedule = TradingSessions.dayScheduleOf(weekTradingSession),
            raw = isMarketClosed,
            early = false,
            nowMillis = time,
            offset = timezoneOffsetMinutes,
        )

        // The deadline is floored and clamped to the same window as the selection so the two
        // compare on equal terms.
        return expireTime?.let { value -> TimeUtils.floorToMinute(value).coerceIn(minTime, maxTime) }
    }

    /**
     * 基于当前 [hourStr] 与最小时间判断分钟列表。
     *
     * - 仅当 [dayStr] 是最小可用天、且 [hourStr] 完全等于 minTime 的小时时，
     *   才从 minTime 分钟起步；否则从 00 开始。
     */
    fun buildMinuteOptions(dayStr: String, hourStr: String): List<String> {
        val minCalendar = TimeUtils.calendarAt(tz, minTime)
        val minHour = minCalendar.get(Calendar.HOUR_OF_DAY)
        val minMinute = minCalendar.get(Calendar.MINUTE)
        val minDateStr = TimeUtils.formatTime(minTime, dateDisplayPattern, tz)
        // A hour string that is not a number parses to null and never matches, so minutes then
        // start at 00.
        val isAtMinHour = (dayStr == minDateStr &&
                hourStr.toIntOrNull() == minHour)
        val minMinInclusive = if (isAtMinHour) minMinute else 0
        return (minMinInclusive..59).map { String.format(Locale.US, "%02d", it) }
    }

    /** 将用户选择的 date/hour/minute 合成 epoch millis, 并 clamp 到 `[minTime, maxTime]`. */
    fun toEpochMillis(date: String, hour: String, minute: String): Long {
        val dateIndex = dayOptions.indexOf(date)
        // A label that is not in dayOptions gives index -1, which falls back to minTime's day.
        val dayEpoch = dayEpochs.getOrNull(dateIndex) ?: minTime
        val cal = TimeUtils.calendarAt(tz, dayEpoch)
        val utc = Calendar.getInstance(TimeUtils.UTC)
        // Clearing zeroes the seconds and milliseconds, so the result falls on a whole minute.
        utc.clear()
        utc.set(
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH),
            hour.toIntOrNull() ?: 0,
            minute.toIntOrNull() ?: 0,
        )
        // The fields are set as if in UTC and then shifted by tz; with tz 480, 10:00 becomes 02:00
        // UTC. An unparsable hour or minute counts as 0.
        return (utc.timeInMillis - tz * 60_000L).coerceIn(minTime, maxTime)
    }

    companion object {
        fun getExpireLimitViolation(state: PendingExpireTimePickerState): ExpireLimit? {
            val nowMs = System.currentTimeMillis()
            // Uses the raw selectedTime rather than the clamped one, and the difference is in
            // milliseconds. A time 4 minutes ahead gives 240000, which returns MIN.
            val seconds = TimeUtils.floorToMinute(state.selectedTime) -
                    TimeUtils.floorToMinute(nowMs)
            // 距现在不足 5 分钟或超过 30 天
            return when {
                seconds < 300_000L -> ExpireLimit.MIN
                seconds > 2_592_000_000L -> ExpireLimit.MAX
                else -> null
            }
        }
    }
}
