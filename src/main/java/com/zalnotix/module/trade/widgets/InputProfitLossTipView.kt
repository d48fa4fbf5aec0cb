/*
 * A ConstraintLayout that inflates its tip layout into itself when constructed and hides itself
 * when the close icon is tapped.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetInputPredictPlTipBinding

/**
 * 输入预测盈亏提示控件。
 */
class InputProfitLossTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Passed as defStyleAttr when callers omit it, so no theme default style is applied.
         */
        private const val DEFAULT_VALUE = 0
    }

    init {
        // Passing this as root attaches the inflated layout and returns this view, so bind finds
        // ivClose among its children.
        val root = inflate(context, R.layout.widget_input_predict_pl_tip, this)
        val binding = WidgetInputPredictPlTipBinding.bind(root)
        binding?.ivClose?.setOnClickListener {
            // GONE also frees the tip's layout space.
            visibility = GONE
        }
    }
}
