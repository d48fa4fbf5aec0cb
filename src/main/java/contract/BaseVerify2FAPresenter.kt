package contract

import mvp.RxSchedulers

/**
 * 2FA 验证: sends a code (type 1 SMS, 2 email, or WhatsApp) and checks it. The forms without
 * token2FA close 2FA for the signed-in account; the forms with it verify a 2FA login.
 */
abstract class BaseVerify2FAPresenter : RxSchedulers<Verify2FAView>() {
    abstract fun sendVerificationCode(type: Int, reCAPTCHAToken: String?, recaptchaPlatform: String?, callingCode: String?)

    abstract fun sendVerifyCodeWhatsApp(reCAPTCHAToken: String?, recaptchaPlatform: String?, callingCode: String?)

    abstract fun verifyVerificationCode(type: Int, code: String?)

    abstract fun sendVerificationCode(type: Int, token2FA: String?, reCAPTCHAToken: String?, recaptchaPlatform: String?, callingCode: String?)

    abstract fun sendVerifyCodeWhatsApp(token2FA: String?, reCAPTCHAToken: String?, recaptchaPlatform: String?, callingCode: String?)

    abstract fun verifyVerificationCode(code: String?, token2FA: String?)
}
