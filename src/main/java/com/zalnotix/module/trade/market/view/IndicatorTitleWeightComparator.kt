/*
 * Ranks IndicatorInfo entries by their title's ordinal, smallest first; two entries sharing a
 * title compare equal.
 */
package com.zalnotix.module.trade.market.view

import com.zalnotix.module.trade.market.model.IndicatorInfo

class IndicatorTitleWeightComparator : Comparator<IndicatorInfo> {
    override fun compare(o1: IndicatorInfo, o2: IndicatorInfo): Int =
        compareValues(o1.title.ordinal, o2.title.ordinal)
}
