/*
 * Builds a rounded hint bar that inflates widget_strategy_fill_tip_view into itself. It exposes
 * the text view and the cancel view, so callers can set the message from a string resource and
 * attach a cancel click handler.
 */
package com.zalnotix.module.trade.position.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnotix.module.trade.R
import app.util.ViewUtils

class StrategyFillTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val contentView: TextView
    val cancelView: TextView

    init {
        setBackgroundResource(R.drawable.shape_bg_hintbar_blue_radius12)
        setPaddingRelative(
            ViewUtils.dimenToPixelSize(R.dimen.base12dp),
            ViewUtils.dimenToPixelSize(R.dimen.base8dp),
            ViewUtils.dimenToPixelSize(R.dimen.base12dp),
            ViewUtils.dimenToPixelSize(R.dimen.base8dp),
        )
        // attachToRoot is true, so the layout's views become children of this ConstraintLayout and
        // the findViewById lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.widget_strategy_fill_tip_view, this, true)

        contentView = findViewById(R.id.tvStrategyFillTipContent)
        cancelView = findViewById(R.id.tvCancelStrategyFill)
    }

    fun setContent(@StringRes contentResId: Int) {
        contentView.setText(contentResId)
    }

    fun setOnCancelClickListener(listener: View.OnClickListener?) {
        cancelView.setOnClickListener(listener)
    }
}
