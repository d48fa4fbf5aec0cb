package com.zalnotix.module.core.model

import android.text.TextUtils
import java.math.BigDecimal

/**
 * Strategy Content
 */
data class StrategyContent(

    val dailyChangeInPercentage: String?,
    /**
     * Strategy content
     */
    val description: String,
    /**
     *    Strategy trading direction.
     */
    val direction: String,
    /**
     *    Strategy period
     */
    val period: String,
    /**
     * Strategy varieties
     */
    val symbol: String,
    /**
     * Strategy varieties
     */
    val symbolName: String,
    /**
     *    Time of strategy creation
     */
    val time: Int,
    /**
     * Strategy title
     */
    val title: String,

    val image: String,

    val darkImage: String

) {

    /**
     * Trading varieties, falling back to the symbol when no name is set
     */
    val localSymbolName: String get() = if (symbolName.isEmpty()) symbol else symbolName

    /**
     * Strategy-related commodity percentage, zero when empty
     */
    val dailyChangeInPercentageDecimal get() = BigDecimal(if (TextUtils.isEmpty(dailyChangeInPercentage)) "0" else dailyChangeInPercentage)

}
