/*
 * Passes the results of 2FA screens and dialogs to the activity's presenter through set2FAStatus.
 * An OK activity result with a modifyType of 1 or more sends that type, false and the returned
 * ticket. A dialog confirmation sends type 2, true and an empty ticket.
 */
package com.zalnotix.module.user.setting.security.view

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util.DialogUtils

class Security2FAResultCallback(
    val activity: Security2FAActivity
) : ActivityResultCallback<ActivityResult>, DialogUtils.Callback {

    override fun onActivityResult(result: ActivityResult) {
        with(activity) {
            if (result != null && result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    val modifyType = data.getIntExtra("modifyType", -1)
                    // A missing modifyType extra reads as -1, so results without it change
                    // nothing.
                    if (modifyType >= 1) {
                        val ticket = data.getStringExtra("ticket")
                        presenterHelper.getPresenter()?.set2FAStatus(
                            modifyType,
                            false,
                            ticket
                        )
                    }
                }
            }
        }
    }

    override fun onConfirm() {
        with(activity) {
            presenterHelper.getPresenter().set2FAStatus(2, true, "")
        }
    }
}
