/*
 * Header for instrument notices. It inflates the notice layout and forwards a tap anywhere on the
 * view to ivArrowCover. After setNoticeExpandListener is called, each such tap flips expanded and
 * passes the new value to the listener.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnotix.module.core.model.InstrumentNoticeInfo
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetInstrumentNoticeBinding

/**
 * 品种公告头部视图（带折叠展开功能）
 */
class InstrumentNoticeHeadView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {


    val binding: WidgetInstrumentNoticeBinding
    
    var notice: InstrumentNoticeInfo? = null
    var noticeText: String = ""
    /**
     * Starts expanded. It flips only through ivArrowCover clicks after a listener is set.
     */
    var expanded = true
    private var expandState = 0
    
    init {
        binding = WidgetInstrumentNoticeBinding.bind(View.inflate(
            context,
            R.layout.widget_instrument_notice,
            this
        ))
        // Before a listener is set, this forward reaches no toggle.
        setOnClickListener {
            binding.ivArrowCover.performClick()
        }
    }
    
    /**
     * 设置展开/收起监听器
     */
    fun setNoticeExpandListener(listener: (expanded: Boolean) -> Unit) {
        binding?.ivArrowCover?.setOnClickListener {
            // Flipped before the call, so the first tap passes false.
            expanded = !expanded
            listener(expanded)
        }
    }
}
