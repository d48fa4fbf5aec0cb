/*
 * Sorts Status values by ordinal, ascending, so a lower ordinal comes first.
 */
package com.zalnotix.module.trade.market.view

import com.github.jalvitra.klinechart.draw.Status

class StatusOrdinalComparator : Comparator<Status> {
    override fun compare(o1: Status, o2: Status): Int =
        compareValues(o1.ordinal, o2.ordinal)
}
