/*
 * A RelativeLayout prompt that inflates its layout and sets 16dp start and end padding, with none
 * at top or bottom. It stores "gpt_attract_showed" as true, and the close icon hides it, with the
 * click reported to both trackers.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetGptAttractBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.util.KeyValueStore
import app.util.ViewUtils

/**
 * gpt引导提示
 */
class GptAttractView : RelativeLayout {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val binding: WidgetGptAttractBinding =
            WidgetGptAttractBinding.bind(inflate(context, R.layout.widget_gpt_attract, this))
        val base16 = ViewUtils.dimenToPixelSize(R.dimen.base16dp)
        // Relative padding swaps start and end under right-to-left layouts.
        setPaddingRelative(base16, 0, base16, 0)

        // The flag is set every time the view is constructed, whether or not it is ever displayed.
        KeyValueStore.putBoolean("gpt_attract_showed", true, false)
        binding.apply {

            ivClose.setOnClickListener {
                FTAutoTrack.trackViewOnClick(it)
                this@GptAttractView.visibility = View.GONE
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

}
