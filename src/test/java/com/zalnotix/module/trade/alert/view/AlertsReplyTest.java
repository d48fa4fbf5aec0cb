/*
 * Checks the alert screens against canned server replies, with shared state prepared around each
 * test. signIn stores a user token and registers the ALTEST mapping and instrument info in the
 * TradeDataManager singleton before each test. clearShared removes these again afterwards, along
 * with any alerts or reminders cached for ALTEST, because that singleton outlives a single test.
 * One test opens the alert list dialog and waits for both endpoints' entries to be merged. The
 * other calls the reminder presenter directly and follows the add and delete requests through to
 * the cached reminders.
 */
package com.zalnotix.module.trade.alert.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.fido.UserManager;
import com.google.gson.Gson;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.trade.alert.presenter.MonitorPresenter;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.InstrumentMapping;

import java.math.BigDecimal;

import network.ServerReplies;

import order.OrderDirection;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Price alerts and watching reminders against the server's replies: a symbol's alerts and reminders show in one list; a reminder switched on is added and kept, switched off is deleted. */
@RunWith(RobolectricTestRunner.class)
public class AlertsReplyTest {

    /**
     * Serves the replies registered with answer per path and records each request, read back with
     * request(path).
     */
    @Rule
    public final ServerReplies server = new ServerReplies();

    /**
     * Runs before each test: the token stands for a signed-in user, and the mapping plus
     * instrument info with 4 decimal places let lookups of ALTEST in the shared manager succeed.
     */
    @Before
    public void signIn() {
        UserInfo user = new UserInfo();
        user.setUserToken("tok-3");
        UserManager.getInstance().saveUserInfo(user);
        InstrumentMapping mapping = new InstrumentMapping();
        mapping.setSymbol("ALTEST");
        mapping.setType("FX");
        TradeDataManager.Companion.shareManager().getInstrumentMappings().put("ALTEST", mapping);
        // Gson fills only symbol and decimalPlace from this JSON; every other field keeps its
        // default.
        TradeDataManager.Companion.shareManager().putInstrumentInfo(
                new Gson().fromJson("{\"symbol\":\"ALTEST\",\"decimalPlace\":4}", InstrumentInfo.class));
    }

    /**
     * JUnit runs this after each test, even a failed one, so the ALTEST entries and the user don't
     * carry over into later tests in the same process.
     */
    @After
    public void clearShared() {
        TradeDataManager.Companion.shareManager().getInstrumentMappings().remove("ALTEST");
        TradeDataManager.Companion.shareManager().getInstrumentInfos().remove("ALTEST");
        TradeDataManager.Companion.shareManager().getAlertsBySymbol().remove("ALTEST");
        TradeDataManager.Companion.shareManager().getMonitorsBySymbol().remove("ALTEST");
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void aSymbolsAlertsAndRemindersShowInOneList() {
        // One alert and one reminder for the same symbol, each from its own endpoint; the dialog
        // should merge them into two entries.
        server.answer("/api/v1/customers/alerts-by-symbol", ServerReplies.ok("[{\"id\":\"al-2\",\"instrumentSymbol\":\"ALTEST\",\"type\":\"BUY\","
                        + "\"trigger\":\"HIGHER_OR_EQUAL\",\"value\":1.3,\"rate\":\"ONCE\",\"creationDatetime\":\"2026-12-18T07:00:00\"}]"))
                .answer("/api/v1/customers/watching-reminder/list-by-symbol", ServerReplies.ok("[{\"id\":\"mo-2\",\"instrumentSymbol\":\"ALTEST\","
                        + "\"type\":\"SELL\",\"trigger\":\"NEW_HIGH_LOW_ALERT\",\"rate\":\"KEEP\",\"creationDatetime\":\"2026-12-18T08:00:00\"}]"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        // Showing the dialog starts its load of both lists; the wait below holds until the merged
        // count reaches 2.
        PriceAlertDialog list = PriceAlertDialog.Companion.getInstance("ALTEST");
        list.show(activity.getSupportFragmentManager(), "PriceAlertDialog");
        ServerReplies.await(() -> list.getAdapter() != null && list.getAdapter().getData().size() == 2);

        // queryParameter decodes the value, so this checks that the symbol goes out as
        // instrumentSymbol on the alerts request.
        assertEquals("ALTEST", server.request("/api/v1/customers/alerts-by-symbol").getRequestUrl().queryParameter("instrumentSymbol"));
        assertEquals(2, list.getAdapter().getData().size());
    }

    @Test
    public void aReminderIsAddedThenDeleted() {
        // The settings reply has the alert code open on the app channel; delete answers with an
        // empty JSON string.
        server.answer("/api/v1/notifications/settings", ServerReplies.ok("[{\"code\":\"alert\",\"channel\":\"app\",\"open\":true}]"))
                .answer("/api/v1/customers/watching-reminder/add", ServerReplies.ok("{\"id\":\"mo-1\",\"instrumentSymbol\":\"ALTEST\",\"type\":\"BUY\","
                        + "\"trigger\":\"RAPID_UPWARD_DOWNWARD\",\"rate\":\"KEEP\"}"))
                .answer("/api/v1/customers/watching-reminder/delete", ServerReplies.ok("\"\""));
        // Buy 1.2000 and sell 1.1998 travel as BigDecimal extras, which are Serializable.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceAlertsActivity.class)
                .putExtra("extra_symbol", "ALTEST")
                .putExtra("extra_buy_price", new BigDecimal("1.2000"))
                .putExtra("extra_sell_price", new BigDecimal("1.1998"));
        PriceAlertsActivity activity = Robolectric.buildActivity(PriceAlertsActivity.class, intent).setup().get();
        // Taken from the monitor fragment's delegate so the test can call the switch methods
        // without clicking.
        MonitorPresenter reminders = (MonitorPresenter) activity.getMonitorFragment().mvpDelegate.getPresenter();

        // what the five-minute switch asks once the alert permission is granted, and what switching it off asks
        reminders.openChangeAlert("ALTEST", true, true, OrderDirection.BUY);
        // The form body is compared as exact text, so the field order symbol, type, rate, trigger
        // is fixed along with the values.
        assertEquals("instrumentSymbol=ALTEST&type=BUY&rate=KEEP&trigger=RAPID_UPWARD_DOWNWARD",
                server.request("/api/v1/customers/watching-reminder/add").getBody().readUtf8());
        // The add reply reaches the shared cache only after it is handled, hence the wait before
        // reading the first kept reminder's id.
        ServerReplies.await(() -> TradeDataManager.Companion.shareManager().getMonitorsBySymbol().containsKey("ALTEST"));
        assertEquals("mo-1", TradeDataManager.Companion.shareManager().getMonitorsBySymbol().get("ALTEST").get(0).getId());

        // Closes using mo-1, the id the add reply returned; the delete body should carry only that
        // id.
        reminders.closeChangeAlert("ALTEST", "mo-1", true, true);
        assertEquals("id=mo-1", server.request("/api/v1/customers/watching-reminder/delete").getBody().readUtf8());
        // Waits on the same check that is then asserted.
        ServerReplies.await(AlertsReplyTest::noReminderKept);
        assertTrue(noReminderKept());
    }

    /**
     * True when no list is kept for ALTEST or the kept list is empty, so either a removed key or
     * an emptied list counts as deleted.
     */
    private static boolean noReminderKept() {
        java.util.List<?> kept = TradeDataManager.Companion.shareManager().getMonitorsBySymbol().get("ALTEST");
        return kept == null || kept.isEmpty();
    }
}
