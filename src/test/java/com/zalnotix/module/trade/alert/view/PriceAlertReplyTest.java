package com.zalnotix.module.trade.alert.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Editable;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtils;

import com.google.android.gms.internal.fido.c_2;
import com.google.gson.Gson;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.InstrumentMapping;

import java.math.BigDecimal;

import network.ServerReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Setting a price alert against the server's replies: the alert sent carries symbol, side, condition and price; the created alert is kept for its symbol and told. */
@RunWith(RobolectricTestRunner.class)
public class PriceAlertReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @After
    public void clearShared() {
        TradeDataManager.Companion.shareManager().getInstrumentMappings().remove("PRTEST");
        TradeDataManager.Companion.shareManager().getInstrumentInfos().remove("PRTEST");
        TradeDataManager.Companion.shareManager().getAlertsBySymbol().remove("PRTEST");
        BaseApplication.instance.isForeground = false;
        c_2.N().J();
    }

    private static boolean shown(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (text.equals(((TextView) toast.getView()).getText().toString())) return true;
        }
        return false;
    }

    @Test
    public void theCreatedAlertIsKeptForItsSymbolAndTold() {
        // a signed-in user, the symbol and its instrument, as the start keeps them
        UserInfo user = new UserInfo();
        user.setUserToken("tok-9");
        c_2.N().K(user);
        InstrumentMapping mapping = new InstrumentMapping();
        mapping.setSymbol("PRTEST");
        mapping.setType("FX");
        TradeDataManager.Companion.shareManager().getInstrumentMappings().put("PRTEST", mapping);
        TradeDataManager.Companion.shareManager().putInstrumentInfo(
                new Gson().fromJson("{\"symbol\":\"PRTEST\",\"decimalPlace\":4}", InstrumentInfo.class));
        server.answer("/api/v1/notifications/settings", ServerReplies.ok("[{\"code\":\"alert\",\"channel\":\"app\",\"open\":true},"
                        + "{\"code\":\"alert\",\"channel\":\"email\",\"open\":true}]"))
                .answer("/api/v1/customers/alerts/add", ServerReplies.ok("{\"id\":\"al-1\",\"instrumentSymbol\":\"PRTEST\",\"type\":\"BUY\","
                        + "\"trigger\":\"HIGHER_OR_EQUAL\",\"value\":1.26,\"rate\":\"ONCE\"}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceAlertsActivity.class)
                .putExtra("extra_symbol", "PRTEST")
                .putExtra("extra_buy_price", new BigDecimal("1.2000"))
                .putExtra("extra_sell_price", new BigDecimal("1.1998"));
        PriceAlertsActivity activity = Robolectric.buildActivity(PriceAlertsActivity.class, intent).setup().get();
        // the load's last step: the user's alert push settings
        ServerReplies.await(() -> activity.getNotifyEnabled());

        AlertFragment alert = activity.getAlertFragment();
        alert.binding.cslOnlyOnce.performClick();
        // typed key by key: the field takes no pasted text
        Editable price = alert.binding.nvPrice.editText.getText();
        price.clear();
        price.append("1").append(".").append("2").append("6");
        BaseApplication.instance.isForeground = true; // toasts show only in front
        AppUtils.lastClickTime = 0; // the app-wide click guard
        activity.findViewById(R.id.btnSetRemind).performClick();

        assertEquals("rate=ONCE&instrumentSymbol=PRTEST&type=BUY&trigger=HIGHER_OR_EQUAL&value=1.26",
                server.request("/api/v1/customers/alerts/add", "PRTEST").getBody().readUtf8());
        ServerReplies.await(() -> shown(activity.getString(R.string.alert_msg_alert_create_success)));
        assertTrue(shown(activity.getString(R.string.alert_msg_alert_create_success)));
        assertEquals("al-1", TradeDataManager.Companion.shareManager().getAlertsBySymbol().get("PRTEST").get(0).getId());
    }
}
