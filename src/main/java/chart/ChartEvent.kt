package chart

import androidx.annotation.StringRes
import com.zalnotix.mobile.R

/**
 * A chart interval: [Minute] is the time-sharing line, the others are K-line periods. [eventName] is the
 * name that is stored and tracked; the interval query sends the constant's name.
 */
enum class ChartEvent(val eventName: String, @StringRes val resId: Int) {
    Minute("Minute", R.string.chart_interval_line),
    MI1("1m", R.string.chart_interval_1m),
    MI5("5m", R.string.chart_interval_5m),
    MI15("15m", R.string.chart_interval_15m),
    MI30("30m", R.string.chart_interval_30m),
    H1("1h", R.string.chart_interval_1h),
    H2("2h", R.string.chart_interval_2h),
    H4("4h", R.string.chart_interval_4h),
    D1("1d", R.string.chart_interval_1d),
    W1("1w", R.string.chart_interval_1w),
    MO1("1M", R.string.chart_interval_1mo);

    /** Intraday intervals (below one day) label their bars with the clock time rather than the date. */
    val isHm: Boolean get() = this < D1

    companion object {
        /** The interval stored under [name], or null when none has it. */
        @JvmStatic
        fun valueByEventName(name: String?): ChartEvent? = entries.firstOrNull { it.eventName == name }

        /** The portrait strip; its last tab is the slot of the drop-down ([getPopTabs]). */
        @JvmStatic
        fun getTabs(): MutableList<ChartEvent> = mutableListOf(Minute, MI15, H1, H4, D1)

        /** The drop-down of the portrait strip. */
        @JvmStatic
        fun getPopTabs(): MutableList<ChartEvent> = mutableListOf(MI1, MI5, MI30, H2, D1, W1, MO1)

        /** The landscape strip: every interval. */
        @JvmStatic
        fun getExpandTabs(): MutableList<ChartEvent> = entries.toMutableList()

        /** The indicator page's strip, which has no time-sharing line. */
        @JvmStatic
        fun getIndexTabs(): MutableList<ChartEvent> = mutableListOf(MI15, H1, H4, D1)
    }
}
