package com.zalnotix.module.trade.trade.vm

import java.math.BigDecimal

/**
 * 下单点位数据类
 *
 * @property type   点位类型
 * @property price  价格
 * @property timestamp 时间戳
 * @property label  点位标签文本
 */
data class OrderTradePoint(
    val type: OrderTradePointType,
    val price: BigDecimal,
    val timestamp: Long,
    val label: String
)
