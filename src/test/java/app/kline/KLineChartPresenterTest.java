/*
 * Exercises KLineChartPresenter with the IO scheduler run in place and a ServerReplies rule
 * answering its HTTP requests. Setup leaves the presenter as if an hourly EURUSD chart had loaded:
 * two cached candles and a listener that records live-quote updates. One test loads a fresh chart
 * from the server and checks the request and the candles shown. Another pushes quotes. A third
 * feeds a ChartDataMerger a reply of recent candles and checks how they are spliced into
 * chartData. Teardown resets the presenter and removes the scheduler hook.
 */
package app.kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import chart.ChartEvent;

import com.github.jalvitra.klinechart.KLineEntity;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.market.model.ChartBaseInfo;
import com.zalnotix.module.trade.market.model.ChartInfo;
import com.zalnotix.module.trade.market.model.KLineInfo;
import com.zalnotix.module.trade.market.model.QuotationInfo;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import network.ServerReplies;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The K-line chart's data: the server's candles fill the chart, a live quote moves the last candle, recent candles replace the newest cached ones. */
@RunWith(RobolectricTestRunner.class)
public class KLineChartPresenterTest {

    /**
     * Answers the presenter's requests with canned replies and records the requests it received.
     */
    @Rule
    public final ServerReplies server = new ServerReplies();

    /**
     * The candles handed to pushQuotationInfo, in the order they arrived.
     */
    private final List<KLineEntity> pushed = new ArrayList<>();
    private KLineChartPresenter presenter;

    @Before
    public void chartOfEurUsd() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        presenter = new KLineChartPresenter();
        // What loadChart leaves after the history arrived (without its request).
        presenter.symbol = "EURUSD";
        presenter.period = ChartEvent.H1;
        presenter.chartData.add(new ChartInfo(9f, 11f, 10f, 10f, "2026-12-01T10:00:00"));
        // The newest cached candle is flat at 10, the one a live quote updates.
        presenter.chartData.add(new ChartInfo(10f, 10f, 10f, 10f, "2026-12-01T11:00:00"));
        // The stub ignores every callback except live-quote pushes.
        presenter.listener = new KLineChartPresenter.ChartView() {
            public void refreshKLines(List<? extends KLineEntity> kLines) { }
            public void refreshTimeLines(List<? extends KLineInfo> timeLines) { }
            public void loadKLinesHistory(List<? extends KLineEntity> kLines) { }
            public void loadKLinesMore(List<? extends KLineEntity> kLines) { }
            public void pushQuotationInfo(KLineEntity kLine) { pushed.add(kLine); }
        };
    }

    @After
    public void restore() {
        presenter.reset(); // stops the polling a loaded chart starts
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    /**
     * Buy and sell prices are equal, so either side the presenter reads gives the same price.
     */
    private static QuotationInfo quote(String symbol, String price) {
        QuotationInfo quote = new QuotationInfo();
        quote.setSymbol(symbol);
        quote.setSellPrice(new BigDecimal(price));
        quote.setBuyPrice(new BigDecimal(price));
        return quote;
    }

    @Test
    public void theLatestCandlesFromTheServerFillTheChart() {
        server.answer("/api/v1/instruments/klines", ServerReplies.ok("{\"data\":["
                + "{\"open\":1.1,\"high\":1.2,\"low\":1.0,\"close\":1.15,\"datetime\":\"2026-12-01T10:00:00\"},"
                + "{\"open\":1.15,\"high\":1.3,\"low\":1.1,\"close\":1.25,\"datetime\":\"2026-12-01T11:00:00\"}]}"));
        List<KLineEntity> shown = new ArrayList<>();
        // A separate listener is passed, so the setup's stub sees nothing from this load.
        presenter.loadChart(ChartEvent.H1, "GBPUSD", false, new KLineChartPresenter.ChartView() {
            public void refreshKLines(List<? extends KLineEntity> kLines) { shown.addAll(kLines); }
            public void refreshTimeLines(List<? extends KLineInfo> timeLines) { }
            public void loadKLinesHistory(List<? extends KLineEntity> kLines) { }
            public void loadKLinesMore(List<? extends KLineEntity> kLines) { }
            public void pushQuotationInfo(KLineEntity kLine) { }
        });
        // The request goes through the rule's server, so the test waits until refreshKLines has
        // delivered candles.
        ServerReplies.await(() -> !shown.isEmpty());

        // the newest 1000 candles of the symbol
        HttpUrl asked = server.request("/api/v1/instruments/klines").getRequestUrl();
        // loadChart asks for the symbol it is given, GBPUSD, not the EURUSD set up before.
        assertEquals("GBPUSD", asked.queryParameter("symbol"));
        assertEquals("-1000", asked.queryParameter("size"));
        assertEquals(2, shown.size());
        assertEquals(1.25f, shown.get(1).Close, 0f);
        assertEquals("2026-12-01T11:00:00", presenter.chartData.get(1).getDatetime());
        // chartData holds two entries after the load, not the two cached ones plus the two loaded.
        assertEquals(2, presenter.chartData.size());
    }

    @Test
    public void aLiveQuoteMovesTheLastCandleAndOtherSymbolsAreIgnored() {
        // The GBPUSD quote is dropped, while lower-case eurusd matches the chart's EURUSD; only
        // one push arrives, so the symbol match ignores case.
        presenter.pushQuotation(quote("GBPUSD", "12"));
        presenter.pushQuotation(quote("eurusd", "12"));
        // Idling the main looper delivers any update posted there before the checks.
        ShadowLooper.idleMainLooper();

        assertEquals(1, pushed.size());
        // Price 12 becomes the close; the high rises from 10 to 12 and the low stays at 10.
        assertEquals(12f, pushed.get(0).Close, 0f);
        assertEquals(12f, pushed.get(0).High, 0f);
        assertEquals(10f, pushed.get(0).Low, 0f);
    }

    @Test
    public void recentCandlesReplaceTheNewestCachedOnesWhenTheyStartWhereAsked() {
        // The first recent candle starts at the time asked for, the newest cached candle's time.
        List<ChartInfo> recent = new ArrayList<>(Arrays.asList(
                new ChartInfo(10f, 12f, 10f, 11f, "2026-12-01T11:00:00"),
                new ChartInfo(11f, 13f, 11f, 12f, "2026-12-01T12:00:00")));
        BaseInfo<ChartBaseInfo> answer = new BaseInfo<>();
        answer.setSuccessful(true);
        answer.setValue(new ChartBaseInfo(ChartEvent.H1, recent));

        // loadRecent asks from the newest cached candle (one of two here).
        List<?> added = (List<?>) new ChartDataMerger(presenter, 1, "2026-12-01T11:00:00").invoke(answer);

        assertEquals(2, added.size());
        assertEquals(3, presenter.chartData.size());
        assertEquals(11f, presenter.chartData.get(1).getClose(), 0f);
        assertEquals("2026-12-01T12:00:00", presenter.chartData.get(2).getDatetime());
        // Fewer candles than were to be replaced leave the cache alone.
        assertNull(new ChartDataMerger(presenter, 3, "2026-12-01T11:00:00").invoke(answer));
        assertEquals(3, presenter.chartData.size());
    }
}
