/*
 * Tests where HomeNewComerActivityView's primary action button leads, building the card on a plain
 * Activity and clicking tvPrimaryAction. Signed out, a pending deposit task starts LoginActivity
 * through the router. Signed in, the same task shows an OpenStreamDialog with the deposit url, and
 * a trade_cycle task starts TradeDetailsActivity with its symbol. Setup points NetworkConfig at an
 * app host and rebinds ActivityStackManager to this test's application, and teardown clears the
 * stored user so sign-in state does not carry over.
 */
package com.zalnotix.app.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.core.model.NewComerInfo;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity;
import com.zalnotix.module.user.login.view.LoginActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.config.NetworkConfig;
import app.ui.callbacks.OpenStreamDialog;
import app.util.AppUtils;
import app.util.ActivityStackManager;

/** Home newcomer card: the action button follows the current task (sign-in when signed out, deposit or trade when signed in). */
@RunWith(RobolectricTestRunner.class)
public class HomeNewComerActivityViewTest {

    /**
     * This is the card's host, and the trade test reads the card's direct starts from it.
     */
    private Activity activity;

    @Before
    public void start() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        // The singleton outlives each test's Application, so it is reset and bound to the current
        // one.
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void logout() {
        // Clearing the stored user makes every test start signed out unless it saves a user
        // itself.
        UserManager.getInstance().clearUserInfo();
    }

    private static NewComerInfo.Task task(String type, String status) {
        NewComerInfo.Task task = new NewComerInfo.Task();
        task.setTaskType(type);
        task.setStatus(status);
        return task;
    }

    /** Shows the card for these tasks and taps its action button. */
    private void tapAction(NewComerInfo.Task... tasks) {
        // The card gets an empty attribute set, as a view built from XML with no attributes would.
        HomeNewComerActivityView card = new HomeNewComerActivityView(activity, Robolectric.buildAttributeSet().build());
        NewComerInfo info = new NewComerInfo();
        info.setApply(true);
        info.setLink("https://zalnotix/newcomer");
        // The end time is one day ahead, in seconds: milliseconds / 1000 + 86400.
        info.setActivityEndTime(System.currentTimeMillis() / 1000 + 86400);
        info.setTasks(Arrays.asList(tasks));
        card.setActivityInfo(info);
        // This resets the throttle, so each test's click is taken even when taps follow one
        // another closely.
        AppUtils.lastClickTime = 0; // the app-wide click guard
        card.getBinding().tvPrimaryAction.performClick();
        // The click's posted work runs here, before the checks read what it started.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void signedOutTheDepositTaskAsksToSignIn() {
        UserManager.getInstance().clearUserInfo();
        // With kyc completed and deposit pending, the deposit task is the one the button acts on.
        tapAction(task("kyc", "COMPLETED"), task("deposit", "PENDING"));
        // ARouter starts pages from the Application it was first started with (the first test's, on this host)
        Context router = ReflectionHelpers.getStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter"), "mContext");
        // The sign-in page is started by the router from its own context, so shadowOf(activity)
        // would not see it; the intent is read from that context's Instrumentation instead.
        Object thread = ReflectionHelpers.getField(((ContextWrapper) router).getBaseContext(), "mMainThread");
        Instrumentation instrumentation = ReflectionHelpers.callInstanceMethod(thread, "getInstrumentation");
        Intent next = ReflectionHelpers.callInstanceMethod(Shadow.extract(instrumentation), "getNextStartedActivity");
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedInTheDepositTaskOpensTheDepositFlow() {
        UserInfo user = new UserInfo();
        user.setUserToken("tok-home-newcomer");
        // A user with a token counts as signed in for the card.
        UserManager.getInstance().saveUserInfo(user);
        tapAction(task("kyc", "COMPLETED"), task("deposit", "PENDING"));
        // the status request fails off the network later: look among all shown dialogs
        boolean deposit = false;
        // Every shown dialog is scanned, not just the latest, since another dialog may appear
        // after the deposit one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            deposit |= dialog instanceof OpenStreamDialog && "depositfrom=deposit_newuser_home".equals(((OpenStreamDialog) dialog).url);
        }
        assertTrue(deposit);
    }

    @Test
    public void signedInTheTradeTaskOpensItsSymbol() {
        UserInfo user = new UserInfo();
        user.setUserToken("tok-home-newcomer");
        UserManager.getInstance().saveUserInfo(user);
        // trade_cycle's allowed symbols sit in taskConfig.tradeCycleConfig, here a single XAUUSD
        // entry.
        NewComerInfo.Task trade = task("trade_cycle", "PENDING");
        NewComerInfo.AllowedSymbol symbol = new NewComerInfo.AllowedSymbol();
        symbol.setCode("XAUUSD");
        NewComerInfo.TradeConfig config = new NewComerInfo.TradeConfig();
        config.setAllowedSymbols(new ArrayList<>(Arrays.asList(symbol)));
        trade.setTaskConfig(new NewComerInfo.TaskConfig());
        trade.getTaskConfig().setTradeCycleConfig(config);
        tapAction(task("kyc", "COMPLETED"), trade);
        // This page is started from the card's own activity, not the router, so the activity's
        // shadow sees it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TradeDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("XAUUSD", next.getStringExtra("extra_symbol"));
    }
}
