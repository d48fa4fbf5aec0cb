/*
 * On click, dismisses its dialog and then runs the optional ActionCallback. The click is tracked
 * by FTAutoTrack before these steps and by SensorsDataAutoTrackHelper after them.
 */
package com.zalnotix.module.core.utils

import android.app.Dialog
import android.view.View
import com.ft.sdk.FTAutoTrack
import app.util.DialogUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DialogCancelClickListener(private val dialog: Dialog, private val listener: DialogUtils.ActionCallback?, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Type 0, type 1 and any other value all run identical steps.
        when(type) {
            0 -> {
                FTAutoTrack.trackViewOnClick(v)
                // Dismissal comes before the callback. If the callback throws, the Sensors
                // tracking call after it is not reached.
                dialog.dismiss()
                listener?.onAction()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            1 -> {
                FTAutoTrack.trackViewOnClick(v)
                dialog.dismiss()
                listener?.onAction()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            else -> {
                FTAutoTrack.trackViewOnClick(v)
                dialog.dismiss()
                listener?.onAction()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        }
    }

}
