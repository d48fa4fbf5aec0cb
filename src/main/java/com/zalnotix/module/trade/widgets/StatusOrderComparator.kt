/*
 * Orders items by kind: kinds 0 and 1 both compare Status ordinals, and any other kind compares
 * order datetimes parsed from ISO text, newest first.
 */
package com.zalnotix.module.trade.widgets

import app.util.DateUtils
import com.github.jalvitra.klinechart.draw.Status
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo

class StatusOrderComparator(val kind: Int) : Comparator<Any> {

  /**
   * The parameters are nullable, but every branch casts to a non-null type, so null items throw.
   */
  override fun compare(o1: Any?, o2: Any?): Int {
    return when (kind) {
      0 -> {
        val status1: Status? = (o1 as Status)
        val status2: Status? = (o2 as Status)
        compareValues(status1!!.ordinal, status2!!.ordinal)
      }

      1 -> {
        val status1 = o1 as Status
        val status2 = o2 as Status
        compareValues(status1.ordinal, status2.ordinal)
      }

      else -> {
        // Compared in reverse so that later orders come first.
        val o1Time = (o2 as OrderDetailsInfo).orderInfo.orderDatetime
        val o2Time = (o1 as OrderDetailsInfo).orderInfo.orderDatetime
        val orderDate1 = DateUtils.parseIsoToMillis(o1Time)
        val orderDate2 = DateUtils.parseIsoToMillis(o2Time)
        // Because the operands are swapped, an order with a later time returns a negative result
        // and sorts earlier.
        compareValues(orderDate1, orderDate2)
      }
    }
  }
}
