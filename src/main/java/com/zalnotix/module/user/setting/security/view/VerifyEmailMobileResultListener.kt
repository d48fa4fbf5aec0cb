/*
 * Handles the captcha outcome for a VerifyEmailMobileActivity whose binding must be an
 * ActivityForgetPwdBinding.
 */
package com.zalnotix.module.user.setting.security.view

import com.zalnotix.module.core.utils.CaptchaHelper
import com.zalnotix.module.user.databinding.ActivityForgetPwdBinding

/**
 * 人机验证结果回调
 */

class VerifyEmailMobileResultListener(val activity: VerifyEmailMobileActivity) :
    CaptchaHelper.CaptchaResultCallback {
    override fun onResult(ret: Boolean, msg: String) {
        if (ret) {
            // 在回调中取出sdk分配的validate
            (activity.binding as ActivityForgetPwdBinding)?.codeInputView!!.setSendEnabled(false)
            if (msg.isNotEmpty()) { // 开始校验
                activity.submitCaptcha(msg)
            }
        } else {
            (activity.binding as ActivityForgetPwdBinding).codeInputView.setSendEnabled(true)
        }
    }
}
