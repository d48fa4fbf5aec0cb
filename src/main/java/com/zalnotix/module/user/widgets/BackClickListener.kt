/*
 * Click handler that performs a back navigation on the host Activity, with one analytics tracking
 * call before it and another after it.
 */
package com.zalnotix.module.user.widgets

import android.app.Activity
import android.view.View
import com.ft.sdk.FTAutoTrack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class BackClickListener : View.OnClickListener{


     override fun onClick(v: View) {
         FTAutoTrack.trackViewOnClick(v)
        // A view whose context is not an Activity gets no back navigation, only the two tracking
        // calls.
        if (v.context is Activity) {
            (v.context as Activity).onBackPressed()
        }
         SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
