/*
 * Sorts ChildStatus values by ordinal, ascending, so a lower ordinal comes first.
 */
package com.zalnotix.module.trade.market.view

import com.github.jalvitra.klinechart.draw.ChildStatus

class ChildStatusOrdinalComparator : Comparator<ChildStatus> {
    override fun compare(o1: ChildStatus, o2: ChildStatus): Int =
        compareValues(o1.ordinal, o2.ordinal)
}
