/*
 * Holds one feed item with optional calendar, news or strategy content; ids 1000 and 1001 mark
 * feature topics.
 */
package com.zalnotix.module.core.model

data class ForYouInfo(
    val id: Long,
    val type: String,
    val calendarContent: CalendarContent?,
    val newsContent: NewsContent?,
    val strategyContent: StrategyContent?,
) {

    fun isFeatureTopic() : Boolean {
        return id == 1000L || id == 1001L
    }

}
