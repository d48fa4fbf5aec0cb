/*
 * Checks that StrategyDetailActivity, given an up-direction strategy and a quote, fills its
 * StrategyOrderView as a buy panel. The test registers a four-decimal instrument in the shared
 * TradeDataManager and launches the activity for that symbol. It then calls showStrategyDetails
 * directly and expects resistance 3 as take-profit, support 1 as stop-loss and the pivot as the
 * pending price. The After method removes the instrument so later tests do not see it.
 */
package com.zalnotix.module.trade.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.config.NetworkConfig;

import com.google.gson.Gson;
import com.zalnotix.module.core.model.info.StrategyDetailsInfo;
import com.zalnotix.module.trade.databinding.WidgetStrategyOrderViewBinding;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.strategy.model.StrategyOrderPanelState;
import com.zalnotix.module.trade.strategy.widget.StrategyOrderView;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import order.OrderDirection;

/** A strategy's detail: an "up" idea offers a buy with its TP and SL set, and its pivot as a pending price to switch on. */
@RunWith(RobolectricTestRunner.class)
public class StrategyDetailActivityTest {

    @After
    public void forgetInstrument() {
        TradeDataManager.Companion.shareManager().getInstrumentInfos().remove("STTEST");
    }

    @Test
    public void anUpStrategyFillsABuyPanel() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        // The instrument is registered before launch so the activity finds STTEST in the shared
        // manager; forgetInstrument removes it afterwards.
        TradeDataManager.Companion.shareManager().putInstrumentInfo(new Gson().fromJson(
                "{\"symbol\":\"STTEST\",\"decimalPlace\":4,\"stepLot\":0.01,\"lotSize\":1000,\"leverage\":0.05}", InstrumentInfo.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StrategyDetailActivity.class)
                .putExtra("symbol", "STTEST").putExtra("id", 9L);
        StrategyDetailActivity activity = Robolectric.buildActivity(StrategyDetailActivity.class, intent).setup().get();
        // Only resistance 3, support 1 and the pivot are set, which are the three prices the panel
        // is expected to show.
        StrategyDetailsInfo details = new StrategyDetailsInfo();
        details.setSymbol("STTEST");
        details.setDirection("up");
        details.setResistance3(new BigDecimal("1.3000"));
        details.setSupport1(new BigDecimal("1.1000"));
        details.setPivot(new BigDecimal("1.2500"));
        QuotationInfo quote = new QuotationInfo();
        quote.setSymbol("STTEST");
        quote.setBuyPrice(new BigDecimal("1.2002"));
        quote.setSellPrice(new BigDecimal("1.2000"));

        // What the presenter hands the screen once the strategy is loaded.
        activity.showStrategyDetails(details, quote);
        ShadowLooper.idleMainLooper();

        // The panel's binding shows what the user sees and getPanelState shows what an order would
        // use; both are checked.
        StrategyOrderView panel = activity.binding.strategyOrderView;
        WidgetStrategyOrderViewBinding views = panel.getBinding();
        StrategyOrderPanelState state = panel.getPanelState();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(OrderDirection.BUY, state.getDirection());
        // Both TP and SL start switched on, while the pending switch is shown but starts off.
        assertTrue(views.switchTakeProfit.isChecked() && views.switchStopLoss.isChecked());
        assertEquals("1.3000", views.tvTakeProfitPrice.getText().toString());
        assertEquals("1.1000", views.tvStopLossPrice.getText().toString());
        assertEquals(View.VISIBLE, views.switchPending.getVisibility());
        assertFalse(views.switchPending.isChecked());

        // Turning the pending switch on enables pending in the panel state and fills the pending
        // price with the pivot, 1.2500.
        views.switchPending.setChecked(true);
        assertTrue(panel.getPanelState().getPendingEnabled());
        assertEquals("1.2500", views.tvPendingPrice.getText().toString());
    }
}
