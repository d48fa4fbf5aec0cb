/*
 * Holds one technical-index row (title, value, signal level) and turns its integer level into a
 * localized label plus a display color. Only levels -1 and 1 use the market falling and rising
 * colors; the other known levels use the stable text color.
 */
package com.zalnotix.module.trade.trade.model

import android.content.Context

import androidx.core.content.ContextCompat

import com.zalnotix.module.trade.R

import app.action.MarketColorUtils

data class InstrumentIndexInfo (
    val title: String,
    val value: String,
    private val level: Int,
    var isFirstIndex: Boolean = false,
    var isLastIndex: Boolean = false
) {
    /**
     * Any level outside -2..4 falls through the empty else branch and returns the placeholder "--"
     * with the stable color. For example, level 1 gives the opinion_up string in the rising color,
     * while level 2 gives over_buy in the stable color.
     */
    fun getIndexLevel(context: Context): Pair<String, Int> {
        var closeLevel = "--"
        val risingColor = MarketColorUtils.getRisingColor(context)
        val fallingColor = MarketColorUtils.getFallingColor(context)
        val stableColor = ContextCompat.getColor(context, R.color.ct_text_stable)
        // Starts as the stable color so that an unmatched level still returns a usable color.
        var color: Int = stableColor
        when (level) {
            -2 -> {
                closeLevel = context.resources.getString(R.string.over_sell)
                color = stableColor
            }
            -1 -> {
                closeLevel = context.resources.getString(R.string.opinion_down)
                color = fallingColor
            }
            0 -> {
                closeLevel = context.resources.getString(R.string.opinion_middle)
                color = stableColor
            }
            1 -> {
                closeLevel = context.resources.getString(R.string.opinion_up)
                color = risingColor
            }
            2 -> {
                closeLevel = context.resources.getString(R.string.over_buy)
                color = stableColor
            }
            3 -> {
                closeLevel = context.resources.getString(R.string.high_volatility)
                color = stableColor
            }
            4 -> {
                closeLevel = context.resources.getString(R.string.low_volatility)
                color = stableColor
            }
            else -> {
            }
        }
        return Pair(closeLevel, color)
    }
}
