package com.zalnotix.app.splash.view

import com.ft.sdk.garble.utils.TrackLog
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import sociallogin.GoogleLoginHelper

class GoogleSignInListener(private val activity: GuideActivity) : GoogleLoginHelper.Callback {
    /**
     * Re-enables the Google button so the user can try again.
     */
    override fun onFailure() {
        activity.trackRegister("google", true)
        activity.setThirdPartyButtonEnabled("google", true)
    }

    override fun onSuccess(jwtPayload: GoogleSignInAccount?) {
        // The token is logged only as "***" or null, never its value.
        TrackLog.e("Google", "onSuccess token-" + (if (jwtPayload?.idToken != null) "***" else null) + " email- " + jwtPayload?.email + " id-" + jwtPayload?.id)
        // A null account is handled like a failure: tracked and the button re-enabled.
        if (jwtPayload != null) {
            // On success the button stays disabled while the third-party registration runs.
            activity.registerPresenter.value.thirdRegister(jwtPayload.idToken, "google", jwtPayload.email)
            activity.trackRegister("google", false)
        } else {
            activity.trackRegister("google", true)
            activity.setThirdPartyButtonEnabled("google", true)
        }
    }
}
