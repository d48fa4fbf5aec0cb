/*
 * Inflates widget_position_item into itself and keeps no reference to the binding, so the view
 * adds no behaviour beyond that layout.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetPositionItemBinding

class PositionItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : LinearLayout(context, attributeSet){
    init {
        WidgetPositionItemBinding.bind(
            View.inflate(context, R.layout.widget_position_item, this)
        )
    }
}
