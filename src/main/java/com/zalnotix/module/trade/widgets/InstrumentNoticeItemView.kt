/*
 * Single notice row that inflates its layout and exposes the binding for callers to fill.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnotix.module.core.model.InstrumentNoticeInfo
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetInstrumentNoticeItemBinding

/**
 * 品种公告单项视图
 */
class InstrumentNoticeItemView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    
    val binding: WidgetInstrumentNoticeItemBinding
    
    var notice: InstrumentNoticeInfo? = null
    private var itemText: String = ""
    
    init {
        binding = WidgetInstrumentNoticeItemBinding.bind(
            View.inflate(
                context,
                R.layout.widget_instrument_notice_item,
                this
            )
        )


        // The empty listener makes the view clickable, so it consumes taps instead of letting them
        // reach its parent.
        setOnClickListener {
        }
    }


}
