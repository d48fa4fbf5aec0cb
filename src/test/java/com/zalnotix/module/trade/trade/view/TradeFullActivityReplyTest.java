/*
 * Drives the full-screen trade page through a real order under Robolectric, with a canned reply
 * for the create-order endpoint. Each test seeds the shared TradeDataManager with one FOREX
 * instrument, a quote and an open status. It then launches the page for that symbol, taps All buy,
 * waits for the order panel and taps its buy button. The first test sends the order straight away.
 * The second also seeds a thin balance, so a margin warning stands in between and the order leaves
 * only after Continue. Sent form bodies are read back from the server rule by path and symbol.
 */
package com.zalnotix.module.trade.trade.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.util.AppUtils;

import com.google.android.gms.internal.fido.UserManager;
import com.google.gson.Gson;
import com.zalnotix.module.core.model.BalanceInfo;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.StatusInfo;

import network.ServerReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The full-screen trade page: All buy opens the order panel, whose buy button shows once it opens and sends the order. */
@RunWith(RobolectricTestRunner.class)
public class TradeFullActivityReplyTest {

    /**
     * Serves the canned replies queued by server.answer and records each request, so a test can
     * read back what the page sent.
     */
    @Rule
    public final ServerReplies server = new ServerReplies();

    /**
     * The user store and the trade data manager are shared instances, so whatever a test saves
     * there would still be there for the next test unless it is removed.
     */
    @After
    public void clearShared() {
        UserManager.getInstance().clearUserInfo();
        TradeDataManager.Companion.shareManager().quotations.remove("FTTEST");
        TradeDataManager.Companion.shareManager().getInstrumentInfos().remove("FTTEST");
        // Only the margin-warning test sets a balance; clearing it keeps that thin account away
        // from tests that expect the order to go out directly.
        TradeDataManager.Companion.shareManager().setBalanceInfo(null);
    }

    @Test
    public void allBuyOpensThePanelWhoseBuyButtonSendsTheOrder() {
        // The saved user has a token and a USD currency, matching the instrument's currencyCode
        // and marginCurrencyCode.
        UserInfo user = new UserInfo();
        user.setUserToken("tok-6");
        user.setCurrencyCode("USD");
        UserManager.getInstance().saveUserInfo(user);
        Gson gson = new Gson();
        TradeDataManager data = TradeDataManager.Companion.shareManager();
        // defaultTradingQuantity 0.25 and instrumentLeverage 100 are the values that later show up
        // as quantity=0.25 and leverage=100 in the request body.
        data.putInstrumentInfo(gson.fromJson("{symbol:FTTEST,type:FOREX,currencyCode:USD,lotSize:1000,stepLot:0.01,minTradingQuantity:0.01,"
                + "maxTradingQuantity:50,defaultTradingQuantity:0.25,leverage:0.01,instrumentLeverage:100,marginCalculationRule:FOREX,marginCurrencyCode:USD}", InstrumentInfo.class));
        // buyPrice 1.1002 is the price a buy is sent at; sellPrice 1.1000 is only the other side
        // of the quote.
        data.putQuotation(gson.fromJson("{symbol:FTTEST,sellPrice:1.1000,buyPrice:1.1002}", QuotationInfo.class), false);
        data.putStatus(gson.fromJson("{symbol:FTTEST,status:MARKET_OPEN}", StatusInfo.class));
        // The reply echoes the request: a BUY of 0.25 at 1.1002 with leverage 100, marked
        // EXECUTED.
        server.answer("/api/v1/orders/create-order", ServerReplies.ok("{\"orderId\":\"or-6\",\"instrumentSymbol\":\"FTTEST\",\"type\":\"BUY\","
                + "\"status\":\"EXECUTED\",\"quantity\":0.25,\"leverage\":100,\"openingPrice\":1.1002}"));
        // The symbol extra picks FTTEST, the instrument seeded above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeFullActivity.class).putExtra("symbol", "FTTEST");
        // setup() takes the activity through create, start and resume.
        TradeFullActivity activity = Robolectric.buildActivity(TradeFullActivity.class, intent).setup().get();
        // Runs any work the page posted to the main looper while it was being created.
        ShadowLooper.idleMainLooper();

        AppUtils.lastClickTime = 0; // the app-wide click guard
        activity.findViewById(R.id.ll_buy).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the panel's opening and each layout pass after it
        TextView buy = activity.findViewById(R.id.tvBuy);
        // isShown() is true only when the button and each of its parents are visible.
        assertTrue(buy.isShown());
        assertEquals(activity.getString(R.string.all_buy), buy.getText().toString());

        // The tap on ll_buy has just set the guard's time again, so it is cleared once more before
        // the next tap.
        AppUtils.lastClickTime = 0;
        buy.performClick();
        // The body is form-encoded: marketPrice is the quote's buyPrice, while quantity and
        // leverage come from the instrument's defaults.
        assertEquals("marketPrice=1.1002&instrumentSymbol=FTTEST&type=BUY&quantity=0.25&leverage=100",
                server.request("/api/v1/orders/create-order", "FTTEST").getBody().readUtf8());
    }

