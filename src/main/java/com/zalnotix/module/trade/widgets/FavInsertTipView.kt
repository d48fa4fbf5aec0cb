/*
 * A vertical tip banner that inflates its layout and records under the "view_showed" key that the
 * tip has been shown. Clicking the close icon hides the banner after the click is reported to both
 * trackers.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetFavInsertTipBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.util.KeyValueStore

/**
 * 自选品种新增提示
 */
class FavInsertTipView : LinearLayout {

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
        orientation = VERTICAL
        val binding: WidgetFavInsertTipBinding =
            WidgetFavInsertTipBinding.bind(inflate(context, R.layout.widget_fav_insert_tip, this))
        // The flag is written in the constructor, so creating the view counts as shown even if it
        // never becomes visible on screen.
        KeyValueStore.putBoolean("view_showed", true, false)
        binding.apply {
            ivClose.setOnClickListener {
                FTAutoTrack.trackViewOnClick(it)
                this@FavInsertTipView.visibility = View.GONE
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

}
