package com.zalnotix.app.splash.view

import app.order.listener.FacebookLoginCallback
import com.facebook.FacebookException
import com.ft.sdk.garble.utils.TrackLog
import com.zalnotix.module.user.login.model.FbModel

/**
 * The Facebook counterpart of [GoogleSignInListener] for the onboarding sign-up: the token and
 * email go to the presenter's third-party registration; a failure or cancel re-enables the button.
 */
class FacebookSignInListener(private val activity: GuideActivity) : FacebookLoginCallback {
    override fun onSuccess(data: FbModel) {
        val token = data.accessToken?.token
        // Only whether a token exists is logged, never its value.
        TrackLog.e("facebook", "onSuccess token-${if (token != null) "***" else null} email- ${data.email}")
        if (token != null) {
            activity.presenterHelper.getPresenter().thirdRegister(token, "facebook", data.email)
            GuideActivity.transitionTrack(activity, "facebook", false)
        } else {
            onCancel()
        }
    }

    override fun onError(exception: FacebookException) {
        TrackLog.e("facebook", exception.message ?: "")
        onCancel()
    }

    override fun onCancel() {
        GuideActivity.transitionTrack(activity, "facebook", true)
        activity.setThirdPartyButtonEnabled("facebook", true)
    }
}
