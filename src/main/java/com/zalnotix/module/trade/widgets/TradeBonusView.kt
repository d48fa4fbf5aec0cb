/*
 * A banner that inflates widget_trade_bonus into itself with a rounded background and 9dp top and
 * bottom padding; tapping its close icon hides the whole banner.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ViewUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetTradeBonusBinding

class TradeBonusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val binding =
        WidgetTradeBonusBinding.bind(View.inflate(context, R.layout.widget_trade_bonus, this))

    init {
        setBackgroundResource(R.drawable.shape_w9_corner10)
        setPaddingRelative(0, ViewUtils.dpToPx(9f), 0, ViewUtils.dpToPx(9f))

        binding?.apply {
            ivClose.setOnClickListener {
                // The binding has no visibility, so this resolves to the banner itself.
                visibility = GONE
            }
            tvAction.setOnClickListener {
            }
        }
    }

}
