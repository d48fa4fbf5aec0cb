/*
 * Builds position cards and rows by hand inside Robolectric activities, fills order details
 * through a small helper, and checks each visible result. The card test toggles the list through
 * the arrow. It then taps close-all and finds the batch dialog fragment by its tag once the main
 * looper has idled. The closed-card test checks that the head nets profit with funding. The row
 * tests call the row's own set-up methods in the order its card uses. The pending-row test seeds a
 * quote in the shared trade data manager and removes it again.
 */
package com.zalnotix.module.trade.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

import com.google.gson.Gson;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.position.view.PositionsInfoActivity;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import order.OrderDirection;
import order.OrderStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A card of two positions of one symbol: its arrow opens and folds their list; close-all asks to close both as a batch; a position's row opens that position's screen; a pending row shows its order price at the instrument's digits. */
@RunWith(RobolectricTestRunner.class)
public class PositionItemOrderCardViewTest {

    /**
     * Each helper position has only an id and the EURUSD symbol, with no status or prices; every
     * test sets the fields its case reads.
     */
    private static OrderDetailsInfo position(String id) {
        OrderDetailsInfo details = new OrderDetailsInfo();
        details.orderInfo = new OrderInfo();
        details.orderInfo.setOrderId(id);
        details.orderInfo.setInstrumentSymbol("EURUSD");
        return details;
    }

    @Test
    public void theArrowFoldsTheListAndCloseAllAsksForTheBatch() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The AppCompat theme is set before the card is built, since inflation reads theme
        // attributes from the activity's context.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        PositionItemOrderCardView card = new PositionItemOrderCardView(activity);
        card.setSymbol("EURUSD");
        card.setOrderType(OrderDirection.BUY);
        card.getOrderList().add(position("o-1"));
        card.getOrderList().add(position("o-2"));
        View list = card.binding.rvOrders;
        // The list starts hidden, so the first arrow tap has to show it.
        list.setVisibility(View.GONE);

        // Resetting the timestamp before each arrow tap keeps the second tap, made right after the
        // first, from being treated as a repeat.
        AppUtils.lastClickTime = 0L;
        card.binding.ivDirection.performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        AppUtils.lastClickTime = 0L;
        card.binding.ivDirection.performClick();
        assertEquals(View.GONE, list.getVisibility());

        card.binding.closeAllClick.performClick();
        // The batch dialog is added through the fragment manager, which commits on the main
        // looper, so its tag can be found only after idling.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("CloseBatchPositionDialog") != null);
    }

    @Test
    public void aClosedCardsHeadShowsItsRealisedProfitWithTheSwap() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        PositionItemOrderCardView card = new PositionItemOrderCardView(activity);
        OrderDetailsInfo closed = position("o-4");
        closed.orderInfo.setStatus(OrderStatus.CLOSED);
        closed.orderInfo.setProfitOrLoss(new java.math.BigDecimal("12.50"));
        closed.orderInfo.setOvernightFunding(new java.math.BigDecimal("-0.50"));
        card.getOrderList().add(closed);
        card.refreshTotalNpl();
        // A profit of 12.50 plus overnight funding of -0.50 gives 12.00, shown with a leading plus
        // sign and two decimals.
        assertEquals("+12.00", card.binding.tvPl.getText().toString());
    }

    @Test
    public void aPositionRowOpensItsPositionScreen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PositionInnerOrderView row = new PositionInnerOrderView(activity, null);
        OrderDetailsInfo open = position("o-3");
        open.orderInfo.setStatus(OrderStatus.EXECUTED);
        row.symbol = "EURUSD"; // the row's symbol, as its card binds it
        row.orderDetails = open;
        row.initListener(); // as the card binds its rows
        // The click goes to the row itself; with an EXECUTED status it starts the position screen
        // from the row's activity.
        row.performClick();
        assertEquals(PositionsInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPendingRowShowsItsPriceAtTheInstrumentsDigits() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        PositionInnerOrderView row = new PositionInnerOrderView(activity, null);
        OrderDetailsInfo pending = position("o-5");
        pending.orderInfo.setStatus(OrderStatus.PENDING);
        pending.orderInfo.setOrderPrice(new java.math.BigDecimal("0.645"));
        pending.orderInfo.setInstrumentSymbol("PRTEST");
        TradeDataManager.Companion.shareManager().putQuotation( // the quote gives the instrument's digits
                new Gson().fromJson("{\"symbol\":\"PRTEST\",\"sellPrice\":0.65431,\"buyPrice\":0.65446}", QuotationInfo.class), false);
        row.orderDetails = pending;
        // initView and then initData, in this order, build the row and fill it from orderDetails.
        row.initView();
        row.initData();
        // The quote is removed from the shared manager before the assertion so it does not leak
        // into other tests; the row's text is already set by this point.
        TradeDataManager.Companion.shareManager().quotations.remove("PRTEST");
        // The order price 0.645, padded to the quote's five decimals, gives 0.64500.
        assertEquals("0.64500", ((android.widget.TextView) row.findViewById(com.zalnotix.module.trade.R.id.tvPl)).getText().toString());
    }
}
