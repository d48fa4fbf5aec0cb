/*
 * Keeps one symbol's live quote with two sets of daily statistics: the plain fields pair with
 * sellPrice, and the fields ending in 2 pair with buyPrice. setQuotationInfo parses a raw
 * QuoteInfo into these fields and derives the change values. It takes the open prices from the
 * quote that TradeDataManager already holds for the symbol. updateQuotationParam copies prices and
 * statistics from another instance and keeps the prices it replaces. Each display getter reads the
 * global ChartSettings.klineDirection on every access, so one object shows different values when
 * that flag flips.
 */
package com.zalnotix.module.trade.market.model

import app.kline.ChartSettings
import app.order.QuoteInfo
import order.OrderDirection
import order.OrderStatus
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.StatusInfo
import java.io.Serializable
import java.math.BigDecimal
import app.measurement.f0_2

/**
 * As a data class, equals and hashCode cover every constructor field, including updateTimestamp
 * and the old prices, so two quotes for the same symbol differ once any price differs.
 */
data class QuotationInfo(
    var symbol: String = "",  /** 币对 */
    var type: String = "",
    var sellPrice: BigDecimal = BigDecimal(0),  /// 卖
    var buyPrice: BigDecimal = BigDecimal(0),  /// 买

    var dailyChangeInPercentage: BigDecimal = BigDecimal(0),  //日涨跌百分比
    var dailyChangeInValue: BigDecimal = BigDecimal(0),  //日 涨跌 值
    var dailyHigh: BigDecimal = BigDecimal(0),  //日最高价.
    var dailyLow: BigDecimal = BigDecimal(0),  //日最低价.
    var lastClose: BigDecimal = BigDecimal(0),  //昨收

    var open: BigDecimal = BigDecimal(0),  //开盘价
    var dailyChangeInPercentage2: BigDecimal = BigDecimal(0),  //日涨跌百分比
    var dailyChangeInValue2: BigDecimal = BigDecimal(0),  //日 涨跌 值
    var dailyHigh2: BigDecimal = BigDecimal(0),  //日最高价.
    var dailyLow2: BigDecimal = BigDecimal(0),  //日最低价.
    var lastClose2: BigDecimal = BigDecimal(0),  //昨收
    var open2: BigDecimal = BigDecimal(0),  //开盘价
    var updateTimestamp: Long = 0,
    var oldBuyPrice: BigDecimal = BigDecimal(0),  // 更新前的买价
    var oldSellPrice: BigDecimal = BigDecimal(0)
) : Serializable {

    /**
     * 获取订单当前显示的价格
     * @param orderStatus 订单状态
     * @param orderDirection 订单方向
     * @return 挂单显示同方向价格, 否则显示相反方向价格
     */
    fun getOrderCurrentPrice(orderStatus: OrderStatus, orderDirection:OrderDirection): BigDecimal {
        // Example: a pending BUY shows buyPrice, while a filled BUY position shows sellPrice.
        if (orderStatus == OrderStatus.PENDING) {       // 挂单
            return if (orderDirection == OrderDirection.BUY) buyPrice else sellPrice
        } else {  // 持仓 平仓单 显示当前相反的方向价格
            return if (orderDirection == OrderDirection.BUY) sellPrice else buyPrice
        }
    }

    val currentPrice: BigDecimal           // 图表 行情 当前价
        get() {
            // True selects the sell-based set; each getter below uses the same flag, so the values
            // shown always come from the same set as this price.
            return if (ChartSettings.klineDirection) {
                sellPrice
            } else {
                buyPrice
            }
        }

    /**
     * abs() makes the result independent of which side is higher; with both prices at their zero
     * defaults the spread is zero.
     */
    val dynamicSpread: BigDecimal           // 动态点差
        get() {
            return sellPrice.subtract(buyPrice).abs()
        }

    /**
     * The first set's change is measured from sellPrice and the second from buyPrice, so the
     * percentage shown matches the side that currentPrice shows.
     */
    val dailyChangeInPercentageValue: BigDecimal
        get() { return if (ChartSettings.klineDirection) {
            dailyChangeInPercentage
        } else {
            dailyChangeInPercentage2
        }
        }

    val dailyChangeInValues: BigDecimal
        get() { return if (ChartSettings.klineDirection) {
            dailyChangeInValue
        } else {
            dailyChangeInValue2
        }
        }

    val dailyHighPrice: BigDecimal           // 日最高价
        get() {
            return if (ChartSettings.klineDirection) {
                dailyHigh
            } else {
                dailyHigh2
            }
        }
    val dailyLowPrice: BigDecimal              // 日最低价
        get() {
            return if (ChartSettings.klineDirection) {
                dailyLow
            } else {
                dailyLow2
            }
        }

    val lastClosePrice: BigDecimal               // 昨收
        get() {
            return if (ChartSettings.klineDirection) {
                lastClose
            } else {
                lastClose2
            }
        }
    val openPrice: BigDecimal               // 开盘价
        get() {
            return if (ChartSettings.klineDirection) {
                open
            } else {
                open2
            }
        }

    /**
     * Looks up the status again on every read through statusInfo, so it follows later changes in
     * TradeDataManager.
     */
    val statusId: Int
        get() = f0_2.getStatusCode(statusInfo)

    /**
     * Delegates to the primary constructor with an empty type, and every price starts at zero.
     */
    constructor(symbol: String) : this(symbol, "")

    constructor() : this("")

    private val statusInfo: StatusInfo          /// 获取 SymbolStatus, 没有时使用默认值
        get() {
            val tradeDataManager = TradeDataManager.shareManager()
            // A symbol with no stored status gets a fresh default StatusInfo instead of null.
            return tradeDataManager.getStatus(symbol) ?: StatusInfo()
        }

    fun setQuotationInfo(model: QuoteInfo) {      // 用行情数据赋值
        symbol = model.symbol
        type = model.type
        // An empty string becomes zero, but a non-empty string that is not a number makes the
        // BigDecimal constructor throw NumberFormatException.
        this.sellPrice = if (model.sellPrice.isEmpty()) BigDecimal.ZERO else BigDecimal(model.sellPrice)
        this.buyPrice = if (model.buyPrice.isEmpty()) BigDecimal.ZERO else BigDecimal(model.buyPrice)

        this.dailyHigh = if (model.dailyHigh.isEmpty()) BigDecimal.ZERO else BigDecimal(model.dailyHigh)
        this.dailyLow = if (model.dailyLow.isEmpty()) BigDecimal.ZERO else BigDecimal(model.dailyLow)
        this.lastClose = if (model.lastClose.isEmpty()) BigDecimal.ZERO else BigDecimal(model.lastClose)
        this.updateTimestamp = model.updateTime

        this.dailyChangeInValue = sellPrice.subtract(lastClose)
        // Result has scale 10, rounded with mode 2 (ceiling), as a fraction, not percent. Example:
        // sell 1.2500, lastClose 1.2000 gives value 0.0500 and 0.0416666667. A zero lastClose,
        // which an empty string yields, gives a percentage of zero.
        this.dailyChangeInPercentage = if (lastClose.signum() == 0) BigDecimal.ZERO else dailyChangeInValue.divide(lastClose, 10, 2)         // 日 涨跌幅度 的计算

        val tradeDataManager = TradeDataManager.shareManager()
        // Open prices never come from the model; if the manager holds no quote for the symbol,
        // open and open2 keep the values this object already had, which start at zero.
        tradeDataManager.quotations[symbol]?.let {
            this.open = it.open
            this.open2 = it.open2
        }
        this.dailyHigh2 = if (model.dailyHigh2.isEmpty()) BigDecimal.ZERO else BigDecimal(model.dailyHigh2)
        this.dailyLow2 = if (model.dailyLow2.isEmpty()) BigDecimal.ZERO else BigDecimal(model.dailyLow2)
        this.lastClose2 = if (model.lastClose2.isEmpty()) BigDecimal.ZERO else BigDecimal(model.lastClose2)
        // Same calculation as the first set, but from buyPrice. Example: buy 1.2490 and lastClose2
        // 1.2000 give 0.0490 and 0.0408333334 after rounding up.
        this.dailyChangeInValue2 = buyPrice.subtract(lastClose2)
        this.dailyChangeInPercentage2 = if (lastClose2.signum() == 0) BigDecimal.ZERO else dailyChangeInValue2.divide(lastClose2, 10, 2)         // 日 涨跌幅度 的计算
    }

    fun updateQuotationParam(quotation: QuotationInfo) {      // 行情价格更新 刷新内存价格
        // The previous prices must be saved before the next lines overwrite them; otherwise
        // oldBuyPrice and oldSellPrice would equal the new prices.
        oldBuyPrice = buyPrice
        oldSellPrice = sellPrice

        // symbol, type, open and the last-close fields are not copied. The change values are
        // copied from the source rather than computed again, so they can disagree with this
        // object's own lastClose.
        this.buyPrice = quotation.buyPrice
        this.sellPrice = quotation.sellPrice

        this.dailyChangeInPercentage = quotation.dailyChangeInPercentage  //   日涨跌百分比
        this.dailyChangeInValue = quotation.dailyChangeInValue  //    日 涨跌 值

        this.dailyHigh = quotation.dailyHigh  // 日最高价
        this.dailyLow = quotation.dailyLow  // 日最低价
        this.dailyChangeInPercentage2 = quotation.dailyChangeInPercentage2  //   日涨跌百分比
        this.dailyChangeInValue2 = quotation.dailyChangeInValue2  //    日 涨跌 值

        this.dailyHigh2 = quotation.dailyHigh2  // 日最高价
        this.dailyLow2 = quotation.dailyLow2  // 日最低价
        this.updateTimestamp = quotation.updateTimestamp
    }
}
