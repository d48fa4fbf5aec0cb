/*
 * Forwards a successful Google sign-in to the quick login dialog as a "google" third-party login,
 * and logs the result with the token masked.
 */
package app.clicklisteners

import com.ft.sdk.garble.utils.TrackLog
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.zalnotix.module.user.login.view.QuickLoginDialogFragment
import login.GoogleSignInHelper

class QuickLoginGoogleCallback(val fragment: QuickLoginDialogFragment) : GoogleSignInHelper.SignInListener {

    override fun onSignInSuccess(account: GoogleSignInAccount?) {
        val token = account?.idToken
        val email = account?.email
        val id = account?.id
        val maskedToken = if (token != null) "***" else null
        TrackLog.e("Google", "onSuccess token-$maskedToken email- $email id-$id")
        // If the token or the email is missing, the flow ends after the log line and nothing is
        // shown to the user.
        if (token != null && email != null) {
            fragment.loginWithThirdParty(token, "google", email)
        }
    }

    override fun onSignInFailed() {
        TrackLog.e("Google", "onFail")
    }
}
