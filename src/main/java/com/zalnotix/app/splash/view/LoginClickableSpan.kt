/*
 * Turns a span of guide-screen text into a login link. A click opens the login activity through
 * ARouter unless the activity is processing. The span draws in color_B1 without an underline.
 */
package com.zalnotix.app.splash.view

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.ft.sdk.FTAutoTrack
import com.zalnotix.mobile.R
import analytics.EventTracker
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alibaba.android.arouter.launcher.ARouter

class LoginClickableSpan(private val activity: GuideActivity) : ClickableSpan() {
    @SensorsDataInstrumented
    override fun onClick(textView: View) {
        FTAutoTrack.trackViewOnClick(LoginClickableSpan::class.java, textView)
        // While processing is set, the click is ignored but still reported to SensorsData before
        // returning.
        if (activity.processing) {
            SensorsDataAutoTrackHelper.trackViewOnClick(textView)
            return
        }
        EventTracker.trackActionEvent(48, "none", "none", "login", "none", null, null)
        ARouter.getInstance()
        ARouter.getInstance().build("/user/loginActivity")
            .navigation(activity)
        SensorsDataAutoTrackHelper.trackViewOnClick(textView)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // ClickableSpan's default drawing adds an underline and link color, so both are overridden
        // here.
        ds.isUnderlineText = false
        ds.color = ContextCompat.getColor(activity, R.color.color_B1)
    }
}
