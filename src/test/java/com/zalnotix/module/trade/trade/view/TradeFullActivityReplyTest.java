package com.zalnotix.module.trade.trade.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.util.AppUtils;

import com.google.android.gms.internal.fido.c_2;
import com.google.gson.Gson;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The full-screen trade page: All buy opens the order panel, whose buy button shows once it opens and sends the order. */
@RunWith(RobolectricTestRunner.class)
public class TradeFullActivityReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @After
    public void clearShared() {
        c_2.N().J();
        TradeDataManager.Companion.shareManager().quotations.remove("FTTEST");
        TradeDataManager.Companion.shareManager().getInstrumentInfos().remove("FTTEST");
    }

    @Test
    public void allBuyOpensThePanelWhoseBuyButtonSendsTheOrder() {
        UserInfo user = new UserInfo();
        user.setUserToken("tok-6");
        user.setCurrencyCode("USD");
        c_2.N().K(user);
        Gson gson = new Gson();
        TradeDataManager data = TradeDataManager.Companion.shareManager();
        data.putInstrumentInfo(gson.fromJson("{symbol:FTTEST,type:FOREX,currencyCode:USD,lotSize:1000,stepLot:0.01,minTradingQuantity:0.01,"
                + "maxTradingQuantity:50,defaultTradingQuantity:0.25,leverage:0.01,instrumentLeverage:100,marginCalculationRule:FOREX,marginCurrencyCode:USD}", InstrumentInfo.class));
        data.putQuotation(gson.fromJson("{symbol:FTTEST,sellPrice:1.1000,buyPrice:1.1002}", QuotationInfo.class), false);
        data.putStatus(gson.fromJson("{symbol:FTTEST,status:MARKET_OPEN}", StatusInfo.class));
        server.answer("/api/v1/orders/create-order", ServerReplies.ok("{\"orderId\":\"or-6\",\"instrumentSymbol\":\"FTTEST\",\"type\":\"BUY\","
                + "\"status\":\"EXECUTED\",\"quantity\":0.25,\"leverage\":100,\"openingPrice\":1.1002}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeFullActivity.class).putExtra("symbol", "FTTEST");
        TradeFullActivity activity = Robolectric.buildActivity(TradeFullActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        AppUtils.lastClickTime = 0; // the app-wide click guard
        activity.findViewById(R.id.ll_buy).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the panel's opening and each layout pass after it
        TextView buy = activity.findViewById(R.id.tvBuy);
        assertTrue(buy.isShown());
        assertEquals(activity.getString(R.string.all_buy), buy.getText().toString());

        AppUtils.lastClickTime = 0;
        buy.performClick();
        assertEquals("marketPrice=1.1002&instrumentSymbol=FTTEST&type=BUY&quantity=0.25&leverage=100",
                server.request("/api/v1/orders/create-order", "FTTEST").getBody().readUtf8());
    }
}
