/*
 * Opens GuideActivity so that it shows its onboarding fragment, then taps that fragment's close,
 * language and skip controls. Setup gives the network config a domain, gives the device an
 * ANDROID_ID and zeroes the shared click guard. Teardown clears the impression caches, the
 * redirect URL and the saved user, all of which live for the whole process. Close should finish
 * the guide and empty the redirect, and language should show a dialog holding the language list.
 * For a user with an account, skip should show the cached offer and finish the guide once the
 * offer is declined.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import app.config.NetworkConfig;
import app.util.AppUtils;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.app.splash.view.GuideActivity;
import com.zalnotix.app.splash.view.OnboardFragment;
import com.zalnotix.mobile.R;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.constants.OperationImpressionCache;
import com.zalnotix.module.core.model.BalanceInfo;
import com.zalnotix.module.core.model.OperationImpressionInfo;
import com.zalnotix.module.core.model.UserInfo;

import java.util.Collections;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The onboarding page's buttons (app.dispatch.ClickDispatcher 7: close; app.click.ClickHandler 9: language; app.callbacks.DelegatingListener 13: skip past the offer). */
@RunWith(RobolectricTestRunner.class)
public class OnboardClicksTest {

    @Before
    public void onboardingConfigured() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        // Robolectric's secure settings have no ANDROID_ID of their own, so one is stored before
        // the guide's requests are built.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // A cached onboarding list that is not "v1" makes the guide show the onboarding fragment.
        OperationImpressionCache.INSTANCE.setCachedImpressionList(
                new Pair<>("v2", Collections.singletonList(new OperationImpressionInfo())));
        AppUtils.lastClickTime = 0; // the app-wide click guard
    }

    @After
    public void forgetConfig() {
        // Resetting both caches to an empty key puts back the state that makes the guide skip
        // onboarding for later tests.
        OperationImpressionCache.INSTANCE.setCachedImpressionList(new Pair<>("", null));
        OperationImpressionCache.INSTANCE.setCachedImpression(new Pair<>("", null));
        AppState.redirectUrl = "";
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * fromSplash becomes the "from_splash" extra; the main looper is idled so that work posted
     * during setup has run before the fragment is looked up.
     */
    private static OnboardFragment onboarding(boolean fromSplash) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class).putExtra("from_splash", fromSplash);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(guide.getOnboardFragment());
        return guide.getOnboardFragment();
    }

    @Test
    public void closeFinishesTheGuideAndDropsTheRedirect() {
        // A redirect is set first so the test can see close empty it.
        AppState.redirectUrl = "zalnotix://deposit";
        OnboardFragment fragment = onboarding(false);

        fragment.binding.closeIcon.performClick();

        assertTrue(fragment.requireActivity().isFinishing());
        assertEquals("", AppState.redirectUrl);
    }

    @Test
    public void languageTapOpensTheLanguageList() {
        OnboardFragment fragment = onboarding(true);

        fragment.binding.languageText.performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.rvLanguage));
    }

    @Test
    public void skippingTheOfferLeavesTheGuideForAUserWithAccounts() {
        UserInfo user = new UserInfo();
        user.setUserToken("tok-ob");
        // The saved user has a token and one account, the case in which skipping should leave the
        // guide.
        user.setAccountList(Collections.singletonList(new BalanceInfo("AVAILABLE", "DEMO", 7L)));
        UserManager.getInstance().saveUserInfo(user);
        OnboardFragment fragment = onboarding(true);
        GuideActivity guide = (GuideActivity) fragment.requireActivity();
        // An offer cached for the guide's language: skip shows it before going on.
        OperationImpressionInfo offer = new OperationImpressionInfo();
        offer.title = "Get $50";
        offer.content = "";
        offer.image = "";
        OperationImpressionCache.INSTANCE.cacheImpression(guide.getCurrentLanguage().getType(), offer);

        fragment.binding.skipLayout.performClick();
        // The negative button declines the offer that skip showed; the guide should finish only
        // after that.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNegative).performClick();

        assertTrue(guide.isFinishing());
    }
}
