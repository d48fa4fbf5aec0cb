package contract

import mvp.RxSchedulers

/**
 * 手机验证/绑定: sends a code by SMS or WhatsApp and verifies the phone with it.
 */
abstract class PhoneBindPresenter : RxSchedulers<PhoneBindView>() {
    abstract fun getPhoneSMSCode(callingCode: String?, phone: String?, token: String?, platform: String?)

    abstract fun getWhatsAppCode(callingCode: String?, phone: String?, token: String?, platform: String?)

    abstract fun verifyPhone(callingCode: String?, phone: String?, code: String?)
}
