/*
 * Names the order-form toggles: take profit, stop loss and pending price.
 */
package com.zalnotix.module.trade.strategy.model

/**
 * 跟单策略下单，开关类型
 */
enum class StrategyOrderSwitchType {
    TAKE_PROFIT,
    STOP_LOSS,
    PENDING
}
