/*
 * Handles the Google sign-in result on the guide screen. A returned account is passed to the
 * presenter's thirdRegister with its ID token and email. A failure or a null account re-enables
 * the Google button instead.
 */
package com.zalnotix.app.splash.view

import com.ft.sdk.garble.utils.TrackLog
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import login.GoogleSignInHelper

class GoogleSignInListener(private val activity: GuideActivity) : GoogleSignInHelper.SignInListener {
    override fun onSignInFailed() {
        GuideActivity.transitionTrack(activity, "google", true)
        activity.setThirdPartyButtonEnabled("google", true)
    }

    override fun onSignInSuccess(jwtPayload: GoogleSignInAccount?) {
        // The log shows only whether an ID token exists, masking its value, next to the email and
        // id.
        TrackLog.e("Google", "onSuccess token-" + (if (jwtPayload?.idToken != null) "***" else null) + " email- " + jwtPayload?.email + " id-" + jwtPayload?.id)
        if (jwtPayload != null) {
            activity.presenterHelper.getPresenter().thirdRegister(jwtPayload.idToken, "google", jwtPayload.email)
            GuideActivity.transitionTrack(activity, "google", false)
        } else {
            GuideActivity.transitionTrack(activity, "google", true)
            activity.setThirdPartyButtonEnabled("google", true)
        }
    }
}
