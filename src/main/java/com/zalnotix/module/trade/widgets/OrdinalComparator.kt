/*
 * Orders items by ordinal: kind 0 compares ChildStatus values, and any other kind compares
 * IndicatorInfo items by the ordinal of their title.
 */
package com.zalnotix.module.trade.widgets

import com.github.jalvitra.klinechart.draw.ChildStatus
import com.zalnotix.module.trade.market.model.IndicatorInfo

/**
 * Every item must be of the type that kind selects, or the cast throws.
 */
class OrdinalComparator(val kind: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return when (kind) {
            0 -> compareValues((o1 as ChildStatus).ordinal, (o2 as ChildStatus).ordinal)
            else -> {
                val title1 = (o1 as IndicatorInfo).title
                val title2 = (o2 as IndicatorInfo).title
                compareValues(title1.ordinal, title2.ordinal)
            }
        }
    }
}
