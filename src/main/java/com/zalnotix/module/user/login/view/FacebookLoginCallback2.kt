/*
 * Passes a Facebook login result from SelectOpenLiveActivity to its presenter's thirdRegister with
 * the chosen country, and re-enables the submit control on error or cancel.
 */
package com.zalnotix.module.user.login.view

import com.facebook.FacebookException
import com.zalnotix.module.user.login.model.FbModel
import com.zalnotix.module.user.login.model.OpenLiveCountryInfo
import facebooklogin.FacebookLoginListener

class FacebookLoginCallback2(
    private val activity: SelectOpenLiveActivity,
    private val countryInfo: OpenLiveCountryInfo
) :
    FacebookLoginListener {
    override fun onSuccess(model: FbModel?) {
        // The model is force-unwrapped, so a null model throws here and submit stays disabled.
        activity.presenterDelegate.getPresenter().thirdRegister(model!!.accessToken.e, "facebook", model.email, countryInfo)
    }

    override fun onError(throwable: FacebookException?) {
        activity.setSubmitEnabled(true)
    }

    override fun onCancel() {
        activity.setSubmitEnabled(true)
    }
}
