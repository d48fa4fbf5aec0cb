/*
 * When the callback fires, action type 0 opens the settings page for the held activity, and every
 * other type finishes that activity.
 */
package com.zalnotix.module.base.utils

import androidx.fragment.app.FragmentActivity
import app.util.ActivityLauncher

class ActivityActionHandler(@JvmField val activity: FragmentActivity, @JvmField val actionType: Int) : ActionHelper.ActionCallback {
    override fun execute() {
        when (actionType) {
            0 -> ActivityLauncher.openSettingPage(activity)
            else -> activity.finish()
        }
    }
}
