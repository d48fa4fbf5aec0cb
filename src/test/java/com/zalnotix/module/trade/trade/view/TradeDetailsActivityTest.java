package com.zalnotix.module.trade.trade.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentDetailInfo;
import com.zalnotix.module.trade.trade.model.StatusInfo;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.TimeZone;

import network.ServerReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The trade detail screen: a loaded detail shows the portrait chart page; one without a quote closes the screen; a closed market shows its banner, whose tap lists the week's hours. */
@RunWith(RobolectricTestRunner.class)
public class TradeDetailsActivityTest {

    @Rule
    public final ServerReplies server = new ServerReplies(); // answers none of the page's own requests

    /** Opens EURUSD's page once its own load has failed, so that failure cannot land on the detail a test hands in after. */
    private static TradeDetailsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeDetailsActivity.class)
                .putExtra("extra_symbol", "EURUSD");
        TradeDetailsActivity activity = Robolectric.buildActivity(TradeDetailsActivity.class, intent).setup().get();
        LoadingLayout loading = activity.findViewById(R.id.llDetailLoading);
        ServerReplies.await(() -> loading.getStatus() == LoadingLayout.ERROR);
        assertEquals(LoadingLayout.ERROR, loading.getStatus());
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

    @Test
    public void aClosedMarketShowsItsNextOpeningAndItsWeeksHours() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC")); // the week's hours are the server's (UTC), shifted to the device's zone
        try {
            TradeDetailsActivity activity = open();
            // the server's status of a market closed now: its next session, and Monday (1) to Friday (5) each trading all day
            StatusInfo status = new Gson().fromJson("{symbol:EURUSD,status:MARKET_CLOSED,nextTradingSession:{startDateTime:'2030-01-07T09:30:00'},"
                    + "weekTradingSession:{'1':['00.00-23.59'],'2':['00.00-23.59'],'3':['00.00-23.59'],'4':['00.00-23.59'],'5':['00.00-23.59'],'6':[],'7':[]}}", StatusInfo.class);
            TradeDataManager.Companion.shareManager().putStatus(status);
            QuotationInfo quote = new QuotationInfo();
            quote.setSymbol("EURUSD");
            quote.setBuyPrice(new BigDecimal("1.1002"));
            quote.setSellPrice(new BigDecimal("1.1000"));
            TradeDataManager.Companion.shareManager().putQuotation(quote, false);
            InstrumentDetailInfo detail = new InstrumentDetailInfo();
            detail.setQuotationInfo(quote);
            detail.setStatusInfo(status);
            activity.onInstrumentDetailLoaded(detail);
            ShadowLooper.idleMainLooper();

            SymbolPortraitFragment page = (SymbolPortraitFragment) activity.getCurrentFragment();
            View banner = page.requireView().findViewById(R.id.isvInstrumentStatus);
            assertTrue(banner.isShown());
            assertEquals("Open time 7 Jan 2030, 09:30", ((TextView) banner.findViewById(R.id.tvStatusTime)).getText().toString());

            AppUtils.lastClickTime = 0; // the app-wide one-second click guard
            banner.findViewById(R.id.rlMarketClose).performClick();
            ShadowLooper.idleMainLooper();
            DialogFragment calendar = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("weekCalendar");
            RecyclerView days = calendar.requireDialog().findViewById(R.id.rvCalendars);
            assertEquals(Arrays.asList("00:00 - 23:59", "00:00 - 23:59", "00:00 - 23:59", "00:00 - 23:59", "00:00 - 23:59", "", ""),
                    ((BaseQuickAdapter<?, ?>) days.getAdapter()).getData()); // the weekend reads as closed
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
