/*
 * Starts two account screens under Robolectric, clicks their help buttons, and reads the "URL"
 * extra of the WebActivity each one starts. The expected URL is the NetworkConfig channel plus a
 * fixed H5 path. The domain is set before every test so the expected URLs and the screens read the
 * same channel.
 */
package com.ixrevan.sns.internal.features.presentation.intro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.config.NetworkConfig;
import app.util.AppUtils;

import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.user.setting.security.view.AccountManagerActivity;
import com.zalnotix.module.user.setting.security.view.Verify2FAActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ScreenClickDispatcher, the click listener the account screens set: account-cancel page and customer-service chat. */
@RunWith(RobolectricTestRunner.class)
public class AccountHelpLinksTest {

    @Before
    public void pointAtHost() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
    }

    /**
     * Takes the next activity the screen started, asserts that it is WebActivity, and returns its
     * "URL" extra. If nothing was started, the test fails at getComponent.
     */
    private static String openedUrl(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("URL");
    }

    @Test
    public void revokingTheAccountOpensTheAccountCancelPage() {
        AccountManagerActivity activity = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        AppUtils.lastClickTime = 0; // the app-wide one-second click guard
        activity.getBinding().mvRevokeAccount.performClick();
        assertEquals(NetworkConfig.getInstance().channel + "/h5/assist/account-cancel/index.html", openedUrl(activity));
    }

    @Test
    public void theChatFrom2faSaysWhichCodeFailed() {
        String chat = NetworkConfig.getInstance().channel + "/h5/assist/chat-online/index.html?needTitle=true";
        String[] expected = {chat + "&inputValue=2FASMS", chat + "&inputValue=2FAEMAIL", chat};
        // Type 1 is expected to append inputValue=2FASMS, type 2 inputValue=2FAEMAIL, and -1
        // leaves the bare chat URL.
        int[] types = {1, 2, -1};
        for (int i = 0; i < types.length; i++) {
            Intent start = new Intent().putExtra("type", types[i]);
            // Each type gets a fresh activity built from its own start intent, so one case's
            // started activities don't leak into the next.
            Verify2FAActivity activity = Robolectric.buildActivity(Verify2FAActivity.class, start).setup().get();
            activity.getResetBinding().btnReset.performClick();
            assertEquals(expected[i], openedUrl(activity));
        }
    }
}
