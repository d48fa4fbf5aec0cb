package password

import mvp.RxSchedulers

/**
 * 找回/设置密码: sends and checks a code by email, SMS or WhatsApp, then changes or resets the
 * password.
 */
abstract class BasePresenter : RxSchedulers<ChangePwdRequest>() {
    abstract fun changePwd(oldPwd: String?, newPwd: String?)

    abstract fun checkEmailCode(email: String?, code: String?)

    abstract fun checkMobileSmsCode(countryCode: String?, mobile: String?, code: String?)

    abstract fun getEmailCode(email: String?, reCaptchaToken: String?, reCaptchaPlatform: String?)

    abstract fun getMobileSmsCode(countryCode: String?, mobile: String?, reCaptchaToken: String?, reCaptchaPlatform: String?)

    abstract fun getWhatsAppCode(countryCode: String?, mobile: String?, reCaptchaToken: String?, reCaptchaPlatform: String?)

    abstract fun resetPwd(ticket: String?, newPassword: String?)
}
