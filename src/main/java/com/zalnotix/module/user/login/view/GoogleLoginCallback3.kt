/*
 * Sends a Google sign-in account to third-party registration with the chosen country. A cancel or
 * a null account reports a failed google result and re-enables login.
 */
package com.zalnotix.module.user.login.view

import com.ft.sdk.garble.utils.TrackLog
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.zalnotix.module.user.login.model.OpenLiveCountryInfo
import app.login2.GoogleLoginHelper

class GoogleLoginCallback3(val activity:SelectOpenLiveActivity,val countryInfo:OpenLiveCountryInfo) : GoogleLoginHelper.GoogleLoginListener {
    override fun onCancel() {
        activity.onThirdLoginResult("google", true)
        activity.setLoginEnabled(true)
    }
    override fun onSuccess(result: GoogleSignInAccount?) {
        // When an id token is present it is logged only as "***". The email and id are logged
        // unmasked.
        TrackLog.e("Google", "onSuccess token-" + (if (result?.idToken != null) "***" else null) + " email- " + result?.email + " id-" + result?.id)
        if(result != null) {
            activity.presenter.thirdRegister(result.idToken, "google", result.email,countryInfo)
            activity.onThirdLoginResult("google", false)
        } else {
            // A null account is treated like a cancel, so the login control comes back for a
            // retry.
            activity.onThirdLoginResult("google", true)
            activity.setLoginEnabled(true)
        }
    }
}
