/*
 * Builds cached order details from an OrderInfo with take-profit 1.30 and stop-loss 1.10, and
 * checks how an edit form updates them and which quote side supplies the order's price. Before
 * each test a quote for ODTEST, buy 1.2002 and sell 1.2000, is put into the shared manager's
 * quotations and removed afterwards. An order without its own current prices falls back on that
 * quote.
 */
package com.zalnotix.module.trade.trade.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import order.OrderDirection;
import order.OrderStatus;

/** The cached order behind editing TP/SL and closing: accepted edits, cleared values and the side a position closes at. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsInfoTest {

    @Before
    public void quote() {
        QuotationInfo quote = new QuotationInfo();
        quote.setBuyPrice(new BigDecimal("1.2002"));
        quote.setSellPrice(new BigDecimal("1.2000"));
        TradeDataManager.Companion.shareManager().quotations.put("ODTEST", quote);
    }

    @After
    public void forgetQuote() {
        // The quotations map is shared, so the quote must not outlive the test.
        TradeDataManager.Companion.shareManager().quotations.remove("ODTEST");
    }

    private static OrderDetailsInfo order(OrderDirection type, OrderStatus status) {
        OrderInfo info = new OrderInfo();
        info.setType(type);
        info.setStatus(status);
        info.setInstrumentSymbol("ODTEST");
        info.setTakeProfitPrice(new BigDecimal("1.30"));
        info.setStopLossPrice(new BigDecimal("1.10"));
        return OrderDetailsInfo.createOrderDetailsInfo(info);
    }

    @Test
    public void anAcceptedEditIsWrittenIntoTheCacheAndZeroClearsAValue() {
        OrderDetailsInfo details = order(OrderDirection.BUY, OrderStatus.EXECUTED);
        // The form UpdatePositionsPresenter sends.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("orderId", "o-1");
        params.put("takeProfitPrice", "1.35");
        // A zero stop-loss clears the stored value to null rather than setting it to zero.
        params.put("stopLossPrice", "0");
        // 12.7 is read back as "12": the fraction is dropped, not rounded up to 13.
        params.put("trailingStopLossPips", "12.7");

        details.updateOrderInfo(params);

        assertEquals(new BigDecimal("1.35"), details.orderInfo.getTakeProfitPrice());
        assertNull(details.orderInfo.getStopLossPrice());
        assertEquals("12", details.getTrailingStopLossString());
        // A partly accepted edit reads each value back the same way.
        assertNull(details.getChangedValue(params, "stopLossPrice"));
        assertEquals("1.35", details.getChangedValue(params, "takeProfitPrice"));
        // A key absent from the form also gives null.
        assertNull(details.getChangedValue(params, "autoCloseTime"));
    }

    @Test
    public void aPositionClosesOnTheOtherSideAndAPendingOrderOpensOnItsOwn() {
        OrderDetailsInfo buy = order(OrderDirection.BUY, OrderStatus.EXECUTED);
        // Before the order's own quote arrives, the symbol's cached quote is used.
        assertEquals(new BigDecimal("1.2000"), buy.getInfoPrice());
        // Once the order carries its own prices, they take precedence over the cached quote.
        buy.orderInfo.setCurrentSellPrice(new BigDecimal("1.2100"));
        buy.orderInfo.setCurrentBuyPrice(new BigDecimal("1.2102"));
        assertEquals(new BigDecimal("1.2100"), buy.getInfoPrice());
        // An executed buy takes the sell side, 1.2100, for both the info and the party price.
        assertEquals(new BigDecimal("1.2100"), buy.getPartyPrice());

        OrderDetailsInfo pendingBuy = order(OrderDirection.BUY, OrderStatus.PENDING);
        // A pending buy opens on its own buy side, 1.2002.
        assertEquals(new BigDecimal("1.2002"), pendingBuy.getInfoPrice());
        OrderDetailsInfo sell = order(OrderDirection.SELL, OrderStatus.EXECUTED);
        // An executed sell closes on the buy side, 1.2002.
        assertEquals(new BigDecimal("1.2002"), sell.getInfoPrice());
    }
}
