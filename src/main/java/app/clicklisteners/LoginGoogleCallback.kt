/*
 * Receives a Google sign-in result for the login fragment and starts a "google" third-party login
 * through the hosting LoginActivity's presenter, marking the login as pending just before the
 * call.
 */
package app.clicklisteners

import com.ft.sdk.garble.utils.TrackLog
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.zalnotix.module.user.login.view.LoginActivity
import com.zalnotix.module.user.login.view.LoginFragment
import login.GoogleSignInHelper

class LoginGoogleCallback(val loginFragment: LoginFragment) : GoogleSignInHelper.SignInListener {
    override fun onSignInSuccess(account: GoogleSignInAccount?) {
        val token = account?.idToken
        val email = account?.email
        val id = account?.id
        // Only "***" or null reaches the log, which shows whether a token came back without
        // exposing it.
        val maskedToken = if (token != null) "***" else null
        TrackLog.e("Google", "onSuccess token-$maskedToken email- $email id-$id")
        ((loginFragment.activity) as LoginActivity).pendingLogin = true
        ((loginFragment.activity) as LoginActivity).presenterHelper.getPresenter().thirdLogin(token, "google", email)
    }

    override fun onSignInFailed() {
    }
}
