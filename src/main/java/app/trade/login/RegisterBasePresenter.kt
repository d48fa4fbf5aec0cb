package app.trade.login

import mvp.RxSchedulers

/**
 * Base for presenters driving a RegisterView: sending and checking codes by email, SMS or
 * WhatsApp, registering by email or by phone ticket, and loading the session afterwards.
 */
abstract class RegisterBasePresenter : RxSchedulers<RegisterView>() {
    abstract fun checkEmailCode(email: String?, smsCode: String?)

    abstract fun checkSmsCode(callingCode: String?, phone: String?, smsCode: String?)

    abstract fun closeNotification()

    abstract fun getEmailVerifyCode(email: String?, recaptcha: String?, reCAPTCHAPlatform: String)

    abstract fun getSmsVerifyCode(callingCode: String?, phoneNumber: String?, recaptcha: String?, reCAPTCHAPlatform: String)

    abstract fun getWhatsVerifyCode(callingCode: String?, phoneNumber: String?, recaptcha: String?, reCAPTCHAPlatform: String)

    abstract fun loadCoreData()

    abstract fun loadCoreData4Login()

    abstract fun register(email: String?, password: String?, ticket: String?, recaptcha: String?, reCAPTCHAPlatform: String)

    abstract fun registerPhoneByTicket(
        callingCode: String?,
        mobileNumber: String?,
        ticket: String?,
        password: String?,
        recaptcha: String?,
        isWhatsApp: Boolean,
        reCAPTCHAPlatform: String,
        registerCountryCode: String?
    )
}
