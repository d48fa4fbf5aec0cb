package com.github.jalvitra.klinechart.config;

/**
 * k 线状态
 */
public enum KLineStatus {
    /**
     * Of these states, only Buy and Sell change the line colour in CurrentPaint.
     */
    Buy, //持仓
    Sell, //平仓
    Order, //挂单
    TakeProfit, //止盈
    StopLoss, //止损
    TrailingStopLoss, //追踪止损
    Other, //什么都没有
}
