/*
 * Tip banner that starts hidden, flips its triangle icon for right-to-left layouts and hides
 * itself again when its close icon is tapped, so callers must set it visible to show it.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnotix.module.base.utils.UiUtils.mirrorViewIfRtl
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetBatchTpslTipBinding

class BatchTpslTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        val inflater = View.inflate(context, R.layout.widget_batch_tpsl_tip, this)
        val binding: WidgetBatchTpslTipBinding? = WidgetBatchTpslTipBinding.bind(inflater)

        visibility = View.GONE // 默认隐藏

        //RTL适配翻转
        mirrorViewIfRtl(binding?.triangleIcon)

        // Closing only hides the view and nothing records it, so a caller can show it again.
        binding?.closeTipIcon?.setOnClickListener {
            visibility = View.GONE
        }
    }
}
