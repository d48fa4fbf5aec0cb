/*
 * Covers sign-in through an outside service in four ways: calling the login presenter's thirdLogin
 * directly, tapping the login screen's Facebook icon, and the quick sign-in dialog's positive
 * button for Google and for Facebook. Where a service screen would take over, the test asserts
 * which activity was started for a result. It then feeds in what that screen would return: a token
 * with its email, a Graph API answer, or a Google account in a result intent. Every test checks
 * the oauth form sent to the server. The first two also wait for the token stored from the login
 * load, and signOut clears the UserManager singleton afterwards.
 */
package com.zalnotix.module.user.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.internal.fido.UserManager;

import network.ServerReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * A third-party sign-in: the service's token goes to the server (signin/oauth), whose answer signs the account in; the
 * quick sign-in's "continue with Google" opens Google's sign-in and sends the token it hands back.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartySignInReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @After
    public void signOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * Skips any service screen: the presenter gets the token, the platform name and the email as
     * if the service had just returned them.
     */
    @Test
    public void theServicesTokenSignsTheAccountIn() {
        // The oauth reply reports an existing demo account with an empty token. The stored token
        // "1002" comes from the login load answer.
        server.answer("/api/v1/customers/signin/oauth", ServerReplies.ok("{\"isNew\":false,\"name\":\"jane.doe@mail.example\","
                        + "\"email\":\"jane.doe@mail.example\",\"mode\":\"DEMO\",\"verAccount\":\"\",\"token\":\"\"}"))
                .answerLoginLoad("{\"userToken\":\"1002\",\"email\":\"jane.doe@mail.example\",\"currentAccountMode\":\"DEMO\","
                        + "\"accountList\":[{\"name\":\"DEMO\",\"status\":\"AVAILABLE\",\"accountId\":7001002}]}");
        Bundle args = new Bundle();
        args.putString("email", "jane.doe@mail.example");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("bundle", args);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        // The platform is sent exactly as passed here, in capitals.
        activity.presenterHelper.getPresenter().thirdLogin("id-token-7", "GOOGLE", "jane.doe@mail.example");
        // The stored token can only be "1002" once both replies have been handled.
        ServerReplies.await(() -> "1002".equals(UserManager.getInstance().getUserInfo().getUserToken()));

        String sent = server.request("/api/v1/customers/signin/oauth").getBody().readUtf8();
        assertTrue(sent, sent.contains("idToken=id-token-7") && sent.contains("platform=GOOGLE"));
        assertEquals("1002", UserManager.getInstance().getUserInfo().getUserToken());
    }

    /**
     * The icon starts the Facebook SDK's login activity, and the test then plays the SDK's part by
     * calling the Graph callback with a /me answer.
     */
    @Test
    public void facebooksIconSignsTheAccountIn() throws Exception {
        server.answer("/api/v1/customers/signin/oauth", ServerReplies.ok("{\"isNew\":false,\"mode\":\"DEMO\",\"verAccount\":\"\",\"token\":\"\"}"))
                .answerLoginLoad("{\"userToken\":\"1003\",\"email\":\"jane@facebook.example\",\"currentAccountMode\":\"DEMO\","
                        + "\"accountList\":[{\"name\":\"DEMO\",\"status\":\"AVAILABLE\",\"accountId\":7001003}]}");
        // No arguments are passed this time, so no email is prefilled. The email comes from the
        // Graph answer.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Reset the click guard so the icon tap is not dropped as a repeat.
        app.util.AppUtils.lastClickTime = 0;

        activity.findViewById(com.zalnotix.mobile.R.id.ivLoginFb).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // Only the started intent is checked; no Facebook screen actually runs.
        assertEquals("com.facebook.FacebookActivity", signIn.intent.getComponent().getClassName());
        // Facebook's sign-in gave the token; the Graph API's /me answers its account, whose email goes with the token
        LoginFragment fragment = null;
        // Finds the shown login fragment, keeping the last match. The callback built below passes
        // the sign-in on through it.
        for (androidx.fragment.app.Fragment shown : activity.getSupportFragmentManager().getFragments()) {
            if (shown instanceof LoginFragment) fragment = (LoginFragment) shown;
        }
        // Builds a token with only the token string, an app id and a user id, all other fields
        // null. The token string is what gets sent as idToken.
        com.facebook.AccessToken token = new com.facebook.AccessToken("fb-token-9", "0", "1001", null, null, null, null, null, null, null);
        // The Graph answer has an id, a name and an email, and no response object is passed with
        // it.
        new login.FacebookGraphCallback(new app.clicklisteners.LoginFacebookCallback(fragment), token)
                .onCompleted(new org.json.JSONObject().put("id", "1001").put("name", "Jane").put("email", "jane@facebook.example"), null);
        ServerReplies.await(() -> "1003".equals(UserManager.getInstance().getUserInfo().getUserToken()));

        String sent = server.request("/api/v1/customers/signin/oauth").getBody().readUtf8();
        // Here the platform goes in lower case, set by the Facebook path and not by a caller.
        assertTrue(sent, sent.contains("idToken=fb-token-9") && sent.contains("platform=facebook"));
        assertEquals("1003", UserManager.getInstance().getUserInfo().getUserToken());
    }

    @Test
    public void quickSignInContinuesWithGoogle() throws Exception {
        server.answer("/api/v1/customers/signin/oauth", ServerReplies.ok("{\"isNew\":false,\"mode\":\"DEMO\",\"verAccount\":\"\",\"token\":\"\"}"));
        // A bare FragmentActivity hosts the dialog, so no login screen is involved.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The third argument picks the service: "google" makes the positive button start Google's
        // sign-in.
        QuickLoginDialogFragment dialog = QuickLoginDialogFragment.Companion.getInstance("avatar", "Jane", "google");
        dialog.show(activity.getSupportFragmentManager(), "quick");
        // Runs pending main-thread work so the dialog and its views exist before the button is
        // looked up.
        ShadowLooper.idleMainLooper();

        dialog.getDialog().findViewById(com.zalnotix.mobile.R.id.btnPositive).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // Only the end of the class name is checked, so the package of Google's sign-in hub does
        // not matter.
        assertTrue(signIn.intent.getComponent().getClassName().endsWith(".SignInHubActivity"));
        // Google's sign-in screen hands back the picked account (as the library stores one)
        GoogleSignInAccount account = GoogleSignInAccount.zab(new org.json.JSONObject().put("id", "77").put("tokenId", "id-token-8")
                .put("email", "jane@gmail.example").put("expirationTime", "4102444800").put("obfuscatedIdentifier", "77")
                .put("grantedScopes", new org.json.JSONArray().put("email")).toString());
        // Delivers the result to the activity with the account and a success status under the
        // googleSignInAccount and googleSignInStatus keys, standing in for the sign-in screen.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));

        String sent = server.request("/api/v1/customers/signin/oauth").getBody().readUtf8();
        // Sent in lower case here, unlike the capitals of the direct presenter call.
        assertTrue(sent, sent.contains("idToken=id-token-8") && sent.contains("platform=google"));
        ServerReplies.await(() -> false, 1_000); // the sign-in's own follow-ups land in this test, not a later one
    }

    @Test
    public void quickSignInContinuesWithFacebook() throws Exception {
        // Only the oauth call is answered; no login load reply is set up for the quick sign-in
        // tests.
        server.answer("/api/v1/customers/signin/oauth", ServerReplies.ok("{\"isNew\":false,\"mode\":\"DEMO\",\"verAccount\":\"\",\"token\":\"\"}"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // "facebook" makes the positive button start the Facebook SDK's login activity.
        QuickLoginDialogFragment dialog = QuickLoginDialogFragment.Companion.getInstance("avatar", "Jane", "facebook");
        dialog.show(activity.getSupportFragmentManager(), "quick");
        ShadowLooper.idleMainLooper();

        dialog.getDialog().findViewById(com.zalnotix.mobile.R.id.btnPositive).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", signIn.intent.getComponent().getClassName());
        // the Graph API's answer for the token Facebook's sign-in gave reaches the quick sign-in's callback
        com.facebook.AccessToken token = new com.facebook.AccessToken("fb-token-10", "0", "1001", null, null, null, null, null, null, null);
        // Plays the part of the Graph request: the handler passes an FbModel of the token and the
        // email to the dialog as a success.
        new app.security.DelegatingHandler(dialog, 5).onSuccess(new com.zalnotix.module.user.login.model.FbModel(token, "jane@facebook.example"));

        String sent = server.request("/api/v1/customers/signin/oauth").getBody().readUtf8();
        // The token string from the model is sent as idToken.
        assertTrue(sent, sent.contains("idToken=fb-token-10") && sent.contains("platform=facebook"));
        ServerReplies.await(() -> false, 1_000); // the sign-in's own follow-ups land in this test, not a later one
    }
}
