/*
 * Returns the same pending-order title resource id as PendingOrderTitle whenever invoked.
 */
package com.zalnotix.module.trade.position.view

import com.zalnotix.module.trade.R

object PendingOrderTitleSupplier : () -> Int {
  public override operator fun invoke(): Int = R.string.order_set_pending
}
