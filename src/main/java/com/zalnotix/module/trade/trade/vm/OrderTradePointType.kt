package com.zalnotix.module.trade.trade.vm

/**
 * Whether an order's trade point marks its opening or its closing.
 */
enum class OrderTradePointType {
    OPEN,
    CLOSE
}
