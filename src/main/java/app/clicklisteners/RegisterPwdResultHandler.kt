/*
 * Routes the captcha outcome on the password registration screen. Success registers the account
 * with the token and captcha type; failure resets the form and may toast the token as the message.
 */
package app.clicklisteners

import com.zalnotix.module.user.login.view.RegisterPwdActivity
import app.action.CaptchaManager
import app.util.ToastUtils

class RegisterPwdResultHandler(val activity: RegisterPwdActivity) :
    CaptchaManager.CaptchaCallback {
    override fun onCaptchaResult(token: String, captchaTypeName: String, isSuccess: Boolean, isShowToast: Boolean) {
        activity.apply {
            dismissLoading()
            if (isSuccess) {
                registerAccount(token, captchaTypeName)
            } else {
                resetForm()
                if (isShowToast) {
                    ToastUtils.show(token)
                }
            }
        }
    }
}
