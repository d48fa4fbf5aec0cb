/*
 * Holds a symbol's trading status and sessions, fills them from a TradePeriodStatus message, and
 * turns them into display text. setWsStatusInfo writes status, subStatus and both sessions, which
 * isOpenMarket and getStatusStr then read; name, effectiveDatetime and weekTradingSession are left
 * as they were. getWeekTradingSessionList takes the weekly session strings and moves each hour
 * range by the device's whole-hour offset. It carries any part that crosses midnight into the
 * adjacent day, wrapping between Sunday and Monday, and joins each day's hour values into one text
 * line.
 */
package com.zalnotix.module.trade.trade.model

import android.content.Context
import app.order.TradePeriodStatus
import app.picker.FloatToggles
import app.util.DateUtils
import app.util.NumberFormatter
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.R
import java.io.Serializable
import java.util.Calendar
import java.util.Locale
import app.measurement.f0_2

class StatusInfo(
    var symbol: String = "", var name: String = "", var type: String = "", var status: String = "", var subStatus: String = "",
    var effectiveDatetime: String = "",
    var currentTradingSession: InstrumentInfo.TradingSession = InstrumentInfo.TradingSession(),
    var nextTradingSession: InstrumentInfo.TradingSession = InstrumentInfo.TradingSession(),
    var weekTradingSession: WeekTradeInfo? = null
) : Serializable {

    /**
     * Status values shared by isOpenMarket and setWsStatusInfo, so the string written for open
     * codes is the one the getter tests.
     */
    companion object {
        private const val STATUS_MARKET_OPEN = "MARKET_OPEN"
        private const val STATUS_MARKET_CLOSED = "MARKET_CLOSED"
    }

    val isOpenMarket: Boolean
        get() = status == STATUS_MARKET_OPEN

    /**
     * Returns one string per day, or an empty list when weekTradingSession is null; each day's
     * hour values form a flat list where even positions start a range and odd positions end it.
     */
    fun getWeekTradingSessionList(): ArrayList<String> {
        val weekTradingSession = this.weekTradingSession
        val days = ArrayList<List<String>?>()
        val tradeTimeList = ArrayList<String>()
        val totalTradeTime = ArrayList<MutableList<Float>>()
        weekTradingSession?.let {
            // Missing days become empty lists so that index 0 is always Monday and 6 is Sunday,
            // which the wrap-around steps below depend on.
            days.add(it.monday ?: ArrayList())
            days.add(it.tuesday ?: ArrayList())
            days.add(it.wednesday ?: ArrayList())
            days.add(it.thursday ?: ArrayList())
            days.add(it.friday ?: ArrayList())
            days.add(it.saturday ?: ArrayList())
            days.add(it.sunday ?: ArrayList())

            // Both Calendar offsets are in milliseconds and each is cut to whole hours by integer
            // division, so a +5:30 zone gives 5; the instance uses the device's default time zone.
            val calendar: Calendar = Calendar.getInstance(Locale.US)
            //时区差（小时）
            val offsetHour = calendar.get(Calendar.DST_OFFSET) / (1000 * 60 * 60) + calendar.get(Calendar.ZONE_OFFSET) / (1000 * 60 * 60)

            //一天的小时数
            val unit = 24f
            //溢出到相邻一天的交易时间
            val nextDayTimes = arrayListOf<Float>()
            // Positive offsets push ranges later, so overflow goes forward; with +8, "18-22" gives
            // 2 and 6 for the next day, "10-20" splits into 18-24 today and 0-4 tomorrow, and
            // "9-15" becomes 17-23.
            if (offsetHour > 0) {//时差大于0
                for (index in days.indices) {
                    val dayContent = days[index]

                    // A list can already exist at this index because the previous day's overflow
                    // was inserted here; otherwise a new one is appended so totalTradeTime[index]
                    // matches the day.
                    val dayTime = if (totalTradeTime.size <= index) {
                        val list = arrayListOf<Float>()
                        totalTradeTime.add(list)
                        list
                    } else {
                        totalTradeTime[index]
                    }

                    dayContent?.let { list ->
                        if (list.isNotEmpty()) {//当天有交易时间
                            for (timeIndex in list.indices) {
                                val times = list[timeIndex].split("-").toMutableList()
                                if (times.size < 2) continue
                                var startTime = times[0].toFloat()
                                var endTime = times[1].toFloat()
                                val diffTime = offsetHour + startTime

                                // An end of 0 after a later start means midnight, so "22-0" is
                                // read as 22-24.
                                if (startTime > endTime && endTime == 0f) {
                                    endTime = 24f
                                }

                                val diffTime2 = offsetHour + endTime

                                if (diffTime > unit) { //直接加一天 避免重复过判断
                                    FloatToggles.toggle(nextDayTimes, startTime + offsetHour - unit)
                                    FloatToggles.toggle(nextDayTimes, (endTime + offsetHour - unit))
                                } else if (diffTime2 > unit) {
                                    FloatToggles.toggle(dayTime, startTime + offsetHour)
                                    FloatToggles.toggle(dayTime, unit)
                                    FloatToggles.toggle(nextDayTimes, 0f)
                                    FloatToggles.toggle(nextDayTimes, endTime + offsetHour - unit)
                                } else {
                                    FloatToggles.toggle(dayTime, startTime + offsetHour)
                                    FloatToggles.toggle(dayTime, endTime + offsetHour)
                                }

                            }
                        }
                    }

                    if (nextDayTimes.isNotEmpty()) {//下一天的交易时间不为空
                        /**是否是周日，周日的时间要调整到周一*/
                        if (index == 6) {
                            // Sunday's overflow wraps to Monday's list, which was built first, so
                            // that list is sorted again after each added value.
                            totalTradeTime[0]?.let {
                                for (nextDayTime in nextDayTimes) {
                                    FloatToggles.toggle(it, nextDayTime)
                                    it.sort()
                                }
                            }
                        } else {
                            // Inserting at index + 1 lets the next iteration pick this list up as
                            // its own day list, and clearing nextDayTimes afterwards keeps one
                            // day's overflow from reaching a second day.
                            totalTradeTime.add(index + 1, ArrayList(nextDayTimes))
                        }
                        nextDayTimes.clear()
                    }
                }
            } else {//时差小于等于0
                // Zero or negative offsets push ranges earlier, so days are walked from Sunday
                // back to Monday and overflow goes to the previous day, kept in a map keyed by day
                // index. With -5, "9-17" becomes 4-12, "2-8" splits into 0-3 today and 21-24 the
                // day before, and "1-4" moves wholly to the day before as 20-23.
                val map = hashMapOf<Int, MutableList<Float>>()
                for (index in days.indices.reversed()) {
                    val dayContent = days[index]
                    var dayTime = map[index] ?: ArrayList()
                    // Storing the list at once keeps an entry for every day, including days
                    // without sessions.
                    map[index] = dayTime

                    dayContent?.let { list ->
                        if (list.isNotEmpty()) {//当天有交易时间
                            for (timeIndex in list.indices) {
                                val times = list[timeIndex].split("-").toMutableList()
                                if (times.size < 2) continue
                                val startTime = times[0].toFloat()
                                // A time without a '.' has a fraction of 0. For example,
                                // "9.30" gives a fraction of 0.3, which is rebuilt as 9 + offset +
                                // 0.3.
                                val startFraction = ("0." + times[0].split(Regex("\\.")).getOrElse(1) { "0" }).toFloat()
                                var endTime = times[1].toFloat()
                                val endFraction = ("0." + times[1].split(Regex("\\.")).getOrElse(1) { "0" }).toFloat()

                                if (startTime > endTime && endTime == 0f) {
                                    endTime = 24f
                                }

                                val diffTime = startTime + offsetHour
                                val diffTime2 = endTime + offsetHour
                                when {
                                    diffTime2 < 0 -> { //加上一天
                                        FloatToggles.toggle(nextDayTimes, startTime.toInt() + offsetHour + unit + startFraction)
                                        FloatToggles.toggle(nextDayTimes, (endTime.toInt() + offsetHour + unit + endFraction))
                                    }

                                    diffTime < 0 -> {
                                        FloatToggles.toggle(dayTime, 0f)
                                        FloatToggles.toggle(dayTime, (endTime.toInt() + offsetHour + endFraction))
                                        FloatToggles.toggle(nextDayTimes, (startTime.toInt() + offsetHour + unit + startFraction))
                                        FloatToggles.toggle(nextDayTimes, unit)
                                    }

                                    else -> {
                                        FloatToggles.toggle(dayTime, startTime.toInt() + offsetHour + startFraction)
                                        FloatToggles.toggle(dayTime, endTime.toInt() + offsetHour + endFraction)
                                    }
                                }
                            }
                        }
                    }

                    // Sorted so that values from several ranges come out in ascending order before
                    // formatting.
                    dayTime.sort()

                    if (nextDayTimes.isNotEmpty()) {//上一天的交易时间不为空
                        /**是否是周一，周一的时间要调整到周日*/
                        if (index == 0) {
                            // Monday's overflow wraps to Sunday, whose list was stored on the
                            // first pass of this loop.
                            map[6]?.let {
                                for (nextDayTime in nextDayTimes) {
                                    FloatToggles.toggle(it, nextDayTime)
                                    it.sort()
                                }
                            }
                        } else {
                            // Replaces the entry for the previous day, which that day's iteration
                            // then reads back through map[index].
                            map[index - 1] = ArrayList(nextDayTimes)
                        }
                        nextDayTimes.clear()
                    }
                }
                // Copies the per-day lists into totalTradeTime in the map's iteration order.
                for (mutableEntry in map) {
                    totalTradeTime.add(mutableEntry.value)
                }
            }
            if (totalTradeTime.isNotEmpty()) {
                for (index in totalTradeTime.indices) {
                    val sb = StringBuilder()

                    val times = totalTradeTime[index]

                    for (timeIndex in times.indices) {
                        val time = times[timeIndex]

                        if (timeIndex % 2 == 0) {//偶数作为开始时间
                            sb.append(NumberFormatter.formatAsTime(time))
                        } else {//奇数做为结束时间
                            sb.append(" - ").append(NumberFormatter.formatAsTime(time))

                            // A line break follows an end at position 3, 9, 15 and so on, a comma
                            // follows any other end, and nothing follows the last value; with
                            // eight values the text is two ranges, a break, then two more ranges.
                            val isColumnEnd = timeIndex % 3 == 0
                            if (isColumnEnd && timeIndex != times.size - 1) {
                                sb.append("\n")
                            }

                            if (!isColumnEnd && timeIndex != times.size - 1) {
                                sb.append(", ")
                            }
                        }
                    }

                    tradeTimeList.add(sb.toString())
                }

            }

        }

        return tradeTimeList
    }

    /**
     * Chooses the text by the code from f0_2.getStatusCode: codes 0 and 4 to 6 show the current
     * session's start and end on two lines, each passed through UiUtils.wrapRtlText, code 1 shows
     * the closed-market string, and 2, 3 or any other code show "--".
     */
    fun getStatusStr(context: Context): String {
        return when (f0_2.getStatusCode(this)) {
            0 -> {
                val startTime = currentTradingSession.startDateTime
                val endTime = currentTradingSession.endDateTime
                "${UiUtils.wrapRtlText(DateUtils.formatMonthDayWithTime(context, startTime))}\n${UiUtils.wrapRtlText(DateUtils.formatMonthDayWithTime(context, endTime))}"
            }

            1 -> {
                context.getString(R.string.trade_info_trade_current_close)
            }

            2, 3 -> {
                "--"
            }

            4, 5, 6 -> {
                val startTime = currentTradingSession.startDateTime
                val endTime = currentTradingSession.endDateTime
                "${UiUtils.wrapRtlText(DateUtils.formatMonthDayWithTime(context, startTime))}\n${UiUtils.wrapRtlText(DateUtils.formatMonthDayWithTime(context, endTime))}"
            }

            else -> "--"
        }
    }

    /**
     * Copies a TradePeriodStatus into this object; status codes 1 and 3 both become MARKET_OPEN,
     * so isOpenMarket is true for either, and unmatched status or subStatus codes become
     * "UN_KNOW".
     */
    fun setWsStatusInfo(tradePeriodStatusProto: TradePeriodStatus) {
        symbol = tradePeriodStatusProto.symbol
        type = tradePeriodStatusProto.type
        this.status = when (tradePeriodStatusProto.status) {
            1 -> STATUS_MARKET_OPEN
            2 -> STATUS_MARKET_CLOSED
            3 -> STATUS_MARKET_OPEN
            4 -> "UNAVAILABLE"
            else -> "UN_KNOW"
        }

        subStatus = when (tradePeriodStatusProto.subStatus) {
            1 -> "ONLY_SELL"
            2 -> "ONLY_BUY"
            3 -> "ONLY_CLOSE"
            else -> "UN_KNOW"
        }

        // Both sessions are replaced by new objects whose times come from the message's timestamps
        // passed through DateUtils.formatIsoTimestamp, rather than being edited in place.
        this.currentTradingSession = InstrumentInfo.TradingSession().apply {
            startDateTime = DateUtils.formatIsoTimestamp(tradePeriodStatusProto.currentStart)
            endDateTime = DateUtils.formatIsoTimestamp(tradePeriodStatusProto.currentEnd)
        }

        this.nextTradingSession = InstrumentInfo.TradingSession().apply {
            startDateTime = DateUtils.formatIsoTimestamp(tradePeriodStatusProto.nextStart)
            endDateTime = DateUtils.formatIsoTimestamp(tradePeriodStatusProto.nextEnd)
        }
    }
}
