/*
 * Records a successful captcha on the password registration screen as a pending result, paired
 * with the current time in milliseconds.
 */
package app.clicklisteners

import com.zalnotix.module.user.login.view.RegisterPwdActivity
import app.action.CaptchaManager

class RegisterPwdTimestampHandler(
    val activity: RegisterPwdActivity
) : CaptchaManager.CaptchaCallback {
    override fun onCaptchaResult(
        token: String,
        captchaTypeName: String,
        isSuccess: Boolean,
        isShowToast: Boolean
    ) {
        // A failure leaves any earlier pending result in place.
        if (isSuccess) {
            activity.pendingResult = Pair(System.currentTimeMillis(), token)
        }
    }
}
