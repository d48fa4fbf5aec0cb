/*
 * Turns seek bar progress into a predicted price for PredictPlProgressView: the thumb position
 * update is posted to the view, and the price is derived from its bounds, shown in tvCurrentPrice
 * and passed to valueChangeListener.
 */
package com.zalnotix.module.trade.widgets

import android.widget.SeekBar
import app.util.NumberFormatter
import java.math.BigDecimal
import java.math.RoundingMode

class PredictPlSeekBarListener(private val progressView: PredictPlProgressView) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val binding = progressView.binding
        if (null != binding) {
            // Posted so updatePosition runs from the view's message queue after this progress
            // callback returns.
            progressView.post { progressView.updatePosition(progress) }
        }
        // Both ends map to the exact bounds, anything between to a percentage of the range between them
        val newPrice = when (progress) {
            // Example: minPrice 0, maxPrice 200, progress 25, priceScale 2 gives 0 + 200 × 25 × 0.01 = 50.00.
            0 -> progressView.lowerBound
            100 -> progressView.upperBound
            else -> progressView.upperBound?.subtract(progressView.lowerBound ?: BigDecimal.ZERO)
                ?.multiply(progress.toBigDecimal())
                ?.multiply(BigDecimal("0.01"))
                ?.add(progressView.lowerBound ?: BigDecimal.ZERO)
                ?.setScale(progressView.priceScale, RoundingMode.HALF_UP)
        }
        // newPrice is null when the bound it depends on is null (lowerBound at 0, upperBound
        // otherwise), and then neither the label nor the listener is updated.
        if (null != newPrice) {
            if (null != binding) binding.tvCurrentPrice.text = NumberFormatter.formatWithDefaults(
                newPrice, false
            )
            if (null != progressView.valueChangeListener) progressView.valueChangeListener!!.invoke(newPrice)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
