/*
 * Holds one symbol's trading strategies for three periods (intraday, short and medium) and derives
 * stop-loss and take-profit prices from a strategy's support and resistance levels. The outer
 * class picks a default period in the fixed order intraday, short, medium, and can return the
 * matching localized label. InnerStrategy checks each candidate level against the current price
 * before returning it.
 */
package com.zalnotix.module.trade.trade.model

import android.content.Context
import com.zalnotix.module.trade.R
import java.io.Serializable
import java.math.BigDecimal

/**
 * Used for the positivity check. BigDecimal comparison ignores scale, so a level of 0.00 is also
 * rejected.
 */
private val ZERO_BIG_DECIMAL = BigDecimal("0")

data class StrategyPeriodInfo(
    // 产品编码
    var symbol: String? = null,
    // 产品名
    var symbolName: String? = null,
    // 短周期
    var ST: InnerStrategy? = null,
    // 中周期
    var MT: InnerStrategy? = null,
    // 日内
    var INTRADAY: InnerStrategy? = null,
) : Serializable {
    fun getDefaultStrategyType(): InnerStrategy? {
        return when {
            INTRADAY != null -> INTRADAY
            ST != null -> ST
            MT != null -> MT
            else -> null
        }
    }

    // Uses the same priority as getDefaultStrategyType, so the label always names the strategy
    // returned there. Returns an empty string when no period is set.
    fun getDefaultTipTypeStr(context: Context): String {
        return when {
            INTRADAY != null -> context.getString(R.string.strategy_period_intraday)
            ST != null -> context.getString(R.string.strategy_period_st)
            MT != null -> context.getString(R.string.strategy_period_mt)
            else -> ""
        }
    }

    fun isStrategyEmpty(): Boolean {
        return ST == null &&
            MT == null &&
            INTRADAY == null
    }

    data class InnerStrategy(
        var id: String? = null,
        // 趋势偏好标题
        var title: String? = null,
        // 趋势偏好描述
        var description: String? = null,
        // 趋势偏好 深色模式 图片
        var darkImage: String? = null,
        // 趋势偏好 浅色模式 图片
        var image: String? = null,
        // 前市场方向
        var direction: String? = null,
        // 策略
        var preference: String? = null,
        // 备用方案
        var alternative: String? = null,
        // 技术指标
        var technology: String? = null,
        // 有效时间
        var time: String? = null,
        // 阻力位3
        var resistance3: BigDecimal? = null,
        // 阻力位2
        var resistance2: BigDecimal? = null,
        // 第一阻力位
        var resistance1: BigDecimal? = null,
        // 均值
        var pivot: BigDecimal? = null,
        // 第一支撑位
        var support1: BigDecimal? = null,
        // 支撑位2
        var support2: BigDecimal? = null,
        // 支撑位3
        var support3: BigDecimal? = null,
    ) : Serializable {
        private fun BigDecimal?.isValidStrategyPrice(
            currentPrice: BigDecimal,
            isGreaterThanCurrent: Boolean,
        ): Boolean {
            // A null, zero or negative level is never a usable price.
            if (this == null || this > ZERO_BIG_DECIMAL == false) {
                return false
            }
            // With isGreaterThanCurrent true, current 100 and level 105, compareTo is negative, so
            // the level is valid.
            val compareResult = currentPrice.compareTo(this)
            return if (isGreaterThanCurrent) {
                compareResult < 0
            } else {
                compareResult > 0
            }
        }

        /**
         * A buy uses support1 only if it is below the current price. A sell uses resistance1 only
         * if it is above it. There is no fallback to other levels. For example, a buy at 100 with
         * support1 95 gives 95, but support1 102 gives null.
         */
        fun resolveStopLossPrice(
            currentPrice: BigDecimal?,
            isBuy: Boolean,
        ): BigDecimal? {
            currentPrice ?: return null
            return if (isBuy) {
                support1.takeIf { it.isValidStrategyPrice(currentPrice, false) }
            } else {
                resistance1.takeIf { it.isValidStrategyPrice(currentPrice, true) }
            }
        }

        /**
         * The first-level prices are never used here. A buy tries resistance2 and then
         * resistance3, and a sell tries support2 and then support3. The result is null if no level
         * lies on the correct side of the price.
         */
        fun resolveTakeProfitPrice(
            currentPrice: BigDecimal?,
            isBuy: Boolean,
        ): BigDecimal? {
            currentPrice ?: return null
            return if (isBuy) {
                resistance2.takeIf { it.isValidStrategyPrice(currentPrice, true) }
                    ?: resistance3.takeIf { it.isValidStrategyPrice(currentPrice, true) }
            } else {
                support2.takeIf { it.isValidStrategyPrice(currentPrice, false) }
                    ?: support3.takeIf { it.isValidStrategyPrice(currentPrice, false) }
            }
        }
    }
}
