/*
 * A row of left text, a colon and right text, padded by base16dp at start and end. The three text
 * views are public, so callers set their text and styling directly.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ViewUtils
import com.zalnotix.module.trade.R

class OrderMenuTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    val leftView: TextView
    val rightView: TextView
    val colonView: TextView

    init {
        // Relative padding, so the start and end sides swap in right-to-left layouts. Top and
        // bottom padding stay at zero.
        setPaddingRelative(
            ViewUtils.dimenToPixelSize(R.dimen.base16dp),
            0,
            ViewUtils.dimenToPixelSize(R.dimen.base16dp),
            0
        )

        LayoutInflater.from(context)
            .inflate(R.layout.widget_order_menu_tip, this, true)

        leftView = findViewById(R.id.tvMenuLeft)
        rightView = findViewById(R.id.tvMenuRight)
        colonView = findViewById(R.id.tvMenuColon)
    }

    fun setLeftOnClickListener(listener: OnClickListener) {
        leftView?.setOnClickListener(listener)
    }
}
