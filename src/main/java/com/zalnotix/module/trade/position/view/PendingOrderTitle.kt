/*
 * Takes no input and returns the pending-order title string resource id on each call.
 */
package com.zalnotix.module.trade.position.view

import com.zalnotix.module.trade.R

object PendingOrderTitle : () -> Int {
  public override operator fun invoke(): Int = R.string.order_set_pending
}
