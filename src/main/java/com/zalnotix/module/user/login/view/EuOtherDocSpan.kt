/*
 * A clickable text span that opens a fixed document page in WebActivity when tapped. It reports
 * the click to one tracking helper before opening the page and to another after.
 */
package com.zalnotix.module.user.login.view

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.user.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class EuOtherDocSpan(val activity: SelectOpenLiveActivity) : ClickableSpan() {
    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        FTAutoTrack.trackViewOnClick(EuOtherDocSpan::class.java, widget)
        WebActivity.startActivity(activity, "https://www.trading-app.example/about-us/euOtherDoc", true)
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The default link styling is applied first, then the underline is removed and the colour
        // is replaced with color_B1. Reversing this order would lose both changes.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = activity.resources.getColor(R.color.color_B1)
    }
}
