package com.zalnotix.module.trade.trade.view

/**
 * @property timestamp 蜡烛图时间戳
 * @property low 最低价格
 * @property high 最高价格
 * @property open 开盘价格
 * @property close 收盘价格
 * @param timestamp 时间戳
 * @param low 最低价格
 * @param high 最高价格
 * @param open 开盘价格
 * @param close 收盘价格
 */
class CandleData(
    val timestamp: Long,
    val low: Float,   // 最低价格
    val high: Float,  // 最高价格
    val open: Float,  // 开盘价格
    val close: Float, // 收盘价格
)
