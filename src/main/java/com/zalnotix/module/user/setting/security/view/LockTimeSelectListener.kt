/*
 * Handles a delay picked in LockTimeDialog for LockSettingsActivity. Any choice that turns the
 * lock on needs strong biometrics; without them a tips dialog pointing to system settings appears
 * instead. An accepted choice is stored, redrawn on the activity and reported.
 */
package com.zalnotix.module.user.setting.security.view

import analytics.EventTracker
import app.security.listeners.LockSystemSettingsListener
import app.util.KeyValueStore
import com.zalnotix.module.user.R
import com.zalnotix.module.user.dialog.BiometricTipsDialog
import com.zalnotix.module.user.dialog.LockTimeDialog

class LockTimeSelectListener(private val activity: LockSettingsActivity) : LockTimeDialog.LockTimeListener {
    override fun onTimeSelected(data: Int) {
        // TIME_NO turns the lock off, so it skips the biometric check and is always accepted.
        if (data != LockTimeDialog.TIME_NO) {
            if (!LockSettingsActivity.biometricEnable(activity)) {
                BiometricTipsDialog(
                    activity,
                    activity.getString(R.string.no_system_lock_alert),
                    activity.getString(R.string.go_to_system_setting),
                    LockSystemSettingsListener(activity)
                ).show()
                // Leaves the stored value, the screen and analytics untouched, so the previous
                // delay stays in force.
                return
            }
        }
        KeyValueStore.putInt(data, "lock_time", true)
        activity.updateLockTimeView(data)
        // triggerEvent
        EventTracker.trackAppLock(
            "app_lock_setting",
            "click",
            "lock_time",
            when (data) {
                // Any value not listed here, including TIME_NO, is reported as dont_lock.
                LockTimeDialog.TIME_IMME -> "immediately"
                LockTimeDialog.TIME_5 -> "5mins"
                LockTimeDialog.TIME_10 -> "10mins"
                LockTimeDialog.TIME_30 -> "30mins"
                else -> "dont_lock"
            },
            "",
            ""
        )
    }
}
