/*
 * Handles a click on a dialog button: it dismisses the dialog, then runs the optional listener.
 * The click is recorded with FTAutoTrack before those steps and with SensorsDataAutoTrackHelper
 * after them.
 */
package com.zalnotix.module.core.utils

import android.app.Dialog
import android.view.View
import com.ft.sdk.FTAutoTrack
import app.util.DialogUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DialogActionClickListener(private val dialog: Dialog, private val listener: DialogUtils.DialogButtonListener?, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Every type value, including unmatched ones, runs the same four steps, so type does not
        // change behaviour.
        when(type) {

            0 -> {
                // The dialog is dismissed before the listener runs, so the listener sees a closed
                // dialog. A null listener skips only that call.
                FTAutoTrack.trackViewOnClick(v)
                //点击事件
                dialog.dismiss()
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
                //点击事件
                dialog.dismiss()
                listener?.onAction()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
