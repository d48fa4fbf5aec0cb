/*
 * Opens the price-alert screen for a test symbol and taps its push bar after the screen has been
 * told that the user is logged in and notifications are on. The tap should open the system's app
 * notification settings and leave the pending action at -1. Beforehand, the symbol's instrument
 * info is put in the shared TradeDataManager, and it is removed afterwards.
 */
package app.click;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import app.config.NetworkConfig;

import com.google.gson.Gson;
import com.zalnotix.module.trade.alert.view.PriceAlertsActivity;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The price-alert screen's push bar (ClickHandler 3): with notifications on, a tap opens the system notification settings. */
@RunWith(RobolectricTestRunner.class)
public class PriceAlertPushClickTest {

    @After
    public void forgetSymbol() {
        // The manager is shared by the whole process, so the test symbol is dropped to keep later
        // tests from seeing it.
        TradeDataManager.Companion.shareManager().getInstrumentInfos().remove("PPTEST");
    }

    @Test
    public void pushBarOpensNotificationSettingsWhenPushIsOn() {
        String host = NetworkConfig.defaultDomain();
        // Points the network config at the default host, with an "app." prefix, before the screen
        // starts.
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        TradeDataManager.Companion.shareManager().putInstrumentInfo(
                new Gson().fromJson("{\"symbol\":\"PPTEST\",\"decimalPlace\":4}", InstrumentInfo.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceAlertsActivity.class)
                .putExtra("extra_symbol", "PPTEST")
                .putExtra("extra_buy_price", new BigDecimal("1.2000"))
                .putExtra("extra_sell_price", new BigDecimal("1.1998"));
        PriceAlertsActivity activity = Robolectric.buildActivity(PriceAlertsActivity.class, intent).setup().get();
        // The presenter's answer: logged in, notifications enabled.
        activity.setPushState(true, true);

        activity.binding.opvOpenPush.performClick();

        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(Integer.valueOf(-1), activity.getPendingAction());
    }
}
