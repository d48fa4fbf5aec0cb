/*
 * Dialog click listener whose action depends on which constructor built it. Type 0 opens a mail
 * composer addressed to text. Type 1 opens text in WebActivity. Both types dismiss the dialog, and
 * both log the click with FTAutoTrack before the action and with SensorsData after it.
 */
package com.zalnotix.module.core.utils

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.core.web.WebActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DialogClickListener2 : View.OnClickListener {
  val type: Int
  val dialog: Dialog
  val text: String?
  val activity: Activity

  /**
   * The dialog-first argument order selects type 1 (web page).
   */
  constructor(dialog: Dialog, text: String?, activity: Activity) {
    this.type = 1
    this.dialog = dialog
    this.text = text
    this.activity = activity
  }

  /**
   * The text-first argument order selects type 0 (mail).
   */
  constructor(text: String?, activity: Activity, dialog: Dialog) {
    this.type = 0
    this.dialog = dialog
    this.text = text
    this.activity = activity
  }

  override fun onClick(v: View) {
    when (type) {
      0 -> {
        FTAutoTrack.trackViewOnClick(v)
        run {
          try {
            // A null text becomes the literal "mailto:null". Any exception from starting the
            // activity is swallowed, and the dialog is still dismissed.
            val data = Uri.parse("mailto:$text")
            val intent = Intent(Intent.ACTION_SENDTO, data)
            activity.startActivity(intent)
          } catch (ignored: Exception) {
          }
        }
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }

      else -> {
        FTAutoTrack.trackViewOnClick(v)
        dialog.dismiss()
        // Null or empty text only dismisses the dialog and logs the click.
        if (text != null && text!!.isNotEmpty()) {
          WebActivity.startActivity(activity, text, false)
          SensorsDataAutoTrackHelper.trackViewOnClick(v)
        } else {
          SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
      }
    }
  }
}
