/*
 * When the key is 0, ping results are ordered by ascending pingWtime; for any other key,
 * IndicatorInfo items are ordered by title ordinal. Elements of another type fail their cast.
 */
package com.zalnotix.app.splash.vm

import com.zalnotix.module.core.model.PingNetEntity
import com.zalnotix.module.trade.market.model.IndicatorInfo

class SortKeyComparator(private val sortKey: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int = when (sortKey) {
        0 -> compareValues((o1 as PingNetEntity).pingWtime, (o2 as PingNetEntity).pingWtime)
        else -> compareValues(
            (o1 as IndicatorInfo).title.ordinal, (o2 as IndicatorInfo).title.ordinal
        )
    }
}
