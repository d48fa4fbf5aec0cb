/*
 * Immutable candlestick value: a timestamp with open, high, low and close prices.
 */
package com.zalnotix.module.trade.trade.view

class KLineCandle {

    val timestamp: Long

    // 开
    val open: Float

    // 高
    val high: Float

    // 低
    val low: Float

    // 收
    val close: Float

    /**
     * The arguments come in the order low, high, open, close, which differs from the field order.
     */
    constructor(timestamp: Long, low: Float, high: Float, open: Float, close: Float) {
        this.timestamp = timestamp
        this.open = open
        this.high = high
        this.low = low
        this.close = close
    }

}
