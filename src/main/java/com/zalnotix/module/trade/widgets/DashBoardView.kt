/*
 * Builds the full sentiment gauge: a dial chosen by MarketColorUtils.colorType, a verdict label, a
 * count label for each of up, middle and down, and a rotating pointer. setCountData reads the
 * triple as (up, middle, down). Up minus down picks the verdict and its colour, and also sets the
 * pointer angle. The dial's mirroring is decided once in init from colorMode and layout direction.
 */
package com.zalnotix.module.trade.widgets

import app.util.ViewUtils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.action.MarketColorUtils
import com.zalnotix.module.base.utils.UiUtils.isRtlView
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetIndexDashboardBinding

class DashBoardView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    val binding: WidgetIndexDashboardBinding?

    @DrawableRes
    private fun getDashBoard(): Int {
        // colorType values 1 to 3 get their own dial, and any other value gets the default one.
        return when (MarketColorUtils.colorType) {
            1 -> R.drawable.ic_board_gr1
            2 -> R.drawable.ic_board_gr2
            3 -> R.drawable.ic_board_gr3
            else -> R.drawable.ic_board_gr
        }
    }

    init {
        val inflate = View.inflate(context, R.layout.widget_index_dashboard, this)
        binding = WidgetIndexDashboardBinding.bind(inflate)
        binding?.let {
            val ivDashLine = it.ivDashLine
            ivDashLine.apply {
                setImageResource(getDashBoard())
                val isRtl = isRtlView(ivDashLine)
                // Acts as an XOR: a non-zero colorMode in LTR, or colorMode 0 in RTL, gives -1
                // (flipped). The other two combinations give 1.
                scaleX = when (MarketColorUtils.colorMode != 0) {
                    true -> if (isRtl) 1f else -1f
                    false -> if (isRtl) -1f else 1f
                }
            }
        }
    }

    fun setCountData(countTriple: Triple<Int, Int, Int>) {
        binding?.let {
            val tvOpinionDown = it.tvOpinionDown
            val tvOpinionUp = it.tvOpinionUp
            val tvDirection = it.tvDirection
            // The verdict is up when up exceeds down by more than 2, for example 7 against 4. It
            // is down when the gap is below -2. Gaps from -2 to 2 inclusive, for example 5 against
            // 3, show the stable middle colour.
            val res = when {
                countTriple.first - countTriple.third > 2 -> {
                    Pair(R.string.opinion_up, MarketColorUtils.getRisingColor(context))
                }
                countTriple.first - countTriple.third < -2 -> {
                    Pair(
                        R.string.opinion_down,
                        MarketColorUtils.getFallingColor(context)
                    )
                }
                else -> {
                    Pair(
                        R.string.opinion_middle,
                        ContextCompat.getColor(context, R.color.ct_text_stable)
                    )
                }
            }
            tvDirection.text = context.getString(res.first)
            tvDirection.setTextColor(res.second)
            // Each label pairs a fixed word with its raw count. The up and down labels always use
            // the rising and falling colours, whatever the verdict.
            tvOpinionUp.text =
                context.getString(R.string.opinion_up) + " " + countTriple.first
            tvOpinionDown.text =
                context.getString(R.string.opinion_down) + " " + countTriple.third
            tvOpinionUp.setTextColor(MarketColorUtils.getRisingColor(context))
            tvOpinionDown.setTextColor(MarketColorUtils.getFallingColor(context))

            val isRtl = isRtl()
            binding.tvOpinionMiddle.text =
                context.getString(R.string.opinion_middle) + " " + countTriple.second

            val ivPointer = it.ivPointer
            // The pivot is at base5dp across and base44dp down, so the pointer turns near its
            // lower end.
            ivPointer.pivotX =  ViewUtils.dimenToPixelSize(R.dimen.base5dp).toFloat()
            ivPointer.pivotY = ViewUtils.dimenToPixelSize(R.dimen.base44dp).toFloat()
            val countDiff = countTriple.first - countTriple.third
            // 6.92 degrees per unit of up minus down, with no clamp. For example, 4 gives 27.68.
            // RTL negates the angle.
            val rotation = 6.92f * countDiff.toFloat()
            ivPointer.rotation = if (isRtl) -rotation else rotation
        }
    }
}
