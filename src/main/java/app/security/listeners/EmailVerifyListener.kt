/*
 * Handles the captcha result on the email or phone verify screen: it hides the loading state,
 * requests the verification code with the token on success, and otherwise shows a toast when
 * asked.
 */
package app.security.listeners

import app.action.CaptchaManager
import app.util.ToastUtils
import com.zalnotix.module.user.databinding.ActivityForgetPwdBinding
import com.zalnotix.module.user.setting.security.view.VerifyEmailMobileActivity

class EmailVerifyListener(val activity: VerifyEmailMobileActivity) : CaptchaManager.CaptchaCallback {

    override fun onCaptchaResult(token: String, errorMsg: String, success: Boolean, shouldShowToast: Boolean) {
        activity.dismissLoading()
        (activity.binding as ActivityForgetPwdBinding).civSmsCode.setGetCodeEnabled(!success)
        if (success) {
            activity.requestVerifyCode(token, errorMsg)
        } else if (shouldShowToast) {
            ToastUtils.show(token)
        }
    }
}