    @Test
    public void continueInTheMarginWarningSendsTheOrderAndClosesTheWarning() {
        UserInfo user = new UserInfo();
        user.setUserToken("tok-7");
        user.setCurrencyCode("USD");
        UserManager.getInstance().saveUserInfo(user);
        Gson gson = new Gson();
        TradeDataManager data = TradeDataManager.Companion.shareManager();
        data.putInstrumentInfo(gson.fromJson("{symbol:FTTEST,type:FOREX,currencyCode:USD,lotSize:1000,stepLot:0.01,minTradingQuantity:0.01,"
                + "maxTradingQuantity:50,defaultTradingQuantity:0.25,leverage:0.01,instrumentLeverage:100,marginCalculationRule:FOREX,marginCurrencyCode:USD}", InstrumentInfo.class));
        data.putQuotation(gson.fromJson("{symbol:FTTEST,sellPrice:1.1000,buyPrice:1.1002}", QuotationInfo.class), false);
        data.putStatus(gson.fromJson("{symbol:FTTEST,status:MARKET_OPEN}", StatusInfo.class));
        // Equity 10 over margin 4 plus the order's 2.50: a margin level of about 153%, in the warning's range.
        data.setBalanceInfo(gson.fromJson("{status:AVAILABLE,name:LIVE,currencyCode:USD,balance:10,equity:10,availableBalance:6,availableCashout:6,"
                + "profitOrLoss:0,margin:4,maintenanceMargin:2,marginRatio:2.5,bonus:0,rebate:0,overnightFunding:0,credit:0}", BalanceInfo.class));
        // This reply is queued but should not be used until Continue is tapped.
        server.answer("/api/v1/orders/create-order", ServerReplies.ok("{\"orderId\":\"or-7\",\"instrumentSymbol\":\"FTTEST\",\"type\":\"BUY\","
                + "\"status\":\"EXECUTED\",\"quantity\":0.25,\"leverage\":100,\"openingPrice\":1.1002}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeFullActivity.class).putExtra("symbol", "FTTEST");
        TradeFullActivity activity = Robolectric.buildActivity(TradeFullActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        AppUtils.lastClickTime = 0;
        activity.findViewById(R.id.ll_buy).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppUtils.lastClickTime = 0;
        // With the margin level in the warning's range, this tap opens a dialog instead of sending
        // the order.
        activity.findViewById(R.id.tvBuy).performClick();
        // Lets the dialog's show call run before it is looked up.
        ShadowLooper.idleMainLooper();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        // Nothing has reached the endpoint yet, so the warning is holding the order back.
        assertFalse(server.received("/api/v1/orders/create-order"));

        TextView proceed = warning.findViewById(R.id.btnPositive);
        // The warning's positive button reads continue_buy and is the one that releases the order.
        assertEquals(activity.getString(R.string.continue_buy), proceed.getText().toString());
        AppUtils.lastClickTime = 0;
        proceed.performClick();
        // The order that goes out matches the one in the plain test, so the warning changes only
        // when the order is sent, not what it contains.
        assertEquals("marketPrice=1.1002&instrumentSymbol=FTTEST&type=BUY&quantity=0.25&leverage=100",
                server.request("/api/v1/orders/create-order", "FTTEST").getBody().readUtf8());
        assertFalse("the margin warning is still open after Continue", warning.isShowing());
    }
}
