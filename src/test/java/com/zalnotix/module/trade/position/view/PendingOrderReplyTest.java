/*
 * Covers the pending-order paths through the order details page, the pending editor and the shared
 * cancel action, each against stubbed server replies. keep seeds the shared manager with the
 * POTEST quote and with the order parsed from ORDER, as the orders list would hold it. The tests
 * stub the order and instrument endpoints the screens load from. The edit test calls the presenter
 * directly, and the cancel test calls the static action on a bare activity; both then wait on the
 * server's reply. clearShared removes the order, quote and instrument and resets the
 * close-in-progress flag.
 */
package com.zalnotix.module.trade.position.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.picker.TradeActions;
import app.util.ActivityStackManager;

import be.EditAction;

import com.google.gson.Gson;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.trade.trade.view.PositionsOrderInfoActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import network.ServerReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A pending order against the server's replies: its page's edit opens the pending order editor; an edit sends the changed fields and the screen closes once the server takes them; a cancel sends the order and it leaves the orders. */
@RunWith(RobolectricTestRunner.class)
public class PendingOrderReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    /**
     * A pending BUY LIMIT of 1 lot at 1.05. It is used both as the seed in keep and as the orders
     * endpoint's reply.
     */
    private static final String ORDER = "{\"orderId\":\"po-1\",\"instrumentSymbol\":\"POTEST\",\"type\":\"BUY\",\"status\":\"PENDING\",\"quantity\":1,"
            + "\"leverage\":100,\"orderPrice\":1.05,\"orderPriceType\":\"LIMIT\"}";

    /**
     * Already wrapped by ok(), so it is handed to answer as it is.
     */
    private static final String INSTRUMENT = ServerReplies.ok("[{\"symbol\":\"POTEST\",\"currencyCode\":\"USD\",\"lotSize\":1000,\"decimalPlace\":4,"
            + "\"stepLot\":0.01,\"minTradingQuantity\":0.01,\"maxTradingQuantity\":50,\"leverage\":0.01}]");

    @After
    public void clearShared() {
        TradeDataManager.Companion.shareManager().clearOrders();
        TradeDataManager.Companion.shareManager().quotations.remove("POTEST");
        TradeDataManager.Companion.shareManager().getInstrumentInfos().remove("POTEST");
        // A static flag on the action class, cleared so its value does not carry into the next
        // test.
        TradeActions.closeInProgress = false;
    }

    /** The pending order as the orders list keeps it, with its symbol's quote. */
    private static OrderDetailsInfo keep() {
        TradeDataManager.Companion.shareManager().putQuotation(
                new Gson().fromJson("{\"symbol\":\"POTEST\",\"sellPrice\":1.1000,\"buyPrice\":1.1002}", QuotationInfo.class), false);
        // The details object returned here is the one stored, and the cancel test passes it to the
        // action.
        OrderDetailsInfo order = OrderDetailsInfo.createOrderDetailsInfo(new Gson().fromJson(ORDER, OrderInfo.class));
        TradeDataManager.Companion.shareManager().upsertOrder(order, false, false);
        return order;
    }

    @Test
    public void theOrderPagesEditOpensThePendingOrderEditor() {
        keep();
        server.answer("/api/v1/orders/all", ServerReplies.ok("[" + ORDER + "]")).answer("/api/v1/instruments/all", INSTRUMENT);
        PositionsOrderInfoActivity activity = Robolectric.buildActivity(PositionsOrderInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PositionsOrderInfoActivity.class).putExtra("OrderId", "po-1")).setup().get();
        // The page loads the order asynchronously. Tapping edit before that would leave no order
        // details to open.
        ServerReplies.await(() -> activity.getFragment().getOrderDetails() != null);

        activity.findViewById(R.id.tvOrderEdit).performClick();

        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        // Only the started intent is checked; the editor itself is never launched here.
        assertEquals(EditPendingOrderActivity.class.getName(), started.getComponent().getClassName());
        // The id travels under ORDER_ID, the same key the editor test below passes along with
        // ORDER_STATE and SYMBOL.
        assertEquals("po-1", started.getStringExtra("ORDER_ID"));
    }

    @Test
    public void anEditSendsTheChangedFieldsAndTheScreenClosesOnceTaken() {
        keep();
        server.answer("/api/v1/orders/all", ServerReplies.ok("[" + ORDER + "]"))
                .answer("/api/v1/instruments/all", INSTRUMENT)
                .answer("/api/v1/instruments/quotations/all", ServerReplies.ok("[]"))
                .answer("/api/v2/orders/update-order", ServerReplies.ok("{\"orderStatus\":1,\"quantity\":1,\"orderPrice\":1}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPendingOrderActivity.class)
                .putExtra("ORDER_STATE", EditAction.EditOpenBuy).putExtra("SYMBOL", "POTEST").putExtra("ORDER_ID", "po-1");
        EditPendingOrderActivity activity = Robolectric.buildActivity(EditPendingOrderActivity.class, intent).setup().get();
        // Waits for the instrument request as a sign that the screen's load has begun.
        ServerReplies.await(() -> server.request("/api/v1/instruments/all") != null);

        // what the commit hands the presenter for a typed 0.8 lots at 1.04 (the screen's reloads reset typed values)
        Map<String, String> edit = new LinkedHashMap<>();
        edit.put("orderId", "po-1");
        edit.put("quantity", "0.8");
        edit.put("orderPrice", "1.04");
        // Skips the form. A LinkedHashMap keeps insertion order, so the sent body is predictable.
        activity.presenterHelper.getPresenter().updateOrder(edit);

        // Fields are sent form-encoded in the map's insertion order.
        assertEquals("orderId=po-1&quantity=0.8&orderPrice=1.04", server.request("/api/v2/orders/update-order", "po-1").getBody().readUtf8());
        ServerReplies.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCancelSendsTheOrderAndItLeavesTheOrders() {
        // Clears and re-initialises the activity stack singleton with this run's application
        // before the action uses it.
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
        OrderDetailsInfo order = keep();
        // The re-fetch is stubbed under its exact orderIds query, and the cancel reply echoes the
        // id.
        server.answer("/api/v1/orders/all?orderIds=po-1", ServerReplies.ok("[" + ORDER + "]"))
                .answer("/api/v1/orders/cancel-order", ServerReplies.ok("{\"orderId\":\"po-1\"}"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        // as a pending row's cancel button does: the order is fetched again, then cancelled while it is still pending
        TradeActions.closeSingleOrder(activity, order, false, false, 0, null);

        assertEquals("orderId=po-1", server.request("/api/v1/orders/cancel-order", "po-1").getBody().readUtf8());
        // The order leaves the manager only after the cancel reply is handled, so the test polls
        // for it.
        ServerReplies.await(() -> TradeDataManager.Companion.shareManager().findOrder("po-1") == null);
        assertNull(TradeDataManager.Companion.shareManager().findOrder("po-1"));
    }
}
