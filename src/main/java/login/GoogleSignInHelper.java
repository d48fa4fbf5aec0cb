/*
 * Builds a Google sign-in client from the application instance, requesting an ID token for a
 * server client id and the user's email. handleSignInResult turns a sign-in result intent into an
 * account and reports to listener: success with the account, or failure followed by a warning log
 * with the status code. listener is a public field that must be set before handleSignInResult
 * runs, as it is called without a null check.
 */
package login;

import com.zalnotix.module.base.BaseApplication;
import app.channel.CountryConfigManager;

import android.content.Intent;

import com.ft.sdk.garble.utils.TrackLog;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignInHelper {
    public final GoogleSignInClient client;
    public SignInListener listener;

    public interface SignInListener {
        void onSignInFailed();

        void onSignInSuccess(GoogleSignInAccount googleSignInAccount);
    }

    public GoogleSignInHelper() {
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getServerClientId())
                .requestEmail()
                .build();
        // The client is built once, so the server client id is chosen by app type when the helper
        // is constructed.
        this.client = GoogleSignIn.getClient(BaseApplication.instance, googleSignInOptions);
    }

    public final void handleSignInResult(Intent intent) {
        // A missing intent, status or account comes back as a failed task.
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
        try {
            // Throws ApiException when the task failed, which sends control to the failure branch.
            GoogleSignInAccount googleSignInAccount = task.getResult(ApiException.class);
            this.listener.onSignInSuccess(googleSignInAccount);
        } catch (ApiException e) {
            this.listener.onSignInFailed();
            TrackLog.w("signMsg:", "signInResult:failed code=" + e.getStatusCode());
        }
    }

    private static String getServerClientId() {
        String serverClientId;
        // The EU check comes first, so an EU app gets its id even if it also counts as a stock
        // app; otherwise stock apps get theirs, and all others get the default id.
        if (CountryConfigManager.isEuApp()) {
            serverClientId = "YOUR_DEBUG_SERVER_CLIENT_ID.apps.googleusercontent.com";
        } else {
            CountryConfigManager.getInstance();
            if (CountryConfigManager.isStockApp()) {
                serverClientId = "YOUR_STOCK_SERVER_CLIENT_ID.apps.googleusercontent.com";
            } else {
                serverClientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com";
            }
        }
        return serverClientId;
    }
}
