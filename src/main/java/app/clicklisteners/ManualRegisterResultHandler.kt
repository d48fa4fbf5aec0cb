/*
 * After a captcha on manual registration, dismisses loading and either requests a verification
 * code with the token or toasts the failure text.
 */
package app.clicklisteners

import com.zalnotix.module.user.login.view.ManualRegisterActivity
import app.action.CaptchaManager
import app.util.ToastUtils

class ManualRegisterResultHandler(val activity: ManualRegisterActivity) :
    CaptchaManager.CaptchaCallback {
    override fun onCaptchaResult(token: String, captchaTypeName: String, isSuccess: Boolean, isShowToast: Boolean) {
        activity.apply {
            dismissLoading()
            // Passes false after success and true after failure.
            setCodeLoading(!isSuccess)
            if (isSuccess) {
                ManualRegisterActivity.requestVerifyCode(this, token, captchaTypeName)
            } else {
                if (isShowToast) {
                    ToastUtils.show(token)
                }
            }
        }
    }
}
