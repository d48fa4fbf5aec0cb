/*
 * Orders price alerts by ascending creation datetime, so a sort puts the earliest-created alert
 * first.
 */
package com.zalnotix.module.trade.alert.view

import com.zalnotix.module.trade.alert.model.PriceAlertInfo

internal class CreationDatetimeComparator<T> : Comparator<PriceAlertInfo> {

    override fun compare(o1: PriceAlertInfo, o2: PriceAlertInfo): Int {
        return compareValues(o1.creationDatetime, o2.creationDatetime)
    }
}
