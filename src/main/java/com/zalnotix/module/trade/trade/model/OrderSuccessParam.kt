package com.zalnotix.module.trade.trade.model

import java.io.Serializable
import java.math.BigDecimal
import order.OrderDirection

/**
 * 下单成功后携带的交易参数
 */
data class OrderSuccessParam(
    val symbol: String,
    val orderDirection: OrderDirection,
    val currentPrice: BigDecimal,
    val quantity: BigDecimal,
    /** 订单号 */
    val orderId: String,
    /** 是否挂单 */
    val isPend: Boolean,
    val isNewSuccessDialog: Boolean,
    /** 杠杆 */
    val leverage: BigDecimal,
    /** 保证金 */
    val marginStr: String,
    val isFromTrade: Boolean
) : Serializable
