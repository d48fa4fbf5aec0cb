/*
 * Forwards a Naver user's access token and email to third-party registration with the chosen
 * country. A failure, an error or a null user each report a failed naver result and re-enable
 * login so that the user can try again.
 */
package com.zalnotix.module.user.login.view

import com.ft.sdk.garble.utils.TrackLog
import com.zalnotix.module.user.login.model.OpenLiveCountryInfo
import app.login2.LoginCallback
import app.login2.NaverUser

class NaverLoginCallback3(val activity:SelectOpenLiveActivity, val countryInfo:OpenLiveCountryInfo) : LoginCallback {
    override fun onFailure(httpStatus: String?, message: String?) {
        activity.onThirdLoginResult("naver", true)
        activity.setLoginEnabled(true)
    }

    override fun onSuccess(naverUser: NaverUser?) {
        // When an access token is present it is logged only as "***", never as the token itself.
        TrackLog.e("Naver", "onSuccess token-" + (if (naverUser?.accessToken != null) "***" else null) + " email- " + naverUser?.email + "}")
        if(naverUser != null) {
            activity.presenter.thirdRegister(naverUser.accessToken, "naver", naverUser.email,countryInfo)
            activity.onThirdLoginResult("naver", false)
        } else {
            activity.onThirdLoginResult("naver", true)
            activity.setLoginEnabled(true)
        }
    }

    override fun onError(errorCode: String?) {
        activity.onThirdLoginResult("naver", true)
        activity.setLoginEnabled(true)
    }
}
