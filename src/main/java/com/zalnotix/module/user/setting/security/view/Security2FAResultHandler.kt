/*
 * Receives both a launched activity's result and a dialog's verified signal, and forwards each as
 * a 2FA status change to the activity's presenter cast to StoredEvent.
 */
package com.zalnotix.module.user.setting.security.view

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util.DialogUtils
import contract.StoredEvent

/**
 * Security2FA 页面结果及弹窗回调
 */
class Security2FAResultHandler(val activity: Security2FAActivity) : DialogUtils.ActionListener,
    ActivityResultCallback<ActivityResult?> {

    override fun onActivityResult(result: ActivityResult?) {
        if (result != null && result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val modifyType = data.getIntExtra("modifyType", -1)
                // Only RESULT_OK with a modifyType extra of 1 or more updates the status; a
                // missing extra defaults to -1 and is ignored. The returned ticket goes along with
                // false.
                if (modifyType >= 1) {
                    val newTicket = data.getStringExtra("ticket")
                    (activity.presenterProxy.getPresenter() as StoredEvent?)?.set2FAStatus(
                        modifyType,
                        false, newTicket
                    )
                }
            }
        }
    }

    /**
     * Always sends type 2 with true and an empty ticket; this cast is non-null, so a null
     * presenter throws here.
     */
    override fun onSecurityVerified() {
        (activity.presenterProxy.getPresenter() as StoredEvent).set2FAStatus(2, true, "")
    }
}
