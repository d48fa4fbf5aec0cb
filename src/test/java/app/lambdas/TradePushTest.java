/*
 * Feeds protobuf frames straight into WebSocketManager.onMessage, as if they came off the socket,
 * and checks what the shared TradeDataManager holds afterwards. push wraps a body under an outer
 * field number: 5 for an order, 4 for the balance, 3 for an alert. It uses message to serialize
 * whatever a Fields lambda writes. subscribed creates TradeSocketHandler and seeds the PUTEST
 * instrument and quote. The order tests also store an order first through keep. All of this state
 * is in singletons, so clearShared removes the orders, balance, PUTEST entries and symbols after
 * each test.
 */
package app.lambdas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;

import app.alertparams.AlertCondition;

import com.google.gson.Gson;
import com.google.protobuf.CodedOutputStream;
import com.zalnotix.module.core.socket.WebSocketManager;
import com.zalnotix.module.trade.alert.model.AlertInfo;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import network.ServerReplies;

import okhttp3.Request;
import okhttp3.WebSocket;

import okio.ByteString;

import order.OrderStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the /ws-v2 socket pushes (SocketPushMessage): an order's new state, the balance and a reached price alert, as the app keeps them. */
@RunWith(RobolectricTestRunner.class)
public class TradePushTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @Before
    public void subscribed() {
        // Called only for its side effect; the returned instance is not used.
        TradeSocketHandler.getInstance(); // the socket's handler, as the app sets it up
        WebSocketManager.getInstance().sendQuotationMsg("PUTEST");
        // Seeds PUTEST with 4 decimal places, a lot size of 1000 and a quote 1.1000/1.1002, so the
        // pushed frames refer to a known symbol with prices.
        TradeDataManager.Companion.shareManager().putInstrumentInfo(
                new Gson().fromJson("{\"symbol\":\"PUTEST\",\"decimalPlace\":4,\"lotSize\":1000,\"currencyCode\":\"USD\",\"marginCalculationRule\":\"FOREX\",\"marginCurrencyCode\":\"USD\"}", InstrumentInfo.class));
        TradeDataManager.Companion.shareManager().putQuotation(
                new Gson().fromJson("{\"symbol\":\"PUTEST\",\"sellPrice\":1.1000,\"buyPrice\":1.1002}", QuotationInfo.class), false);
    }

    @After
    public void clearShared() {
        TradeDataManager.Companion.shareManager().clearOrders();
        TradeDataManager.Companion.shareManager().setBalanceInfo(null);
        TradeDataManager.Companion.shareManager().quotations.remove("PUTEST");
        TradeDataManager.Companion.shareManager().getInstrumentInfos().remove("PUTEST");
        TradeDataManager.Companion.shareManager().getAlertsBySymbol().remove("PUTEST");
        WebSocketManager.getInstance().sendQuotationMsg("");
    }

    /**
     * Stores an order under the given id and status before the push, so the pushed frame arrives
     * for an order already in the cache.
     */
    private static void keep(String id, String status) {
        OrderInfo order = new Gson().fromJson("{\"orderId\":\"" + id + "\",\"instrumentSymbol\":\"PUTEST\",\"type\":\"BUY\",\"status\":\"" + status
                + "\",\"quantity\":1,\"leverage\":100,\"orderPrice\":1.09,\"openingPrice\":1.09}", OrderInfo.class);
        TradeDataManager.Companion.shareManager().upsertOrder(OrderDetailsInfo.createOrderDetailsInfo(order), false, false);
    }

    /** OrderInfo2 (SocketPushMessage's field 5) of a buy of 1 lot of PUTEST. */
    private static byte[] order(String id, String type, String status, String price) throws IOException {
        // Field 7 is stamped with the current time. Fields 12 and 13 carry "1000" and "100",
        // matching the instrument's lotSize and the kept order's leverage.
        return message(out -> {
            out.writeString(1, "PUTEST");
            out.writeString(2, id);
            out.writeString(3, type);
            out.writeString(4, status);
            out.writeString(5, "1");
            out.writeString(6, price);
            out.writeUInt64(7, System.currentTimeMillis());
            out.writeBool(8, false);
            out.writeString(12, "1000");
            out.writeString(13, "100");
        });
    }

    @Test
    public void aFilledPendingOrderBecomesAPosition() throws IOException {
        keep("pu-1", "PENDING");

        push(5, order("pu-1", "CREATE", "EXECUTED", "1.0898"));

        // findOrder must still return pu-1 here, so a pending order that fills is expected to stay
        // cached under the same id with status EXECUTED.
        ServerReplies.await(() -> TradeDataManager.Companion.shareManager().findOrder("pu-1").orderInfo.getStatus() == OrderStatus.EXECUTED);
        OrderInfo filled = TradeDataManager.Companion.shareManager().findOrder("pu-1").orderInfo;
        assertEquals(OrderStatus.EXECUTED, filled.getStatus());
        // compareTo rather than equals, because BigDecimal.equals also compares scale and the
        // stored price need not keep the four decimals of "1.0898".
        assertEquals(0, new BigDecimal("1.0898").compareTo(filled.getOpeningPrice()));
    }

    @Test
    public void aClosedPositionLeavesThePositions() throws IOException {
        keep("pu-2", "EXECUTED");

        push(5, order("pu-2", "CLOSE", "CLOSED", "1.1"));

        // Here the order is expected to leave the cache entirely, so findOrder ends up returning
        // null.
        ServerReplies.await(() -> TradeDataManager.Companion.shareManager().findOrder("pu-2") == null);
        assertNull(TradeDataManager.Companion.shareManager().findOrder("pu-2"));
    }

    @Test
    public void theBalanceIsKept() throws IOException {
        // Eleven strings go to fields 1 to 11 in order. The test reads field 3 back as equity
        // (49980.5) and field 4 as margin (1080).
        String[] balance = {"48900.5", "50000", "49980.5", "1080", "540", "46.28", "-19.5", "USD", "48900.5", "0", "0"};

        push(4, message(out -> {
            // Uses i + 1 because protobuf field numbers start at 1 while the array index starts at
            // 0.
            for (int i = 0; i < balance.length; i++) out.writeString(i + 1, balance[i]);
        }));

        ServerReplies.await(() -> TradeDataManager.Companion.shareManager().getBalanceInfo() != null);
        assertEquals(0, new BigDecimal("49980.5").compareTo(TradeDataManager.Companion.shareManager().getBalanceInfo().getEquityValue()));
        assertEquals(0, new BigDecimal("1080").compareTo(TradeDataManager.Companion.shareManager().getBalanceInfo().getMargin()));
    }

    @Test
    public void aReachedAlertLeavesTheAlerts() throws IOException {
        // The alert is for PUTEST at 1.1 with condition HIGHER_OR_EQUAL. The pushed frame carries
        // its id, the symbol and the price 1.1 in fields 1, 2 and 5.
        AlertInfo alert = new AlertInfo("al-9", "al-9", "PUTEST", "", "PRICE", AlertCondition.HIGHER_OR_EQUAL.name(), new BigDecimal("1.1"), "ONCE");
        // Wrapped in an ArrayList so the stored list can be changed; the list from Arrays.asList
        // alone is fixed size and rejects removal.
        TradeDataManager.Companion.shareManager().getAlertsBySymbol().put("PUTEST", new ArrayList<>(Arrays.asList(alert)));

        push(3, message(out -> {
            out.writeString(1, "al-9");
            out.writeString(2, "PUTEST");
            out.writeString(5, "1.1");
        }));

        // the alert's list goes with its last alert
        ServerReplies.await(() -> !TradeDataManager.Companion.shareManager().getAlertsBySymbol().containsKey("PUTEST"));
        assertFalse(TradeDataManager.Companion.shareManager().getAlertsBySymbol().containsKey("PUTEST"));
    }

    /**
     * Lets a lambda throw IOException from the CodedOutputStream writes, which a plain
     * java.util.function interface could not declare.
     */
    private interface Fields {
        void write(CodedOutputStream out) throws IOException;
    }

    /**
     * Serializes whatever fields writes. The flush must come before toByteArray, since
     * CodedOutputStream buffers its output.
     */
    private static byte[] message(Fields fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        fields.write(out);
        out.flush();
        return bytes.toByteArray();
    }

    /** As the socket hands the app a frame: SocketPushMessage with body (field) holding message. */
    private static void push(int field, byte[] message) throws IOException {
        // Calls onMessage directly with a stub socket, so no server or connection is involved and
        // handling starts from the raw frame.
        WebSocketManager.getInstance().onMessage(SOCKET, ByteString.of(message(out -> out.writeByteArray(field, message))));
    }

    /** The socket the frames come on (the handler only reads the frame). */
    private static final WebSocket SOCKET = new WebSocket() {
        @Override public Request request() { return new Request.Builder().url("https://app.app-host.example/ws-v2").build(); }
        @Override public long queueSize() { return 0; }
        @Override public boolean send(String text) { return true; }
        @Override public boolean send(ByteString bytes) { return true; }
        @Override public boolean close(int code, String reason) { return true; }
        @Override public void cancel() { }
    };
}
