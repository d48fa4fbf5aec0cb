/*
 * Passes a Google sign-in account to the activity's presenter for third-party registration with
 * the chosen country, and re-enables submit whenever no account arrives.
 */
package com.zalnotix.module.user.login.view

import com.ft.sdk.garble.utils.TrackLog
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.zalnotix.module.user.login.model.OpenLiveCountryInfo
import googlelogin.GoogleSignInHelper.GoogleSignInListener

class GoogleLoginCallback2(private val activity: SelectOpenLiveActivity, private val countryInfo: OpenLiveCountryInfo) : GoogleSignInListener {
    override fun onSuccess(info: GoogleSignInAccount?) {
        TrackLog.e("Google", "onSuccess email- ${info?.email} id-${info?.id}")
        info?.let {
            // The ID token and email may be null and are passed on unchecked, while a null account
            // takes the run branch below.
            activity.presenterDelegate.getPresenter().thirdRegister(it.idToken, "google", it.email, countryInfo)
        } ?: run {
            activity.setSubmitEnabled(true)
        }
    }

    override fun onFailure() {
        activity.setSubmitEnabled(true)
    }
}
