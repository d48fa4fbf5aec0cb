package com.zalnotix.app.opportunity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import com.zalnotix.app.opportunity.model.StrategyInfo;
import com.zalnotix.mobile.R;
import com.zalnotix.module.trade.market.model.QuotationInfo;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A strategy row on screen follows the live price pushed for its symbol, and only for its symbol. */
@RunWith(RobolectricTestRunner.class)
public class StrategyItemViewTest {

    private static QuotationInfo quote(String symbol, String buy) {
        QuotationInfo quote = new QuotationInfo();
        quote.setSymbol(symbol);
        quote.setBuyPrice(new BigDecimal(buy));
        // both sides alike: the row shows the chart's price side, which the application's start sets on another thread
        quote.setSellPrice(new BigDecimal(buy));
        return quote;
    }

    @Test
    public void pushedPriceOfItsSymbolIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StrategyItemView row = new StrategyItemView(new ContextThemeWrapper(activity, R.style.AppTheme));
        activity.setContentView(row); // pushes reach it only while on screen
        row.setData(new StrategyInfo("1", "EURUSD", "EUR/USD", "Breakout", "Above resistance", "", "H1",
                "1700000000", "up", "bullish", "FX", quote("EURUSD", "1.08"), null, null));
        TextView price = row.findViewById(R.id.tvPrice);
        String before = price.getText().toString();

        EventBus.getDefault().post(quote("GBPUSD", "1.27"));
        assertEquals(before, price.getText().toString());

        EventBus.getDefault().post(quote("eurusd", "1.0855"));
        assertEquals("1.0855", price.getText().toString());
    }
}
