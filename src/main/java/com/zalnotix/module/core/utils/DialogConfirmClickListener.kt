/*
 * Handles a click by closing the dialog and then invoking the optional ActionCallback. Both steps
 * sit between FTAutoTrack and SensorsDataAutoTrackHelper click tracking.
 */
package com.zalnotix.module.core.utils

import android.app.Dialog
import android.view.View
import com.ft.sdk.FTAutoTrack
import app.util.DialogUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DialogConfirmClickListener(private val dialog: Dialog, private val listener: DialogUtils.ActionCallback?, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Branches 0, 1, 2 and else are identical, so any type value gives the same result. A new
        // type needs its own branch only if it must behave differently.
        when(type) {

            0 -> {
                FTAutoTrack.trackViewOnClick(v)
                //点击事件
                dialog.dismiss()
                // A null listener skips this call, but the dialog is still dismissed and both
                // tracking calls still run.
                listener?.onAction()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            1 -> {
                FTAutoTrack.trackViewOnClick(v)
                //点击事件
                dialog.dismiss()
                listener?.onAction()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            2 -> {
                FTAutoTrack.trackViewOnClick(v)
                //点击事件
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
