package com.zalnotix.module.trade.trade.view;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.config.NetworkConfig;

import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.model.InstrumentDetailInfo;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The trade detail screen: a loaded detail shows the portrait chart page; one without a quote closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class TradeDetailsActivityTest {

    private static TradeDetailsActivity open() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeDetailsActivity.class)
                .putExtra("extra_symbol", "EURUSD");
        TradeDetailsActivity activity = Robolectric.buildActivity(TradeDetailsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void aLoadedDetailShowsThePortraitPage() {
        TradeDetailsActivity activity = open();
        QuotationInfo quote = new QuotationInfo();
        quote.setSymbol("EURUSD");
        quote.setBuyPrice(new BigDecimal("1.1002"));
        quote.setSellPrice(new BigDecimal("1.1000"));
        InstrumentDetailInfo detail = new InstrumentDetailInfo();
        detail.setQuotationInfo(quote);
        activity.onInstrumentDetailLoaded(detail);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentFragment() instanceof SymbolPortraitFragment);
        assertTrue(activity.getCurrentFragment().isAdded());
    }

    @Test
    public void aDetailWithoutAQuoteClosesTheScreen() {
        TradeDetailsActivity activity = open();
        activity.onInstrumentDetailLoaded(new InstrumentDetailInfo());
        assertTrue(activity.isFinishing());
    }
}
