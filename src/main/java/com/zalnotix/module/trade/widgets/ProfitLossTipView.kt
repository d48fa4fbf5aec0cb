/*
 * A tip panel inflated from widget_predict_pl_tip that starts hidden and hides itself again when
 * its close icon is tapped, so the code holding it must set it visible to show it.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetPredictPlTipBinding

class ProfitLossTipView : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        val binding =
            View.inflate(context, R.layout.widget_predict_pl_tip, this).let { WidgetPredictPlTipBinding.bind(it) }
        visibility = GONE
        // UiUtils mirrors the pointer triangle in right-to-left layouts, so it flips with the rest
        // of the layout.
        binding?.ivTriangle?.let { UiUtils.mirrorViewIfRtl(it) }
        binding?.ivClose?.setOnClickListener { visibility = GONE }
    }
}
