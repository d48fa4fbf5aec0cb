package contract

import com.zalnotix.module.user.login.model.OpenLiveCountryInfo
import mvp.BaseView

/**
 * 选择开户国家/第三方注册界面
 */
interface LoginMvpView : BaseView {
    fun setSubmitEnabled(enabled: Boolean)

    fun showMessage(message: String?)

    /** The account data load ended, whatever its outcome. */
    fun onAgreed()

    /** The account data loaded; isNewRegister is the flag loadAccountInfo was called with. */
    fun onRegisterResult(isNewRegister: Boolean)

    fun onRegisterSuccess()

    /** The third-party account is not registered yet. */
    fun onThirdPartyLoginReady(idToken: String, platform: String, email: String, countryInfo: OpenLiveCountryInfo)

    fun showVerify2FA(type: Int, account: String?, token: String?, secret: String?)
}
