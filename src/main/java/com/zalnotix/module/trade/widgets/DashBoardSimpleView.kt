/*
 * Draws a compact sentiment gauge: a dial image chosen by MarketColorUtils.colorType and a pointer
 * rotated by the first count minus the third. The dial is set in init and again on each
 * setCountData call, so a colour-type change shows up on the next update. The middle count of the
 * triple is not used here.
 */
package com.zalnotix.module.trade.widgets

import app.util.ViewUtils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import app.action.MarketColorUtils
import com.zalnotix.module.base.utils.UiUtils.isRtlView
import com.zalnotix.module.base.utils.UiUtils.mirrorViewIfRtl
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetIndexDashboardSimpleBinding

class DashBoardSimpleView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    private val binding: WidgetIndexDashboardSimpleBinding?

    @DrawableRes
    private fun getDashBoard(): Int {  return when (MarketColorUtils.colorType) {
        // colorType values 1 to 3 get their own dial, and any other value gets the default one.
        1 -> R.drawable.ic_board_gr1
        2 -> R.drawable.ic_board_gr2
        3 -> R.drawable.ic_board_gr3
        else -> R.drawable.ic_board_gr
    }}

    init {
        val view = View.inflate(context, R.layout.widget_index_dashboard_simple, this)
        binding = WidgetIndexDashboardSimpleBinding.bind(view)
        binding?.let {
            it.ivDashLine.apply {
                setImageResource(getDashBoard())
                // colorMode 1 flips the dial horizontally before RTL mirroring is applied.
                // setCountData does not reapply this flip.
                scaleX = if (MarketColorUtils.colorMode == 1) -1f else 1f
                mirrorViewIfRtl(this)
            }
        }
    }

    fun setCountData(countTriple: Triple<Int, Int, Int>) {
        val dashboard = getDashBoard()
        binding?.let {
            val ivDashLine = it.ivDashLine
            val ivPointer = it.ivPointer
            val pointerX = ivPointer.x
            val pointerY = ivPointer.y
            ivDashLine.setImageResource(dashboard)
            mirrorViewIfRtl(ivDashLine)
            // Only first minus third drives the pointer, and second is ignored.
            val countDiff = countTriple.first - countTriple.third
            ivPointer?.let { ptr ->
                val radius = ViewUtils.dimenToPixelSize(R.dimen.base5dp) / 2f
                ptr.pivotX = radius
                ptr.pivotY = ViewUtils.dimenToPixelSize(R.dimen.base34dp).toFloat() - radius
                // 6.92 degrees per unit with no clamp: a difference of 5 gives 34.6, and -3 gives
                // -20.76. RTL negates the angle.
                val rotation = 6.92f * countDiff.toFloat()
                ptr.rotation = if (isRtlView(this@DashBoardSimpleView)) -1 * rotation else rotation
            }
        }
    }

}
