/*
 * On click, opens the online chat web page and closes the dialog. The constructor used fixes the
 * order of these two steps, since both constructors take the same pair of objects in swapped
 * positions.
 */
package com.zalnotix.module.core.utils

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.core.web.WebActivity
import app.action.WebUrls
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class OnlineChatClickListener : View.OnClickListener {

    /**
     * It is 0 from the activity-first constructor and 1 from the dialog-first one. No other value
     * is ever set, so onClick always takes one branch.
     */
    private var type: Int
    private var dialog: Dialog
    private var activity: Activity


    constructor(activity: Activity, dialog: Dialog) {
        this.type = 0
        this.activity = activity
        this.dialog = dialog

    }

    constructor(dialog: Dialog, activity: Activity) {
        this.type = 1
        this.activity = activity
        this.dialog = dialog
    }

    override fun onClick(v: View) {
        when (type) {
            // 先打开在线客服，再关闭弹窗
            0 -> {
                FTAutoTrack.trackViewOnClick(v)
                WebActivity.startActivity(activity,
                        WebUrls.getOnlineChatUrl(), false)
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            // 先关闭弹窗，再打开在线客服
            1 -> {
                FTAutoTrack.trackViewOnClick(v)
                // Both branches track the click with FTAutoTrack first and
                // SensorsDataAutoTrackHelper last.
                dialog.dismiss()
                WebActivity.startActivity(activity,
                        WebUrls.getOnlineChatUrl(), false)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
