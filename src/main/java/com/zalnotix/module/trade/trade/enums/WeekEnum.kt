package com.zalnotix.module.trade.trade.enums

import com.zalnotix.module.trade.R

/**
 * The weekdays of the trading calendar, Monday first, with the string of each day's title.
 */
enum class WeekEnum(val dayId: Int) {
    MONDAY(R.string.week_mon),
    TUESDAY(R.string.week_tues),
    WEDNESDAY(R.string.week_wed),
    THURSDAY(R.string.week_thur),
    FRIDAY(R.string.week_fri),
    SATURDAY(R.string.week_sat),
    SUNDAY(R.string.week_sun);

    companion object {
        /**
         * The title string of the day at [position] (0 is Monday), or -1 outside the week.
         */
        @JvmStatic
        fun weeKDayId(position: Int): Int = values().getOrNull(position)?.dayId ?: -1
    }
}
