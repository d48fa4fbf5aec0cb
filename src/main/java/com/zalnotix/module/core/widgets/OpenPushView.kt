/*
 * A horizontal hint bar with a fixed background, padding, the push-alert text and a close button.
 * Tapping close records the dismissal in isClosed, hides the bar and sends a tracking event.
 */
package com.zalnotix.module.core.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import analytics.EventTracker
import com.ft.sdk.FTAutoTrack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.util.ViewUtils
import com.zalnotix.module.core.R
import com.zalnotix.module.core.databinding.LayoutOpenPushBinding

@SuppressLint("SetTextI18n")
class OpenPushView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var pushEnabled = false

    /** Set once the user closes the hint with its close button. */
    var isClosed = false

    init {
        setBackgroundResource(R.color.color_B6)
        setPaddingRelative(
            ViewUtils.dimenToPixelSize(R.dimen.base11dp),
            ViewUtils.dimenToPixelSize(R.dimen.base8dp),
            ViewUtils.dimenToPixelSize(R.dimen.base11dp),
            ViewUtils.dimenToPixelSize(R.dimen.base8dp)
        )
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL

        // Passing this as root attaches the inflated layout as children of this LinearLayout. The
        // padding, gravity and orientation set above therefore lay it out.
        val view = inflate(context, R.layout.widget_open_push, this)
        val binding = LayoutOpenPushBinding.bind(view)

        binding?.apply {
            tvShowText.text = context.getString(R.string.alert_push_close)
        }
        // A close tap hides the view for good: isClosed records the dismissal apart from
        // visibility, so it survives later visibility changes.
        binding?.imgClose?.setOnClickListener { v ->
            FTAutoTrack.trackViewOnClick(v)
            isClosed = true
            visibility = GONE
            // The tracking event goes out after the bar is hidden. The FTAutoTrack call runs
            // before the click handling and the Sensors call after it.
            EventTracker.trackActionEvent(48, "price_alert_page", "close", "price_alert_notify", "none", null, null)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
