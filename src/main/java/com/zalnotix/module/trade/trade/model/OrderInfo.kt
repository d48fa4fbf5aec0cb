/*
 * Holds one trading order as a serializable record with mutable fields and defaults, and derives
 * display values from it. Price getters read live buy and sell quotes by instrumentSymbol from the
 * shared TradeDataManager on every access, so their results change as quotes update. The order's
 * prices are rounded to the current sell quote's scale. assembleCompanyEvents prepares this
 * order's company events for display, and quantityStr caches the instrument's lot scale on the
 * object after its first use.
 */
package com.zalnotix.module.trade.trade.model

import servicelocator.AppUtils
import app.util.NumberFormatter
import order.OrderDirection
import order.OrderPriceType
import order.OrderStatus
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import kotlin.math.max

/**
 * Nullable prices and pips mean the value is not set. The three price-string getters show a null
 * price as "--".
 */
data class OrderInfo(
        var subType: String = "",
        var orderId: String = "",
        var orderNo: String = "",
        var instrumentName: String = "",
        var instrumentSymbol: String = "",
        var volume: BigDecimal = BigDecimal(0),
        var type: OrderDirection = OrderDirection.UNKNOWN,
        var status: OrderStatus = OrderStatus.UNKNOWN,
        var profitOrLoss: BigDecimal = BigDecimal(0),
        var netProfitOrLoss: BigDecimal = BigDecimal(0),
        var overnightFunding: BigDecimal = BigDecimal(0),
        var orderPrice: BigDecimal = BigDecimal(0),
        var orderValue: String = "",
        var orderDatetime: String = "",
        var openingPrice: BigDecimal = BigDecimal(0),
        var openingValue: String = "",
        var openingDatetime: String = "",
        var closePrice: BigDecimal = BigDecimal(0),
        var closeValue: String = "",
        var closeDatetime: String = "",
        var reason: String = "",
        var cancelReasonCode: Int = 0,
        var clientPrice: BigDecimal = BigDecimal(0),
        var clientPriceType: String = "",
        var maintenanceMargin: BigDecimal = BigDecimal(0),
        var margin: BigDecimal = BigDecimal(0),
        var takeProfitPrice: BigDecimal? = null,
        var stopLossPrice: BigDecimal? = null,
        var trailingStopLossPrice: BigDecimal? = null,
        var expiryDateTime: String = "",
        var quantity: BigDecimal = BigDecimal(0),
        var currencyCode: String = "",
        var currencySymbol: String = "",
        var tradingStopLoss: String = "",
        var expiryDatetime: String = "",
        var currentBuyPrice: BigDecimal = BigDecimal(0),
        var currentSellPrice: BigDecimal = BigDecimal(0),
        var orderPriceType: OrderPriceType? = null,
        var trailingStopLossPips: BigDecimal? = null,
        var companyEvents: MutableList<CompanyEventInfo> = ArrayList(),
        var leverage: BigDecimal = BigDecimal(0),
        var cancelSlTp: Int = -1,
        var expireTime: Long? = null,

        var autoCloseTime: Long? = null,
) : Serializable {
    // Drops events whose event code is 9, 10 or 11 and returns the rest in a new list. The kept
    // items are the same objects held in companyEvents, so the fields set here also change the
    // entries in companyEvents.
    fun assembleCompanyEvents(occurPeriod: Int, stockName: String, instrumentInfo: InstrumentInfo): MutableList<CompanyEventInfo> {
        val newEvents = companyEvents.filterNot {
            it.event == 9 || it.event == 10 || it.event == 11
        }.toMutableList()
        newEvents.forEach {
            it.occurPeriod = occurPeriod
            it.stockName = stockName
            // Only for instrument type "indices" (any letter case) with a non-empty perDividend,
            // the value is multiplied by lotSize and kept at perDividend's own scale. For example,
            // "0.25" with lotSize 10 becomes "2.50". Any other event keeps perDividend unchanged.
            it.finalPerDividend = if (instrumentInfo.type.equals("indices", true) && it.perDividend.isNotEmpty()) {
                val perDividend: BigDecimal = BigDecimal(it.perDividend)
                val scale = perDividend.scale()
                perDividend.multiply(instrumentInfo.lotSize).setScale(scale, RoundingMode.HALF_UP).toPlainString()
            } else {
                it.perDividend
            }
            // 可能会有 perCurrency 为空的情况,针对这种情况赋一下值
            it.perCurrencyCode = it.currency ?: instrumentInfo.currencyCode
            // Uses the order's currencyCode, not the event's currency.
            it.dividendCurrencyCode = currencyCode
        }
        return newEvents
    }


    // Falls back to zero when the manager has no quotation for instrumentSymbol.
    val buyPrice: BigDecimal
        get() = TradeDataManager.shareManager().quotations[instrumentSymbol]?.buyPrice ?: BigDecimal(0)

    val sellPrice: BigDecimal
        get() = TradeDataManager.shareManager().quotations[instrumentSymbol]?.sellPrice ?: BigDecimal(0)

    // Uses the sell quote's scale for rounding. With sell price 1.23456 (scale 5), a closePrice of
    // 1.2 gives 1.20000. With no quote the scale is 0, so 1.6 rounds half-up to 2.
    val closePriceBigDecimal: BigDecimal
        get() = closePrice.setScale(sellPrice.scale(), RoundingMode.HALF_UP)

    val openPriceBigDecimal: BigDecimal
        get() = openingPrice.setScale(sellPrice.scale(), RoundingMode.HALF_UP)

    val orderPriceBigDecimal: BigDecimal
        get() = orderPrice.setScale(sellPrice.scale(), RoundingMode.HALF_UP)

    // Declared outside the constructor, so equals, hashCode and copy ignore it, and a copied order
    // looks the lot scale up again.
    private var instrumentScale: Int? = null
    val quantityStr: String
        get() {
            if (instrumentScale == null) {
                // lot scale is looked up lazily on first use, falling back to 2
                var value = TradeDataManager.shareManager().getInstrumentInfo(instrumentSymbol)
                instrumentScale = if (value != null) value.lotScale else 2
            }
            // Takes the larger of the quantity's scale from AppUtils and the lot scale, so the
            // shown decimals never drop below the lot scale.
            val fixScale = instrumentScale?.let {
                max(AppUtils.getScale(quantity), it)
            }
            return NumberFormatter.formatWithScale(
                    quantity,
                    false,
                    fixScale ?: AppUtils.getScale(quantity)
            )
        }

    // True only when both a nonzero cancel code and a non-empty reason are present. The defaults,
    // 0 and "", give false.
    fun notManualCancel(): Boolean {
        return cancelReasonCode != 0 && reason.isNotEmpty()
    }


    // Rounds half-up to the sell quote's scale. For example, with a sell price scale of 3, a stop
    // loss of 1.23456 shows as 1.235.
    val stopLossPriceString: String
        get() {
            return stopLossPrice?.let {
                NumberFormatter.formatRounded(
                        it,
                        sellPrice.scale(),
                        RoundingMode.HALF_UP,
                        false
                )
            } ?: "--"
        }

    // Same null and rounding rule as stopLossPriceString.
    val takeProfitPriceString: String
        get() {
            return takeProfitPrice?.let {
                NumberFormatter.formatRounded(
                        it,
                        sellPrice.scale(),
                        RoundingMode.HALF_UP,
                        false
                )
            } ?: "--"
        }

    // Same null and rounding rule as stopLossPriceString. It formats trailingStopLossPrice and
    // does not use trailingStopLossPips.
    val trailingStopLossPriceString: String
        get() {
            return trailingStopLossPrice?.let {
                NumberFormatter.formatRounded(
                        it,
                        sellPrice.scale(),
                        RoundingMode.HALF_UP,
                        false
                )
            } ?: "--"
        }


}
