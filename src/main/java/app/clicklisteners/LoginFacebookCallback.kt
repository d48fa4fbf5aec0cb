package app.clicklisteners

import app.order.listener.FacebookLoginCallback
import com.facebook.FacebookException
import com.ft.sdk.garble.utils.TrackLog
import com.zalnotix.module.user.login.model.FbModel
import com.zalnotix.module.user.login.view.LoginActivity
import com.zalnotix.module.user.login.view.LoginFragment

/**
 * The Facebook counterpart of [LoginGoogleCallback] for the login form (ClickDispatchListener
 * kind 12): the token and email go to thirdLogin; the fragment's activity must be a LoginActivity.
 */
class LoginFacebookCallback(val loginFragment: LoginFragment) : FacebookLoginCallback {
    override fun onSuccess(data: FbModel) {
        val token = data.accessToken?.token
        // Only whether a token exists is logged, never its value.
        TrackLog.e("facebook", "onSuccess token-${if (token != null) "***" else null} email- ${data.email}")
        ((loginFragment.activity) as LoginActivity).pendingLogin = true
        ((loginFragment.activity) as LoginActivity).presenterHelper.getPresenter().thirdLogin(token, "facebook", data.email)
    }

    override fun onError(exception: FacebookException) {
        TrackLog.e("facebook", exception.message ?: "")
    }

    override fun onCancel() {
    }
}
