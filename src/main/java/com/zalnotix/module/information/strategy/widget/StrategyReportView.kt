/*
 * Builds a rounded, flat card from the same widget_strategy_report layout, paints its title text
 * with a two-colour gradient, tints its arrow and opens a trade tip when the card is tapped.
 */
package com.zalnotix.module.information.strategy.widget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.cardview.R
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.util.ViewUtils
import com.zalnotix.module.information.R.color
import com.zalnotix.module.information.R.dimen
import com.zalnotix.module.information.R.layout
import com.zalnotix.module.information.databinding.WidgetStrategyReportBinding
import com.zalnotix.module.trade.widgets.TradeTipClickListener

class StrategyReportView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.cardViewStyle
) : CardView(context, attrs, defStyleAttr) {
    init {
        radius = ViewUtils.dimenToPixelSize(dimen.base12dp).toFloat()
        elevation = 0f
        val binding = WidgetStrategyReportBinding.bind(View.inflate(context, layout.widget_strategy_report, this))
        binding?.let {
            val start = ContextCompat.getColor(context, color.strategy_report_title_text_color_start)
            val end = ContextCompat.getColor(context, color.strategy_report_title_text_color_end)
            val tv = it.tvTitle
            // The gradient is sized to the title as it is inflated; if the text is changed later,
            // the gradient no longer spans it.
            val width = tv.paint.measureText(tv.text.toString())
            // The gradient runs from (0,0) to (text width, text size), and CLAMP keeps the end
            // colours beyond that span; for example, a 200px-wide title at 40px size blends
            // diagonally across 200 by 40 pixels.
            val shader = LinearGradient(0f, 0f, width, tv.textSize,
                    intArrayOf(start, end), null, Shader.TileMode.CLAMP)

            // A shader on the paint overrides the text colour, and invalidate redraws the title
            // with it.
            tv.paint.shader = shader
            tv.invalidate()
            binding.ivArrow.setColorFilter(ContextCompat.getColor(context, color.strategy_report_content_text_color))
        }
        // The whole card is the click target, not only the title or the arrow.
        setOnClickListener(TradeTipClickListener(context, 1))
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

}
