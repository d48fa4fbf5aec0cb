package login;

import com.zalnotix.module.base.BaseApplication;
import app.channel.CountryConfigManager;
import app.dispatch.StartupCallback;
import app.gms.ApiExceptionUtil;
import app.gms.Preconditions;
import app.logging.Logger;
import app.signin.SignInClient;
import app.signin.SignInResult;
import app.signinhub.SignInLogging;

import android.accounts.Account;
import android.content.Intent;

import com.ft.sdk.garble.utils.TrackLog;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Wraps a Google sign-in client that asks for an ID token and email for the chosen server client
 * id.
 */
public final class GoogleSignInHelper {
    public final SignInClient client;
    public SignInListener listener;

    public interface SignInListener {
        void onSignInFailed();

        void onSignInSuccess(GoogleSignInAccount googleSignInAccount);
    }

    /**
     * Builds options from the default sign-in options, adding the server client id, the email
     * scope and the openid scope.
     */
    public GoogleSignInHelper() {
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        new HashSet<>();
        new HashMap<>();
        Preconditions.checkNotNull(defaultOptions);
        HashSet scopes = new HashSet<>(defaultOptions.scopes);
        boolean serverAuthCodeRequested = defaultOptions.serverAuthCodeRequested;
        boolean forceCodeForRefreshToken = defaultOptions.forceCodeForRefreshToken;
        String previousClientId = defaultOptions.serverClientId;
        Account account = defaultOptions.account;
        String hostedDomain = defaultOptions.hostedDomain;
        HashMap extensions = GoogleSignInOptions.extensionsToMap(defaultOptions.extensions);
        String logSessionId = defaultOptions.logSessionId;
        // Must be non-empty. It must also equal any server client id already in the defaults, or
        // checkArgument throws.
        String serverClientId = getServerClientId();
        Preconditions.checkNotEmpty(serverClientId);
        Preconditions.checkArgument("two different server client ids provided",
                previousClientId == null || previousClientId.equals(serverClientId));
        scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
        // The games scope already covers the lite one
        if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
            Scope gamesLite = GoogleSignInOptions.SCOPE_GAMES_LITE;
            if (scopes.contains(gamesLite)) {
                scopes.remove(gamesLite);
            }
        }
        // The email scope was just added, so scopes is never empty here and openid is always
        // added.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.SCOPE_OPENID);
        }
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
        this.client = GoogleSignIn.getClient(BaseApplication.instance, googleSignInOptions);
    }

    /**
     * The listener must be set before this is called. It is dereferenced on both the success and
     * the failure path.
     */
    public final void handleSignInResult(Intent intent) {
        Logger logger = SignInLogging.logger;
        SignInResult signInResult;
        // A null intent counts as an internal error.
        if (intent == null) {
            signInResult = new SignInResult(null, Status.RESULT_INTERNAL_ERROR);
        } else {
            Status status = (Status) intent.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount account = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");
            // With no account, the status from the intent is used when present, otherwise an
            // internal error.
            if (account == null) {
                signInResult = new SignInResult(null, status == null ? Status.RESULT_INTERNAL_ERROR : status);
            } else {
                signInResult = new SignInResult(account, Status.RESULT_SUCCESS);
            }
        }
        Status resultStatus = signInResult.status;
        GoogleSignInAccount signedInAccount;
        Task task;
        // Success requires both a success status and an account. Any other result becomes an
        // ApiException carrying the status.
        if (resultStatus.isSuccess() && (signedInAccount = signInResult.account) != null) {
            task = Tasks.forResult(signedInAccount);
        } else {
            task = Tasks.forException(ApiExceptionUtil.fromStatus(resultStatus));
        }
        try {
            GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) task.getResult(ApiException.class);
            this.listener.onSignInSuccess(googleSignInAccount);
        } catch (ApiException e) {
            this.listener.onSignInFailed();
            // Only the status code is logged, not the account or token.
            TrackLog.w("signMsg:", "signInResult:failed code=" + e.getStatusCode());
        }
    }

    /**
     * Analytics enabled selects the debug id. Otherwise a stock app gets the stock id and all
     * other builds get the default id.
     */
    private static String getServerClientId() {
        String serverClientId;
        if (StartupCallback.isAnalyticsEnabled()) {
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
