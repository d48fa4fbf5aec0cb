package com.zalnotix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.fido.UserManager;
import com.tencent.mmkv.MMKV;
import com.zalnotix.app.main.view.LockActivity;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.user.setting.SwitchThemeActivity;

import app.action.MarketColorUtils;
import app.kline.ChartSettings;
import app.util.KeyValueStore;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import locator.ServiceLocator2;
import network.ServerReplies;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start's first step: the manifest's Application is created and BaseApplication.onCreate runs; a failed request does
 * not end the app; once a screen shows the app knows it is in front; a restart applies what the user stored.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @Test
    public void aFailedRequestWithoutAnErrorConsumerDoesNotEndTheApp() {
        // refreshUser subscribes with no error consumer; the server refuses it (404) and the failure reaches the main thread,
        // whose uncaught exception would end the app on a device
        List<Throwable> uncaught = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            ServiceLocator2.getInstance().userProvider.refreshUser();
            server.request("/api/v1/customers/pro/status");
            ServerReplies.await(() -> !uncaught.isEmpty(), 500);
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
        assertEquals(new ArrayList<>(), uncaught);
    }

    @Test
    public void applicationIsCreatedAndSetsTheInstance() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getInstance());
    }

    @Test
    public void theAppKnowsItIsInFrontOnceAScreenShowsAndToasts() {
        Robolectric.buildActivity(SwitchThemeActivity.class).setup();
        ShadowLooper.idleMainLooper();

        assertTrue(BaseApplication.instance.isForeground);
        ToastUtils.show("in front");
        ShadowLooper.idleMainLooper();

        boolean shown = false; // among all toasts: the screen's own requests may fail off the network and toast too
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            shown |= "in front".equals(((TextView) toast.getView()).getText().toString());
        }
        assertTrue(shown);
    }

    @Test
    public void aRestartAppliesTheStoredColoursChartSideAndTheUsersLock() {
        // what an earlier run stored: red-up in the colour-vision palette, the buy price side, a signed-in user whose lock is 60 s
        KeyValueStore.putInt(1, "record_color_mode", false);
        KeyValueStore.putInt(2, "record_color_type", false);
        KeyValueStore.putBoolean("kline_direction", false, false);
        UserInfo user = new UserInfo();
        user.setUserToken("token-restart");
        KeyValueStore.putObject(user, "USER_MODEL");
        MMKV.mmkvWithID("token-restart").encode("lock_time", 60);
        KeyValueStore.altStore = null;
        UserManager.getInstance().clearCachedUser();

        BaseApplication.instance.initModules(); // as the start runs it

        assertEquals(1, MarketColorUtils.colorMode);
        assertEquals(2, MarketColorUtils.colorType);
        assertFalse(ChartSettings.klineDirection);
        assertTrue(LockActivity.Companion.timeOut(60));
        assertFalse(LockActivity.Companion.timeOut(59));
        MarketColorUtils.colorMode = 0;
        MarketColorUtils.colorType = 0;
        KeyValueStore.putInt(0, "record_color_mode", false); // later starts load the defaults
        KeyValueStore.putInt(0, "record_color_type", false);
        UserManager.getInstance().clearUserInfo();
    }
}
