/*
 * Holds one trading strategy's price levels (three resistances, a pivot, three supports) and
 * derives order-form prices from them without changing any state. Every resolver passes levels
 * through isValidStrategyPrice, so null or non-positive levels are skipped. The stop-loss and
 * take-profit display resolvers return a caller-supplied price first, unchanged. The other
 * resolvers need a non-null current price and return a level only when it lies on the expected
 * side of that price for the buy or sell direction.
 */
package com.zalnotix.module.core.model.info

import java.math.BigDecimal

/**
 * 交易策略详情信息模型
 */
data class StrategyDetailsInfo(
    /** 策略标识ID */
    var id: Long? = null,
    /** 交易标的代码 */
    var symbol: String? = null,
    /** 交易标的名称 */
    var symbolName: String? = null,
    /** 策略标题 */
    var title: String? = null,
    /** 策略摘要描述 */
    var description: String? = null,
    /** 深色图片链接 */
    var darkImage: String? = null,
    /** 图片链接 */
    var image: String? = null,
    /** 策略周期 */
    var period: String? = null,
    /** 策略时间戳 */
    var time: Long? = null,
    /** 策略方向 */
    var direction: String? = null,
    /** 策略正文内容 */
    var content: String? = null,
    /**
     * 第 3 组阻力价位
     */
    var resistance3: BigDecimal? = null,
    /**
     * 第 2 组阻力价位
     */
    var resistance2: BigDecimal? = null,
    /**
     * 第 1 组阻力价位
     */
    var resistance1: BigDecimal? = null,
    /** 支撑&阻力参考价 */
    var pivot: BigDecimal? = null,
    /**
     * 第 1 组支撑价位
     */
    var support1: BigDecimal? = null,
    /**
     * 第 2 组支撑价位
     */
    var support2: BigDecimal? = null,
    /**
     * 第 3 组支撑价位
     */
    var support3: BigDecimal? = null
) {

    /**
     * 校验单个策略价格是否可用；
     * 只有非空且 `> 0` 的价格才视为可用
     */
    private fun isValidStrategyPrice(price: BigDecimal?): Boolean {
        // The comparison uses compareTo, so scale is ignored and a value such as 0.00 is rejected
        // like zero.
        return price != null && price > BigDecimal.ZERO
    }

    /**
     * 解析待成交展示价；
     * pivot 可用时返回 pivot，否则返回 null。
     */
    fun resolvePendingDisplayPrice(): BigDecimal? = pivot.takeIf { isValidStrategyPrice(it) }

    /**
     * 解析待成交价格；
     * 买入时当前价低于 pivot、卖出时当前价不低于 pivot 才返回 pivot。
     */
    fun resolvePendingPrice(currentPrice: BigDecimal?, isBuy: Boolean): BigDecimal? {
        val currentValue = currentPrice ?: return null
        val pivotPrice = pivot.takeIf { isValidStrategyPrice(it) } ?: return null
        // compareTo treats 100 and 100.00 as equal. With a pivot of 100, a current price of 99
        // gives -1, so a buy gets 100. A current price of 100 gives 0, so a buy gets null and a
        // sell gets 100.
        val comparison = currentValue.compareTo(pivotPrice)
        return if (isBuy) {
            pivotPrice.takeIf { comparison < 0 }
        } else {
            pivotPrice.takeIf { comparison >= 0 }
        }
    }

    /**
     * 解析止损展示价；
     * 已有止损价优先，否则按方向取可用的 support1 或 resistance1。
     */
    fun resolveStopLossDisplayPrice(stopLossPrice: BigDecimal?, isBuy: Boolean): BigDecimal? {
        // Only the fallback level is validated; a non-null stopLossPrice is passed through even if
        // it is zero or negative.
        return stopLossPrice ?: (if (isBuy) support1 else resistance1).takeIf { isValidStrategyPrice(it) }
    }

    /**
     * 解析带入到表单的止损价；
     * 买入取低于当前价的 support1，卖出取高于当前价的 resistance1。
     */
    fun resolveStopLossPrice(currentPrice: BigDecimal?, isBuy: Boolean): BigDecimal? {
        val currentValue = currentPrice ?: return null
        return if (isBuy) {
            val support = support1.takeIf { isValidStrategyPrice(it) } ?: return null
            // The check is strict. For a buy with support1 at 95, a current price of 100 yields
            // 95, while a current price of 95 yields null.
            support.takeIf { currentValue > it }
        } else {
            val resistance = resistance1.takeIf { isValidStrategyPrice(it) } ?: return null
            resistance.takeIf { currentValue < it }
        }
    }

    /**
     * 解析止盈展示价；
     * 已有止盈价优先，否则按方向取可用的 resistance3 或 support3。
     */
    fun resolveTakeProfitDisplayPrice(takeProfitPrice: BigDecimal?, isBuy: Boolean): BigDecimal? {
        return takeProfitPrice ?: (if (isBuy) resistance3 else support3).takeIf { isValidStrategyPrice(it) }
    }

    /**
     * 解析带入到表单的止盈价；
     * 按方向依次尝试 resistance2/resistance3 或 support2/support3，无可用位则返回 null。
     */
    fun resolveTakeProfitPrice(currentPrice: BigDecimal?, isBuy: Boolean): BigDecimal? {
        val currentValue = currentPrice ?: return null
        return if (isBuy) {
            // resistance3 is tried only when resistance2 is missing, non-positive or not above the
            // current price. For example, with a current price of 105, resistance2 at 104 and
            // resistance3 at 110, the result is 110.
            resistance2.takeIf { isValidStrategyPrice(it) && currentValue < it }
                ?: resistance3.takeIf { isValidStrategyPrice(it) && currentValue < it }
        } else {
            // This mirrors the buy branch: the first of support2 or support3 that is strictly
            // below the current price wins.
            support2.takeIf { isValidStrategyPrice(it) && currentValue > it }
                ?: support3.takeIf { isValidStrategyPrice(it) && currentValue > it }
        }
    }
}
