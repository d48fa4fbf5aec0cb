/*
 * Shows a series as a trend line colored by direction, with a gradient fill and a dashed baseline
 * styled in the constructor. setTrendData loads a series and records it in lastData and lastState.
 * isDataChanged compares a new series against that record, so a caller can avoid reloading the
 * same data.
 */
package com.zalnotix.module.core.widgets.chart

import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.action.MarketColorUtils
import app.action.createGradientDrawable
import app.action.getIconColor
import app.action.getInverseIconColor
import app.util.ViewUtils
import com.zalnotix.module.core.R
import java.math.BigDecimal

class MiTrendView : MiLineChartView {

    /**
     * DEFAULT_STATE matches neither trend, so isDataChanged reports a change until setTrendData
     * has run once.
     */
    var lastState = DEFAULT_STATE

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both shorter constructors chain here, so this styling runs once. The super constructor has
     * already called initPaints, and onDraw applies lineWidth itself.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val lineWidthValue = ViewUtils.dimenToPixelSize(R.dimen.base1dp).toFloat()
        val lineOffsetValue = ViewUtils.dimenToPixelSize(R.dimen.base2dp).toFloat()
        lineWidth = lineWidthValue
        // Each dash and each gap is the 2dp dimension long, and the 1dp dimension is the phase.
        dashPathEffect = DashPathEffect(floatArrayOf(lineOffsetValue, lineOffsetValue), lineWidthValue)
        dashLineWidth = lineWidthValue
        dashLineColor = ContextCompat.getColor(context,R.color.ct_line_split_2)
        noDataTextColor = ContextCompat.getColor(context,R.color.ct_text_h3)
    }

    val lastData = arrayListOf<BigDecimal>()
    fun isDataChanged(data: List<BigDecimal>, isUpTrend: Boolean): Boolean {
        // This returns false only for the same trend and a non-empty series whose first and last
        // values match by compareTo, so 1.0 and 1.00 count as equal.
        if (lastState == if (isUpTrend) UP_TREND else DOWN_TREND) {
            try {
                // only size and both end values are compared
                if (lastData.isNotEmpty() && data.isNotEmpty() && lastData.size == data.size &&
                    lastData.first().compareTo(data.first()) == 0 &&
                    lastData.last().compareTo(data.last()) == 0
                ) {
                    return false
                }
            } catch (e: Exception) {
                // any failure counts as changed data
            }
        }
        return true
    }

    fun setTrendData(data: List<BigDecimal>, isUpTrend: Boolean,  baseLine: BigDecimal?) {
        // An empty series is ignored, leaving the previous chart, lastState and lastData in place.
        if (data.isEmpty()) return

        lastState = if (isUpTrend) UP_TREND else DOWN_TREND

        val alphaColor = MarketColorUtils.getAlphaColor(context,isUpTrend)
        lineColor = alphaColor

        fillDrawable = if (isUpTrend) {
            createGradientDrawable(getInverseIconColor(), listOf(0.3f,0.0001f), GradientDrawable.Orientation.TOP_BOTTOM)
        }else{
            createGradientDrawable(getIconColor(), listOf(0.3f, 0.0001f), GradientDrawable.Orientation.TOP_BOTTOM)
        }

        mData.clear()
        mData.addAll(data)
        referenceValue = baseLine?.toFloat()

        updateRange()
        // lastData is recorded as a separate list after the chart is updated, so later changes to
        // the caller's list do not affect isDataChanged.
        lastData.clear()
        lastData.addAll(data)
    }

    companion object {
        private const val DEFAULT_STATE = -1
        const val DOWN_TREND = 0

        private const val UP_TREND = 1
    }
}
