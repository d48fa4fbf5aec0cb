/*
 * Handles a checkbox toggle for one of two host views, chosen by tag. Tag 0 resizes and bolds a
 * TradeTitle's title and, when checked, clears the shared first-select flag. Any other tag
 * switches a PwdInputView's password field between hidden and plain text. Both branches report the
 * click to two analytics trackers.
 */
package com.zalnotix.module.trade.widgets

import android.view.ViewGroup
import android.widget.CompoundButton
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.user.widgets.PwdInputView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CheckedToggleListener(val mView: ViewGroup, tag: Int) :
    CompoundButton.OnCheckedChangeListener {

    val tag: Int

    init {
        this.tag = tag
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (tag) {
            0 -> {
                // The host passed with tag 0 must be a TradeTitle, or this cast throws
                // ClassCastException.
                val title = mView as TradeTitle
                FTAutoTrack.trackViewOnClick(buttonView)
                // Checked gives 20f and unchecked gives 18f, and the bold state is refreshed after
                // each size change.
                title.binding?.rbTitle?.textSize = if (isChecked) 20f else 18f
                title.binding?.rbTitle?.updateBold()
                if (isChecked) {
                    TradeDataManager.shareManager().isFirstSelect = false
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
            else -> {
                val view = mView as PwdInputView
                FTAutoTrack.trackViewOnClick(buttonView)
                // 129: text password (hidden), 1: plain text
                view.etPassword?.inputType = if (!isChecked) 129 else 1
                // Puts the cursor after the last character once inputType changes, for example at
                // 6 for a six-character password, and is skipped when the password is empty.
                if (view.password.length > 0) {
                    view.etPassword?.setSelection(view.password.length)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
        }
    }

}
