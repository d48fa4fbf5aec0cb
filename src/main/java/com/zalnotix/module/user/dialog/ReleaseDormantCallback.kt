/*
 * Receives the result of the dormant-account release request and writes its effects back into
 * ReleaseDormantDialog. The dialog holds the subscription, the attempt count, the loading dialog,
 * the callback and the birthday field. Both success and error hide the loading dialog when the
 * host activity is alive. Error code 10044 counts as a wrong answer until the third attempt, when
 * the failure dialog opens.
 */
package com.zalnotix.module.user.dialog

import android.view.View
import com.zalnotix.module.base.R
import com.zalnotix.module.base.models.BaseInfo
import app.util.ActivityStackManager
import app.util.ToastUtils
import com.zalnotix.module.base.net.exception.ThrowableMessages
import lh.w_2
import nh.b_2

/**
 * 激活 请求结果回调
 *
 */
class ReleaseDormantCallback(val dialog: ReleaseDormantDialog) : w_2<BaseInfo> {

    override fun onSubscribe(d: b_2) {
        // The dialog keeps the subscription handle from here on.
        dialog.disposable = d
    }

    override fun onSuccess(result: BaseInfo) {
        // The count goes up on every response before the result is checked, so other error codes
        // also add to it.
        dialog.applyTime++
        try {
            val activity = dialog.activity
            // Any exception from dismissing is swallowed, so the result handling below always
            // runs.
            if (activity != null && ActivityStackManager.isActivityAlive(activity)) {
                dialog.loadingDialog?.dismiss()
            }
        } catch (e: Exception) {
        }

        if (result.isSuccessful) {
            dialog.resetVerification()
            ToastUtils.show(dialog.getString(R.string.dormant_verify_success))
            dialog.callback?.onVerified()
        } else {
            // For any other code, only the server message is shown and verification is not reset.
            if (result.errCode != 10044) {
                ToastUtils.show(result.message)
                return
            }
            // On the third response, applyTime is 3, so the failure dialog opens. Earlier
            // responses show the red inline error under the birthday field.
            if (dialog.applyTime >= 3) {
                ReleaseDormantFailedDialog.getInstance().show(dialog.parentFragmentManager, "DormantFailed")
                dialog.resetVerification()
            } else {
                dialog.viewBinding?.bvBirthDay?.let {
                    it.binding.tvErrorInfo.visibility = View.VISIBLE
                    it.binding.tvErrorInfo.text = it.context.getText(com.zalnotix.module.core.R.string.dormant_verify_error)
                    it.binding.tvHintBirth.setBackgroundResource(com.zalnotix.module.core.R.drawable.shape_bg_card_stroke_bg_red_radius10)
                }
            }
        }
    }

    /**
     * Network or parse failures do not increase applyTime, so they never count toward the limit.
     */
    override fun onError(throwable: Throwable) {
        try {
            val activity = dialog.activity
            if (activity != null && ActivityStackManager.isActivityAlive(activity)) {
                dialog.loadingDialog?.dismiss()
            }
        } catch (e: Exception) {
        }

        ToastUtils.show(ThrowableMessages.getMessage(throwable))
    }

}
