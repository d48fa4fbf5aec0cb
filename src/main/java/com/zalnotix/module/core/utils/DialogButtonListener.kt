/*
 * Dialog button click listener that logs the click with FTAutoTrack, dismisses the dialog, calls
 * the optional callback's onConfirm, and logs the click again with the SensorsData helper; every
 * type value takes these same steps.
 */
package com.zalnotix.module.core.utils

import android.app.Dialog
import android.view.View
import com.ft.sdk.FTAutoTrack
import app.util.DialogUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DialogButtonListener : View.OnClickListener {
  val dialog: Dialog
  val callback: DialogUtils.DialogCallback?
  val type: Int

  constructor(dialog: Dialog, callback: DialogUtils.DialogCallback?, type: Int) {
    this.dialog = dialog
    this.callback = callback
    this.type = type
  }

  override fun onClick(view: View) {
    when (type) {
      0 -> {
        FTAutoTrack.trackViewOnClick(view)
        // The dialog is already dismissed when onConfirm runs; a null callback only skips the
        // confirm.
        dialog.dismiss()
        callback?.onConfirm()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }

      else -> {
        FTAutoTrack.trackViewOnClick(view)
        dialog.dismiss()
        callback?.onConfirm()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }
    }
  }
}
