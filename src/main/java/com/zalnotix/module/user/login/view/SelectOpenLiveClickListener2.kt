/*
 * A single click listener serving two views, chosen by mode. Mode 0 flips the screen's checkbox
 * and any other mode triggers submit.
 */
package com.zalnotix.module.user.login.view

import android.view.View
import com.ft.sdk.FTAutoTrack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SelectOpenLiveClickListener2(val activity: SelectOpenLiveActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each click is reported to one tracking helper at the start and to another at the end.
        FTAutoTrack.trackViewOnClick(v)
        when (mode) {
            0 -> {
                activity.binding?.checkbox?.let {
                    it.isChecked = !it.isChecked
                }
            }
            else -> {
                // Every mode other than 0 lands here, passing true to onSubmitClick.
                activity.onSubmitClick(true)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
