package com.zalnotix.module.base.utils

import androidx.fragment.app.FragmentActivity
import com.zalnotix.module.base.R
import com.tbruyelle.rxpermissions2.Permission
import app.util.KeyValueStore
import app.util.ToastUtils

class NotificationPermissionCallback(private val activity: FragmentActivity) : (Permission) -> Unit {

    override fun invoke(result: Permission) {
        // This is recorded before the result is checked, so it is set whether or not permission
        // was granted.
        KeyValueStore.putBoolean("had_checked_notification", true, false)
        // The toast shows only when the permission is denied and a rationale should be shown.
        if (!result.granted && result.shouldShowRequestPermissionRationale) {
            ToastUtils.show(activity.getString(R.string.tip_notification_permission))
        }
    }
}
