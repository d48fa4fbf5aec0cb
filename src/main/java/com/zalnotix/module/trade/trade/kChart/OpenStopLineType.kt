package com.zalnotix.module.trade.trade.kChart

/**
 * The kind of a price line drawn on an order's chart.
 */
enum class OpenStopLineType {
    OPEN,
    CLOSE,
    STOP_LOSS,
    TAKE_PROFIT,
    TRAILING_STOP_LOSS
}
