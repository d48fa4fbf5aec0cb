/*
 * Routes the Facebook login outcome into the open-live third-party registration for the chosen
 * country.
 */
package com.zalnotix.module.user.login.view

import com.facebook.FacebookException
import com.zalnotix.module.user.login.model.FbModel
import com.zalnotix.module.user.login.model.OpenLiveCountryInfo
import wc.FacebookLoginListener

class FacebookLoginCallback3(val activity: SelectOpenLiveActivity,val countryInfo:OpenLiveCountryInfo) : FacebookLoginListener {
    override fun onSuccess(fbModel: FbModel?) {
        // The !! means a null model throws here, before any result is reported.
        activity.presenter.thirdRegister(fbModel!!.accessToken.e, "facebook", fbModel.email, countryInfo)
        activity.onThirdLoginResult("facebook", false)
    }

    override fun onError(error: FacebookException?) {
        activity.onThirdLoginResult("facebook", true)
        activity.setLoginEnabled(true)
    }

    /**
     * A cancel only re-enables login and reports no result.
     */
    override fun onCancel() {
        activity.setLoginEnabled(true)
    }
}
