/*
 * Runs the price alert activity against canned replies for the create and delete paths, clearing
 * the shared TradeDataManager entries, the foreground flag and the stored user after each test.
 * The first test seeds a user and the PRTEST instrument, then waits for the settings load. It
 * types a price and presses set, then checks the request body, the success toast and the cached
 * alert. The second test opens the alert list from the title and lays out the recycler so its rows
 * exist. It clicks delete, confirms in the latest dialog, and follows the request to an empty list
 * with nothing cached for the symbol.
 */
package com.zalnotix.module.trade.alert.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.google.android.gms.internal.fido.UserManager;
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
import org.robolectric.shadows.ShadowDialog;

/** Setting a price alert against the server's replies: the alert sent carries symbol, side, condition and price; the created alert is kept for its symbol and told. The title opens the symbol's alert list, whose delete asks first and then the server. */
@RunWith(RobolectricTestRunner.class)
public class PriceAlertReplyTest {

    /**
     * Serves the reply registered per path and records each request so its body can be read back.
     */
    @Rule
    public final ServerReplies server = new ServerReplies();

    /**
     * Runs after each test; isForeground is lowered here because the first test raises it so
     * toasts can show.
     */
    @After
    public void clearShared() {
        TradeDataManager.Companion.shareManager().getInstrumentMappings().remove("PRTEST");
        TradeDataManager.Companion.shareManager().getInstrumentInfos().remove("PRTEST");
        TradeDataManager.Companion.shareManager().getAlertsBySymbol().remove("PRTEST");
        BaseApplication.instance.isForeground = false;
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * Looks through every toast shown so far, not only the latest, comparing the text of each
     * toast's view.
     */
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
        UserManager.getInstance().saveUserInfo(user);
        InstrumentMapping mapping = new InstrumentMapping();
        mapping.setSymbol("PRTEST");
        mapping.setType("FX");
        TradeDataManager.Companion.shareManager().getInstrumentMappings().put("PRTEST", mapping);
        TradeDataManager.Companion.shareManager().putInstrumentInfo(
                new Gson().fromJson("{\"symbol\":\"PRTEST\",\"decimalPlace\":4}", InstrumentInfo.class));
        // Push settings with the alert code open on two channels; the wait below holds until
        // getNotifyEnabled turns true after this reply.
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
        // Picks the fire-once option; the body below carries rate=ONCE.
        alert.binding.cslOnlyOnce.performClick();
        // typed key by key: the field takes no pasted text
        Editable price = alert.binding.nvPrice.editText.getText();
        price.clear();
        // The four appends build 1.26, the value expected in the request body.
        price.append("1").append(".").append("2").append("6");
        BaseApplication.instance.isForeground = true; // toasts show only in front
        AppUtils.lastClickTime = 0; // the app-wide click guard
        // The click guard was just reset, so this press is not dropped as a repeat.
        activity.findViewById(R.id.btnSetRemind).performClick();

        // Compared as exact text, so the field order rate, symbol, type, trigger, value is fixed
        // along with the values.
        assertEquals("rate=ONCE&instrumentSymbol=PRTEST&type=BUY&trigger=HIGHER_OR_EQUAL&value=1.26",
                server.request("/api/v1/customers/alerts/add", "PRTEST").getBody().readUtf8());
        // The toast appears only after the reply is handled, so the test waits for it first.
        ServerReplies.await(() -> shown(activity.getString(R.string.alert_msg_alert_create_success)));
        assertTrue(shown(activity.getString(R.string.alert_msg_alert_create_success)));
        // The reply's id al-1 is kept first in PRTEST's list in the shared manager.
        assertEquals("al-1", TradeDataManager.Companion.shareManager().getAlertsBySymbol().get("PRTEST").get(0).getId());
    }

    @Test
    public void anAlertDeletedFromTheListIsDeletedOnTheServer() {
        // This test stores only the mapping, with no user or instrument info; the settings reply
        // is an empty array.
        InstrumentMapping mapping = new InstrumentMapping();
        mapping.setSymbol("PRTEST");
        mapping.setType("FX");
        TradeDataManager.Companion.shareManager().getInstrumentMappings().put("PRTEST", mapping);
        server.answer("/api/v1/notifications/settings", ServerReplies.ok("[]"))
                .answer("/api/v1/customers/alerts-by-symbol", ServerReplies.ok("[{\"id\":\"al-7\",\"instrumentSymbol\":\"PRTEST\",\"type\":\"BUY\","
                        + "\"trigger\":\"HIGHER_OR_EQUAL\",\"value\":1.26,\"rate\":\"ONCE\",\"creationDatetime\":\"2026-12-18T09:00:00Z\"}]"))
                .answer("/api/v1/customers/watching-reminder/list-by-symbol", ServerReplies.ok("[]"))
                .answer("/api/v1/customers/alerts/delete", ServerReplies.ok("\"\""));
        // Only the symbol is passed; no buy or sell prices.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceAlertsActivity.class).putExtra("extra_symbol", "PRTEST");
        PriceAlertsActivity activity = Robolectric.buildActivity(PriceAlertsActivity.class, intent).setup().get();

        // the title's right button opens the symbol's alert list
        activity.binding.titleView.getRightText().performClick();
        // Checked in stages: the dialog is found by tag, then its view exists, then its rows are
        // loaded. Each check guards the next against a null.
        ServerReplies.await(() -> list(activity) != null && list(activity).getView() != null && !rows(list(activity)).isEmpty());
        RecyclerView rows = list(activity).getView().findViewById(R.id.rvRemind);
        // A fixed 1080 by 1920 measure and layout makes the recycler create view holders; without
        // a layout, findViewHolderForAdapterPosition returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        AppUtils.lastClickTime = 0;
        // The first row's delete icon opens a confirmation rather than deleting at once.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete).performClick();
        // the row stays until the user confirms and the server deletes it
        assertEquals(1, rows(list(activity)).size());
        AppUtils.lastClickTime = 0;
        // The confirmation is the most recently shown dialog; its commit button sends the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCommit).performClick();

        // The body carries only the alert's id, here al-7.
        assertEquals("id=al-7", server.request("/api/v1/customers/alerts/delete", "al-7").getBody().readUtf8());
        ServerReplies.await(() -> rows(list(activity)).isEmpty());
        assertTrue(rows(list(activity)).isEmpty());
        assertNull(TradeDataManager.Companion.shareManager().getAlertsBySymbol().get("PRTEST")); // nor is it kept for the symbol
    }

    /** The alerts the list's rows show. */
    private static java.util.List<?> rows(PriceAlertDialog list) {
        // Goes through the rvRemind recycler's adapter, so the dialog's view must already exist.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) list.getView().findViewById(R.id.rvRemind)).getAdapter()).getData();
    }

    /**
     * Null until the title click has added the dialog under the AlertListDialog tag.
     */
    private static PriceAlertDialog list(PriceAlertsActivity activity) {
        return (PriceAlertDialog) activity.getSupportFragmentManager().findFragmentByTag("AlertListDialog");
    }
}
