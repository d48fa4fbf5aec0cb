/*
 * A padded row with a left label and a right value. setMenuText writes both and colours the right
 * text according to the isRight flag.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.util.ViewUtils
import com.zalnotix.module.trade.R

class OrderMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    val leftView: TextView
    val rightView: TextView

    init {
        // Start and end padding use base16dp and swap sides in right-to-left layouts. Vertical
        // padding is zero.
        setPaddingRelative(
            ViewUtils.dimenToPixelSize(R.dimen.base16dp),
            0,
            ViewUtils.dimenToPixelSize(R.dimen.base16dp),
            0
        )

        LayoutInflater.from(context)
            .inflate(R.layout.widget_order_menu, this, true)

        leftView = findViewById(R.id.tvMenuLeft)
        rightView = findViewById(R.id.tvMenuRight)
        findViewById<View>(R.id.divider)
    }

    fun setMenuText(left: String, right: String, isRight: Boolean) {
        leftView?.text = left
        rightView?.text = right
        // isRight true uses color_T1 and false uses color_T3. The left text colour is never
        // changed here.
        rightView?.setTextColor(
            ContextCompat.getColor(
                context,
                if (isRight) R.color.color_T1 else R.color.color_T3
            )
        )
    }
}
