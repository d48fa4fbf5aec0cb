/*
 * Drives the quick-close paths of TradeActions against queued server replies, then checks both the
 * request body sent and the shared order store afterwards. The @Before step resets the activity
 * stack, turns the quick-close flag on and puts the QCTEST mapping and a 1.12/1.1202 quote into
 * the shared TradeDataManager. Each test then seeds positions through keep, queues replies, calls
 * TradeActions and waits until the store has dropped the orders. The @After step turns the flag
 * off and clears the orders, quote, mapping and closeInProgress, so nothing carries into the next
 * test.
 */
package com.zalnotix.module.trade.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.appcompat.app.AppCompatActivity;

import app.picker.TradeActions;
import app.util.ActivityStackManager;
import app.util.KeyValueStore;

import com.google.gson.Gson;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentMapping;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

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

/** Quick close against the server's replies: with quick close on, a position closes whole at once, and a symbol's positions close in one batch; the closed orders leave the positions. */
@RunWith(RobolectricTestRunner.class)
public class QuickCloseReplyTest {

    /**
     * Replies are queued per path with answer, and request(path, ...) hands back the call that was
     * made so its body can be asserted.
     */
    @Rule
    public final ServerReplies server = new ServerReplies();

    /**
     * Only the id and quantity are filled in by String.format, so a seeded position and a fetched
     * reply describe the same EXECUTED BUY on QCTEST.
     */
    private static final String ORDER = "{\"orderId\":\"%s\",\"instrumentSymbol\":\"QCTEST\",\"type\":\"BUY\",\"status\":\"EXECUTED\",\"quantity\":%s,"
            + "\"leverage\":100,\"openingPrice\":1.1}";

    private AppCompatActivity activity;

    @Before
    public void quickCloseOn() {
        // Dropping the singleton before init gives each test a fresh activity stack on the
        // Robolectric application.
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
        // The flag the tests rely on to close without a dialog; it is written before the activity
        // is built.
        KeyValueStore.putBoolean(AppState.quickCloseKey(), true, false);
        InstrumentMapping mapping = new InstrumentMapping();
        mapping.setSymbol("QCTEST");
        mapping.setType("FX");
        TradeDataManager.Companion.shareManager().getInstrumentMappings().put("QCTEST", mapping);
        // The sell price 1.12 is the marketPrice later expected in the batch body for these BUY
        // positions.
        TradeDataManager.Companion.shareManager().putQuotation(
                new Gson().fromJson("{\"symbol\":\"QCTEST\",\"sellPrice\":1.12,\"buyPrice\":1.1202}", QuotationInfo.class), false);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void clearShared() {
        // Turned off again so tests that expect the close dialog are not affected.
        KeyValueStore.putBoolean(AppState.quickCloseKey(), false, false);
        TradeDataManager.Companion.shareManager().clearOrders();
        TradeDataManager.Companion.shareManager().quotations.remove("QCTEST");
        TradeDataManager.Companion.shareManager().getInstrumentMappings().remove("QCTEST");
        // Cleared so a close still flagged by one test does not carry into the next.
        TradeActions.closeInProgress = false;
    }

    /** The position as the positions list keeps it. */
    private static OrderDetailsInfo keep(String id, String lots) {
        // Parsed and upserted as the positions list holds it, so findOrder can later look it up by
        // id.
        OrderDetailsInfo position = OrderDetailsInfo.createOrderDetailsInfo(new Gson().fromJson(String.format(ORDER, id, lots), OrderInfo.class));
        TradeDataManager.Companion.shareManager().upsertOrder(position, false, false);
        return position;
    }

    @Test
    public void aPositionClosesWholeAtOnce() {
        OrderDetailsInfo position = keep("qc-1", "1.5");
        // The fetch of qc-1 answers 1.5 lots, and the close reply echoes 1.5 lots with its P/L.
        server.answer("/api/v1/orders/all?orderIds=qc-1", ServerReplies.ok("[" + String.format(ORDER, "qc-1", "1.5") + "]"))
                .answer("/api/v1/orders/close-position", ServerReplies.ok("{\"orderId\":\"qc-1\",\"instrumentSymbol\":\"QCTEST\",\"quantity\":1.5,\"netPl\":30}"));

        // as a position row's close button does: no dialog, the fetched quantity is closed
        TradeActions.closeSingleOrder(activity, position, true, false, 0, null);

        // The leading marketPrice pair is cut off before comparing, so only orderId and the
        // fetched 1.5 lots are checked, in that order.
        assertEquals("orderId=qc-1&quantity=1.5", server.request("/api/v1/orders/close-position", "qc-1").getBody().readUtf8().replaceFirst("^marketPrice=[^&]*&", ""));
        // The store is updated asynchronously after the reply, so the test waits until qc-1 is
        // gone before asserting.
        ServerReplies.await(() -> TradeDataManager.Companion.shareManager().findOrder("qc-1") == null);
        assertNull(TradeDataManager.Companion.shareManager().findOrder("qc-1"));
    }

    @Test
    public void aSymbolsPositionsCloseInOneBatch() throws Exception {
        keep("qc-2", "1");
        keep("qc-3", "0.5");
        // The quotations fetch answers an empty list; the batch reply lists both ids as successes
        // and none as failed.
        server.answer("/api/v1/instruments/quotations/all", ServerReplies.ok("[]"))
                .answer("/api/v1/orders/close-position-batch", ServerReplies.ok("{\"successList\":[\"qc-2\",\"qc-3\"],\"failList\":[]}"));

        // as the symbol's close-all does with quick close on
        TradeActions.closeOrderBatch(activity, "QCTEST", OrderDirection.BUY, Arrays.asList(
                TradeDataManager.Companion.shareManager().findOrder("qc-2"), TradeDataManager.Companion.shareManager().findOrder("qc-3")),
                0, (busy, done) -> { });

        // The form body is URL-decoded before comparing: one JSON array holding each order's id,
        // its kept quantity as a string and the 1.12 sell price.
        assertEquals("orders=[{\"orderId\":\"qc-2\",\"quantity\":\"1\",\"marketPrice\":\"1.12\"},{\"orderId\":\"qc-3\",\"quantity\":\"0.5\",\"marketPrice\":\"1.12\"}]",
                URLDecoder.decode(server.request("/api/v1/orders/close-position-batch").getBody().readUtf8(), StandardCharsets.UTF_8.name()));
        // Waiting on qc-3 and then asserting both ids are gone covers the whole batch.
        ServerReplies.await(() -> TradeDataManager.Companion.shareManager().findOrder("qc-3") == null);
        assertNull(TradeDataManager.Companion.shareManager().findOrder("qc-2"));
        assertNull(TradeDataManager.Companion.shareManager().findOrder("qc-3"));
    }
}
