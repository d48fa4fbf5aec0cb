/*
 * Holds one product's strategies for up to three periods and picks a default by fixed priority:
 * INTRADAY, then ST, then MT.
 */
package com.zalnotix.module.trade.trade.model

import android.content.Context
import com.zalnotix.module.trade.R
import java.io.Serializable

/**
 * 策略详情信息
 */

data class StrategyDetailInfo(
    //产品代码
    var symbol: String,
    var symbolName: String,
    var ST: InnerStrategy? = null,
    var MT: InnerStrategy? = null,
    var INTRADAY: InnerStrategy? = null
) : Serializable {
    /**
     * Only preference, alternative and technology may be null.
     */
    data class InnerStrategy(
        var preference: String?,
        var alternative: String?,//备用策略
        var technology: String?,
        var direction: String,//方向
        var title: String,//标题
        var time: String//时间
    ) : Serializable

    /**
     * 按 INTRADAY、ST、MT 的顺序获取默认策略
     */
    fun getDefaultStrategyType(): InnerStrategy? {
        // Same order as getDefaultTipTypeStr, so the strategy and its label name the same period;
        // with only ST and MT set, ST wins.
        return when {
            INTRADAY != null -> INTRADAY
            ST != null -> ST
            MT != null -> MT
            else -> null
        }
    }
    /**
     * 获取默认策略周期的提示文字
     */
    fun getDefaultTipTypeStr(context: Context): String {
        // Empty string when no period is set.
        return when{
            INTRADAY != null -> context.getString(R.string.strategy_period_intraday)
            ST != null -> context.getString(R.string.strategy_period_st)
            MT != null -> context.getString(R.string.strategy_period_mt)
            else -> ""
        }
    }

    fun isStrategyEmpty(): Boolean {
        // When true, getDefaultStrategyType returns null.
        return ST == null && MT == null && INTRADAY == null
    }
}
