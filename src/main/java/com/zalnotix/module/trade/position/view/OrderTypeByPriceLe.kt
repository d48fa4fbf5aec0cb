/*
 * Picks an order-label string resource from two prices: a pending price at or below the current
 * price gives stop-loss, a higher one gives limit.
 */
package com.zalnotix.module.trade.position.view

import com.zalnotix.module.trade.R
import java.math.BigDecimal

object OrderTypeByPriceLe : (BigDecimal, BigDecimal) -> Int {
  public override operator fun invoke(pendingPrice: BigDecimal, currentPrice: BigDecimal): Int =
      if (pendingPrice <= currentPrice) {
          R.string.create_stoploss_order
      } else {
          R.string.create_limit_order
      }
}
