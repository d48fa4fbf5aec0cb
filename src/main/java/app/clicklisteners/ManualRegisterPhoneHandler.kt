/*
 * Turns the captcha outcome on the manual registration screen into a phone registration request,
 * or resets the form on failure.
 */
package app.clicklisteners

import com.zalnotix.module.user.login.view.ManualRegisterActivity
import app.action.CaptchaManager
import app.util.ToastUtils

class ManualRegisterPhoneHandler(val activity: ManualRegisterActivity) :
    CaptchaManager.CaptchaCallback {
    override fun onCaptchaResult(token: String, captchaTypeName: String, isSuccess: Boolean, isShowToast: Boolean) {
        activity.apply {
            // Loading is dismissed before either branch, so every outcome ends it.
            activity.dismissLoading()
            if (isSuccess) {
                // A passed captcha with an empty token does nothing further.
                if (token.isNotEmpty()) {
                    // The fourth argument is an empty string; the rest come from the activity's
                    // form fields plus the captcha token and type.
                    activity.presenterHelper
                        .getPresenter()
                        .registerPhoneByTicket(
                            activity.callingCode,
                            activity.phoneNumber,
                            activity.password,
                            "",
                            token,
                            activity.useWhatsapp,
                            captchaTypeName,
                            activity.nationalCode
                        )
                }
            } else {
                activity.resetForm()
                if (isShowToast) {
                    ToastUtils.show(token)
                }
            }
        }
    }
}
