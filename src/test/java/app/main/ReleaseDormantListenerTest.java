/*
 * Builds MainActivity after setting up an activity stack, an API domain and an ANDROID_ID. It
 * caches an exit impression for the saved language, presses back and clicks the positive button of
 * the latest dialog. The test expects AppState.selectedTabIndex to be reset from 2 to -1 and the
 * guide screen to be started. clearImpression empties the shared impression cache afterwards.
 */
package app.main;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.provider.Settings;

import app.config.NetworkConfig;
import app.locale.Language;
import app.util.ActivityStackManager;
import app.util.LanguageUtils;

import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.app.splash.view.GuideActivity;
import com.zalnotix.mobile.R;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.constants.OperationImpressionCache;
import com.zalnotix.module.core.model.OperationImpressionInfo;

import kotlin.Pair;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Leaving the main screen logged out: the exit dialog's positive button (ReleaseDormantListener) opens the guide. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseDormantListenerTest {

    @After
    public void clearImpression() {
        // Replaces the cached impression with an empty key and no info, so a later back press does
        // not find this test's impression.
        OperationImpressionCache.INSTANCE.setCachedImpression(new Pair<>("", null));
    }

    @Test
    public void exitDialogPositiveOpensTheGuide() {
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
        // Sets the domain to the default one with an "app." prefix, the same setup the request
        // tests use.
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        // Gives the device an ANDROID_ID, which Robolectric's settings start without.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An exit impression cached for the saved language makes back show the operation dialog.
        OperationImpressionInfo impression = new OperationImpressionInfo();
        impression.title = "Get <hgl>$50</hgl> now";
        impression.content = "";
        impression.image = "";
        // Keyed by the type of the language saved for the activity, converted from its type name,
        // so the entry belongs to the saved language.
        OperationImpressionCache.INSTANCE.cacheImpression(Language.fromTypeName(LanguageUtils.getSavedLanguage(main)).getType(), impression);
        // Any value other than -1 works here, so that the -1 asserted below can only come from the
        // click.
        AppState.selectedTabIndex = 2;

        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnPositive).performClick();
        // Runs the main-thread work the click posted, so the tab reset and the started activity
        // are visible to the assertions.
        ShadowLooper.idleMainLooper();

        assertEquals(-1, AppState.selectedTabIndex);
        assertEquals(GuideActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
