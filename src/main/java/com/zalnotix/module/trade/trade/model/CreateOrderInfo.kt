/*
 * Holds the inputs for placing an order, with prices, quantity and leverage kept as strings;
 * direction defaults to SELL and other unset fields to empty strings or null.
 */
package com.zalnotix.module.trade.trade.model

import order.OrderDirection

/**
 * Not a data class, so equality is by identity; the pending, take-profit, stop-loss, trailing-stop
 * and coupon-refresh fields stay mutable.
 */
class CreateOrderInfo(
    val marketPrice: String = "",
    val symbol: String = "",//商品
    val orderDirection: OrderDirection = OrderDirection.SELL,
    val quantity: String = "",//手数
    var pendingOrderPrice: String? = null,//待成交价格
    var pendingOrderType: String? = null,//待成交类型
    var takeProfitPrice: String? = null,//止盈
    var stopLossPrice: String? = null,//止损
    var trailingStopLossPips: String? = null,//移动止损点数
    val leverage: String = "",//动态杆杠
    val expireTime: Long? = null,//订单有效时间
    val autoCloseTime: Long? = null,//订单所设置的自动平仓时间
    val bindCode: String = "",//组合交易订单需要绑定的子订单号
    val bindType: String = "",
    val isAuto: Boolean = false,//是否下单
    val sourceModule:String = "",
    var isRefreshCoupon:Boolean = false,
    val isSelectQuick:Boolean = false, // 是否是点击行情列表item点击的
    val strategyId: Long?=null ,//带单策略id
    val pageType:String? = null
)
