package com.zalnotix.module.base.utils

import androidx.fragment.app.FragmentActivity
import com.zalnotix.module.base.R
import permission.PermissionResult

class NotificationPermissionCallback(private val activity: FragmentActivity) : (PermissionResult) -> Unit {

    override fun invoke(result: PermissionResult) {
        // This is recorded before the result is checked, so it is set whether or not permission
        // was granted.
        putBoolean("had_checked_notification", true, false)
        // The toast shows only when the permission is denied and isShouldPermission is true.
        if (!result.isGranted && result.isShouldPermission) {
            ToastUtils.show(activity.getString(R.string.tip_notification_permission))
        }
    }
}
