/*
 * A ConstraintLayout that, when built, inflates the point-mode header layout into itself, making
 * that layout's views its direct children.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnotix.module.trade.R

class TradePointHeader : ConstraintLayout {
    /**
     * Both shorter constructors chain to the three-argument one with null attributes and style 0,
     * so every construction path inflates the layout exactly once.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // 加载指定的布局
        View.inflate(context, R.layout.layout_header_point_mode, this)
    }

}
