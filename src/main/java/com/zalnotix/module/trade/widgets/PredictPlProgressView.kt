package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ViewUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetPredictPlProgressBinding
import java.math.BigDecimal

/**
 * There is only a constructor that takes an AttributeSet, so this view is built from layout XML.
 */
class PredictPlProgressView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {
    val binding = WidgetPredictPlProgressBinding.bind(View.inflate(context, R.layout.widget_predict_pl_progress, this))
    private var displayMode = 2

    private val largeSpacing = ViewUtils.dimenToPixelSize(R.dimen.base38dp)
    private val smallSpacing = ViewUtils.dimenToPixelSize(R.dimen.base20dp)
    var valueChangeListener: ((BigDecimal) -> Unit)? = null

    var lowerBound: BigDecimal? = null
    var upperBound: BigDecimal? = null
    /** The scale a slider price is rounded to (the dialog sets the open price's scale). */
    var priceScale: Int = 2

    init {
        // Seek bar changes go to PredictPlSeekBarListener, which is given this view.
        binding?.topSeekbar?.setOnSeekBarChangeListener(PredictPlSeekBarListener(this))
    }

    /**
     * Moves the price label (rlPriceRoot) over the seek bar's thumb for [progress], kept inside
     * this view: at 0 it sits at the track's start, at the bar's max at its end.
     */
    fun updatePosition(progress: Int) {
        val seekBar = binding.topSeekbar
        val track = seekBar.width - seekBar.paddingStart - seekBar.paddingEnd
        val thumbX = seekBar.left + seekBar.paddingStart + track * progress / seekBar.max.coerceAtLeast(1)
        val label = binding.rlPriceRoot
        val x = (thumbX - label.width / 2f).coerceIn(0f, (width - label.width).coerceAtLeast(0).toFloat())
        label.translationX = x - label.left
    }
}
