package com.zalnotix.module.trade.position.view

import com.zalnotix.module.trade.R
import java.math.BigDecimal

//sl price >= currentPrice 止损单，否则 限价单
val StopLossLabelAbove = { pendingPrice: BigDecimal, currentPrice: BigDecimal ->
    if (pendingPrice >= currentPrice) R.string.create_stoploss_order else R.string.create_limit_order
}
