/*
 * Checks that a signed-in session, once the socket reports its connection up, fills the shared
 * TradeDataManager from two server calls: the orders page and the funds balance. The ServerReplies
 * rule answers both paths with canned JSON. The test registers a user token and the PBTEST
 * instrument, then gives the active network internet capability. It pushes a login-state event and
 * waits until both results have landed. It then counts orders by status and compares the stored
 * balance figures.
 */
package com.zalnotix.module.trade.position.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import app.lambdas.TradeSocketHandler;

import com.google.android.gms.internal.fido.UserManager;
import com.google.gson.Gson;
import com.zalnotix.module.core.model.BalanceInfo;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;

import events.LoginStateEvent;

import java.math.BigDecimal;

import network.ServerReplies;

import order.OrderStatus;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** What a signed-in account loads once its connection stands: its open positions and pending orders, and its balance, equity, margin and floating P/L. */
@RunWith(RobolectricTestRunner.class)
public class PositionsAndBalanceReplyTest {

    /**
     * Canned replies keyed by request path; each test registers the paths it expects the app to
     * call.
     */
    @Rule
    public final ServerReplies server = new ServerReplies();

    /**
     * TradeDataManager and UserManager are process-wide singletons, so orders, balance, the PBTEST
     * instrument and the user are all reset here; otherwise a later test would start with this
     * test's data.
     */
    @After
    public void clearShared() {
        TradeDataManager.Companion.shareManager().clearOrders();
        TradeDataManager.Companion.shareManager().setBalanceInfo(null);
        TradeDataManager.Companion.shareManager().getInstrumentInfos().remove("PBTEST");
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void thePositionsPendingOrdersAndBalanceAreKept() {
        // nothing kept yet (tests share the trade data)
        TradeDataManager.Companion.shareManager().clearOrders();
        // The balance is nulled as well as the orders, because the wait below treats a non-null
        // balance as proof that this test's reply arrived.
        TradeDataManager.Companion.shareManager().setBalanceInfo(null);
        // A saved user with a token makes the account count as signed in for the load that the
        // socket event triggers.
        UserInfo user = new UserInfo();
        user.setUserToken("tok-7");
        UserManager.getInstance().saveUserInfo(user);
        // Registers PBTEST before the load, so the symbol carried by both returned orders resolves
        // to a known instrument.
        TradeDataManager.Companion.shareManager().putInstrumentInfo(
                new Gson().fromJson("{\"symbol\":\"PBTEST\",\"decimalPlace\":4,\"lotSize\":1000}", InstrumentInfo.class));
        // One page holds both orders (total 2, pageSize 2): pb-1 is EXECUTED and pb-2 is a PENDING
        // LIMIT. The balance figures agree with one another: equity 50002.5 = balance 50000 + P/L
        // 2.5, available 49991.5 = equity 50002.5 − margin 11, and margin ratio 4545.68 ≈ 50002.5
        // / 11.
        server.answer("/api/v1/orders/page", ServerReplies.ok("{\"total\":2,\"pageSize\":2,\"currentPage\":1,\"resultList\":["
                        + "{\"orderId\":\"pb-1\",\"instrumentSymbol\":\"PBTEST\",\"type\":\"BUY\",\"status\":\"EXECUTED\",\"quantity\":1,\"openingPrice\":1.1,"
                        + "\"margin\":11,\"profitOrLoss\":2.5,\"leverage\":100},"
                        + "{\"orderId\":\"pb-2\",\"instrumentSymbol\":\"PBTEST\",\"type\":\"SELL\",\"status\":\"PENDING\",\"quantity\":0.5,\"orderPrice\":1.2,"
                        + "\"orderPriceType\":\"LIMIT\",\"leverage\":100}]}"))
                .answer("/api/v1/funds/balances", ServerReplies.ok("{\"status\":\"AVAILABLE\",\"name\":\"DEMO\",\"currencyCode\":\"USD\",\"balance\":50000,"
                        + "\"equity\":50002.5,\"availableBalance\":49991.5,\"profitOrLoss\":2.5,\"margin\":11,\"maintenanceMargin\":5.5,\"marginRatio\":4545.68,\"overnightFunding\":0,\"credit\":0}"));

        // on a network that reaches the internet; Robolectric's active network has no capabilities
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The capabilities are bound to the network returned by getActiveNetwork, which is the one
        // a connectivity check on the active network would query.
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), wifi);
        // as the app does once the signed-in account's connection stands
        TradeSocketHandler.getInstance().pushSocketStatus(new LoginStateEvent(true));

        // Orders and balance arrive through separate requests, so the wait needs both the balance
        // and pb-2 to be present; waiting on only one would let the asserts below run before the
        // other reply lands.
        ServerReplies.await(() -> TradeDataManager.Companion.shareManager().getBalanceInfo() != null
                && TradeDataManager.Companion.shareManager().findOrder("pb-2") != null);
        // One order per status confirms that each order was kept under its own status, not merged
        // or dropped.
        assertEquals(1, TradeDataManager.Companion.shareManager().getOrdersByStatus(OrderStatus.EXECUTED).size());
        assertEquals(1, TradeDataManager.Companion.shareManager().getOrdersByStatus(OrderStatus.PENDING).size());
        BalanceInfo balance = TradeDataManager.Companion.shareManager().getBalanceInfo();
        // compareTo, not equals: BigDecimal.equals also compares scale, so a stored 50002.50 would
        // fail equals against 50002.5 while still being the same amount.
        assertEquals(0, new BigDecimal("50002.5").compareTo(balance.getEquityValue()));
        assertEquals(0, new BigDecimal("49991.5").compareTo(balance.getAvailableBalanceValue()));
        assertEquals(0, new BigDecimal("11").compareTo(balance.getMargin()));
    }
}
