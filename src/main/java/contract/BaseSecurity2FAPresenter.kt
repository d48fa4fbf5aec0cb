package contract

import mvp.RxSchedulers

/**
 * 2FA 设置: reads the SMS/email 2FA switches and turns one on or off (type 1 SMS, 2 email).
 */
abstract class BaseSecurity2FAPresenter : RxSchedulers<Security2FAView>() {
    abstract fun get2FAStatus()

    abstract fun set2FAStatus(type: Int, isEnable: Boolean, ticket: String?)
}
