/*
 * Fills the minute chart's floating info panel with the time, the price and the change from a
 * previous close for one MinuteLineEntity. initView binds the inflated layout, and updateData
 * writes every text and color through that binding. The price and the change are both rounded to
 * the number of decimal places in the price's own string form. Their colors come from comparing
 * them with the previous close.
 */
package com.zalnotix.module.trade.widgets.chart

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetMinuteFloatViewBinding
import com.zalnotix.module.trade.market.model.MinuteLineEntity
import app.io.BigDecimalUtils
import app.action.MarketColorUtils
import app.util.NumberFormatter
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * ## Overview
 * Minute chart info window. Displays the time, price and change
 * that follow the crosshair in the minute chart
 *
 */
class MinuteFloatView : BaseChartFloatView {
    /**
     * Null until initView binds the layout; each write below uses a safe call, so updates on an
     * unbound view change nothing.
     */
    var binding: WidgetMinuteFloatViewBinding? = null

    constructor(context: Context) : super(context)

    /**
     * Initializes the layout
     */
    override fun initView(context: Context) {
        binding = WidgetMinuteFloatViewBinding.bind(
            inflate(
                context,
                R.layout.widget_minute_float_view, this
            )
        )
        // 255 * 85 / 100 uses integer math and gives alpha 216, a roughly 85 percent opaque
        // background.
        applyRoundedBackground(
            this,
            context,
            ColorUtils.setAlphaComponent(
                ContextCompat.getColor(context, R.color.ct_bg_pop),
                255 * 85 / 100
            )
        )

    }

    /**
     * Sets the corresponding data with the corresponding MinuteLineEntity
     *
     * @param entity                  Minute line Entity
     */
    fun updateData(entity: MinuteLineEntity?, preClose: Float?) {
        // A null entity leaves the panel showing whatever the previous call wrote.
        if (entity == null) return
        binding?.apply {
            tvTime.text = entity.dateStr //Time
        }
        // The scale of the price's string form sets the rounding for both price and change, e.g.
        // 12.5f gives "12.5" and one decimal place; a NaN or infinite price falls back to 0.
        val decimalPlaces = if (entity.price.isFinite()) BigDecimal(entity.price.toString()).scale() else 0
        // preClose must not be null; a null value throws here, after the time has already been
        // written.
        val preCloseValue: Float = preClose!!
        binding?.apply {
            val (priceText, priceColor) = if (entity.price.isFinite()) {
                val current = BigDecimal(entity.price.toString()).setScale(decimalPlaces, RoundingMode.HALF_UP)
                // The previous close is rounded to the price's scale before the comparison, so a
                // price of 12.5 against 12.46 counts as unchanged (12.5 vs 12.5) and gets
                // defColor.
                if (preCloseValue.isFinite()) {
                    val previous = BigDecimal(preCloseValue.toString()).setScale(decimalPlaces, RoundingMode.HALF_UP)
                    val status = BigDecimalUtils.compare(current, previous)
                    when {
                        status == 0 -> Pair(NumberFormatter.formatWithDefaults(current, false), defColor)
                        status > 0 -> Pair(NumberFormatter.formatWithDefaults(current, false), getUpColor())
                        else -> Pair(NumberFormatter.formatWithDefaults(current, false), getDownColor())
                    }
                } else {
                    Pair(NumberFormatter.formatWithDefaults(current, false), defColor)
                }
            } else {
                // A non-finite price shows a placeholder in the default color.
                Pair("--", defColor)
            }
            tvOpen.text = priceText
            tvOpen.setTextColor(priceColor)
        }


        // The change needs a finite, non-zero previous close and a finite price; otherwise both
        // values are null and shown as placeholders.
        val (volatility, volatilityPercentage) = if (preCloseValue.isFinite() && preCloseValue != 0f && entity.price.isFinite()) {
            val current = BigDecimal(entity.price.toString())
            val oldest = BigDecimal(preCloseValue.toString())
            val volatility = current.subtract(oldest).setScale(decimalPlaces, RoundingMode.HALF_UP)
            // The percentage is built from the already rounded change: price 12.5 and previous
            // close 12.0 give change 0.5, ratio 0.041667 at six places, then multiplied by 100.
            val volatilityPercentage = BigDecimalUtils.multiply(volatility.divide(oldest, 6, RoundingMode.HALF_UP), BigDecimal.valueOf(100))
            Pair(volatility, volatilityPercentage)
        } else {
            Pair(null, null)
        }

        val volatilityFunds = volatility ?: BigDecimal.ZERO
        if (volatility == null) {
            binding?.tvVolatilityFunds?.setTextColor(defColor)
            binding?.tvVolatilityFunds?.text = "--"
        } else if (volatilityFunds.compareTo(BigDecimal.ZERO) == 0) {
            binding?.tvVolatilityFunds?.setTextColor(defColor)
            binding?.tvVolatilityFunds?.text = NumberFormatter.formatWithDefaults(volatilityFunds, false)
        } else if (volatilityFunds > BigDecimal.ZERO) {
            binding?.tvVolatilityFunds?.setTextColor(MarketColorUtils.getRisingColor(context))
            // Only positive changes get an explicit plus sign; negative values keep the minus sign
            // from formatting.
            binding?.tvVolatilityFunds?.text = UiUtils.wrapRtlText("+${NumberFormatter.formatWithDefaults(volatilityFunds, false)}")
        } else {
            binding?.tvVolatilityFunds?.setTextColor(MarketColorUtils.getFallingColor(context))
            binding?.tvVolatilityFunds?.text = UiUtils.wrapRtlText(NumberFormatter.formatWithDefaults(volatilityFunds, false))
        }

        val volatilityPercentageFunds = volatilityPercentage ?: BigDecimal.ZERO
        if (volatilityPercentage == null) {
            binding?.tvVolatilityPercent?.setTextColor(defColor)
            binding?.tvVolatilityPercent?.text = "--"
        } else if (volatilityPercentageFunds.compareTo(BigDecimal.ZERO) == 0) {
            binding?.tvVolatilityPercent?.setTextColor(defColor)
            binding?.tvVolatilityPercent?.text = "${NumberFormatter.formatWithDefaults(volatilityPercentageFunds, false)}%"
        } else if (volatilityPercentageFunds > BigDecimal.ZERO) {
            binding?.tvVolatilityPercent?.setTextColor(MarketColorUtils.getRisingColor(context))
            // Unlike the change amount, a positive percentage gets no plus sign, only the trailing
            // percent sign.
            binding?.tvVolatilityPercent?.text = UiUtils.wrapRtlText("${NumberFormatter.formatWithDefaults(volatilityPercentageFunds, false)}%")
        } else {
            binding?.tvVolatilityPercent?.setTextColor(MarketColorUtils.getFallingColor(context))
            binding?.tvVolatilityPercent?.text = UiUtils.wrapRtlText("${NumberFormatter.formatWithDefaults(volatilityPercentageFunds, false)}%")
        }
    }
}
