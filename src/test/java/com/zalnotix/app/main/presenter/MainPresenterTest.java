/*
 * Attaches a MainPresenter to a recording MainView built with a dynamic Proxy. Each call the
 * presenter makes on its view is logged as the method name plus its first argument. Each test
 * triggers one presenter action and compares that log. Tests put back, in finally blocks, what
 * they change in the trade data's key pairs, the stored user, the key-value store and
 * f0_2.currentTab. The dormant test instead starts a real MainActivity and looks for the dialog it
 * shows. The upload test polls because its failure is reported asynchronously.
 */
package com.zalnotix.app.main.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.module.core.model.ConfigInfo;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import app.config.NetworkConfig;
import app.measurement.f0_2;
import app.ui.presenter.MainView;
import app.util.KeyValueStore;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The main screen's presenter: what it hands to the screen for the dormant check, the skip guide, the new-user popup and the agreement upload. */
@RunWith(RobolectricTestRunner.class)
public class MainPresenterTest {

    /**
     * Synchronized because the failing upload may record its call from another thread while the
     * test thread reads the list.
     */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private MainPresenter presenter;

    @Before
    public void attachRecordingView() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        MainView view = (MainView) Proxy.newProxyInstance(MainView.class.getClassLoader(), new Class<?>[]{MainView.class},
                (proxy, method, args) -> {
                    // Only the first argument is kept. A call without arguments logs the bare
                    // name, as showBottomGuide does below.
                    calls.add(method.getName() + (args == null ? "" : ":" + args[0]));
                    // Boolean methods answer false, since returning null for a primitive boolean
                    // would fail on unboxing. Every other method answers null.
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        presenter = new MainPresenter();
        // The presenter reaches the view only through this attachment, so it must come before any
        // test step.
        presenter.onAttachMvpView(view);
    }

    @Test
    public void theMainScreenGetsADormantAccountsDialog() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Checks the activity's own presenter, not the one built in setup, and that its view is
        // the activity itself.
        assertSame(main, main.presenterHelper.getPresenter().getMvpView());
        // the check runs only with a network up
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The shadow reports the active network with the internet capability, so the check sees
        // the network as up.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        // a signed-in user whose account is blocked as dormant
        UserInfo user = new UserInfo();
        user.setDormantStatus(-1);
        UserManager.getInstance().saveUserInfo(user);
        try {
            main.presenterHelper.getPresenter().queryDormantStatus();
            ShadowLooper.idleMainLooper();
            // The dialog is found by its fragment tag once the main looper has run the pending
            // work.
            assertTrue(main.getSupportFragmentManager().findFragmentByTag("DormantFailed") != null);
        } finally {
            UserManager.getInstance().clearUserInfo();
        }
    }

    @Test
    public void loadedInstrumentsShowTheGuideAtOnce() {
        TradeDataManager data = TradeDataManager.Companion.shareManager();
        List<ConfigInfo.InstrumentKeyPair> pairs = data.getKeyPairs();
        data.setKeyPairs(Collections.singletonList(new ConfigInfo.InstrumentKeyPair("FX", "Forex", "", "", "", Collections.emptyList())));
        try {
            presenter.checkInstrumentTypeAfterSkipOb();
            // With key pairs present, the presenter calls showBottomGuide at once and nothing
            // else, so the log holds exactly one call.
            assertEquals(Collections.singletonList("showBottomGuide"), calls);
        } finally {
            data.setKeyPairs(pairs);
        }
    }

    @Test
    public void aGuestSeesTheNewUserPopupOncePerDay() {
        // The current tab is saved and set to 0; the timestamp key below carries the same 0
        // suffix.
        int channel = f0_2.currentTab;
        f0_2.currentTab = 0;
        // The current time in milliseconds as the last show keeps the 24-hour window open.
        String now = String.valueOf(System.currentTimeMillis());
        KeyValueStore.putString("new_user_activity_show_times_0", now);
        try {
            // shown less than 24 hours ago: no request, no popup
            presenter.getNewUserActivityInfo();
            // The view is still told, with a null argument, and the stored time is unchanged.
            assertEquals(Collections.singletonList("shouldShowNewUserPopup:null"), calls);
            assertEquals(now, KeyValueStore.getString("new_user_activity_show_times_0", ""));
        } finally {
            f0_2.currentTab = channel;
            KeyValueStore.putString("new_user_activity_show_times_0", "");
        }
    }

    @Test
    public void aFailedAgreementUploadIsShown() throws InterruptedException {
        presenter.uploadAgreementsInfo();
        // no server here: the request fails
        for (int i = 0; i < 500 && calls.isEmpty(); i++) {
            Thread.sleep(10);
            // Up to about five seconds (500 rounds of 10 ms), idling the main looper each round so
            // a reply posted to it is delivered. Stops at the first recorded call.
            ShadowLooper.idleMainLooper();
        }
        // Exactly one view call, and it must be showError.
        assertEquals(1, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("showError:"));
    }
}
