package contract

import com.zalnotix.module.user.login.model.OpenLiveCountryInfo
import mvp.RxSchedulers

/**
 * 选择开户国家/第三方注册: registers a third-party account, finishes its 2FA, loads the account.
 */
abstract class BasePresenter : RxSchedulers<LoginMvpView>() {
    abstract fun closeNotification()

    abstract fun loadAccountInfo(isRegister: Boolean)

    abstract fun thirdLoginAfterVerify(ticket: String, token2FA: String, email: String)

    abstract fun thirdRegister(idToken: String, platform: String, email: String, countryInfo: OpenLiveCountryInfo)
}
