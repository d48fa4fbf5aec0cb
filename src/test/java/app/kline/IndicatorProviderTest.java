/*
 * Runs IndicatorProvider with RxJava's IO scheduler replaced by the trampoline, so it loads in
 * place. Checks the indicator lists that the chart settings screen builds from it, and the MACD
 * and DMA parameter strings the provider reports. Stored indicator settings and ChartSettings'
 * cached list are cleared before each test so that the asset defaults are read afresh. The
 * scheduler hook, the cache and the main key are reset afterwards.
 */
package app.kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.util.KeyValueStore;

import com.zalnotix.module.trade.market.model.IndicatorInfo;
import com.zalnotix.module.trade.market.view.ChartSettingsActivity;

import indicator.IndicatorType;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The chart settings screen lists the indicators of assets/IndicatorData.json (IndicatorProvider). */
@RunWith(RobolectricTestRunner.class)
public class IndicatorProviderTest {

    @Before
    public void freshSettings() {
        // The provider runs on the IO scheduler: run it in place.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Null makes the next load rebuild the list instead of reusing one from an earlier test.
        ChartSettings.indicatorInfos = null;
        KeyValueStore.removeKey("CHART_INDICATOR2");
        KeyValueStore.removeKey("MAIN_INDICATORS");
        KeyValueStore.removeKey("CHILD_INDICATORS");
    }

    @After
    public void restore() {
        RxJavaPlugins.setIoSchedulerHandler(null);
        ChartSettings.indicatorInfos = null;
        KeyValueStore.removeKey("CHART_INDICATOR2");
    }

    @Test
    public void settingsScreenListsTheAssetIndicatorsAndTheirDefaultsAreKept() {
        ChartSettingsActivity screen = Robolectric.buildActivity(ChartSettingsActivity.class).setup().get();
        // Lets the screen's main-thread work after the load finish before its lists are read.
        ShadowLooper.idleMainLooper();

        // SMA, EMA, BOLL on the main chart; SAR has no row; the other eight below it.
        assertEquals(3, screen.getMainIndicators().size());
        assertEquals(8, screen.getChildIndicators().size());
        assertEquals(IndicatorType.MACD, screen.getChildIndicators().get(0).title);
        // The MACD periods 12, 26 and 9 are joined with commas in list order.
        assertEquals("12,26,9", new IndicatorProvider().macd());
        assertEquals("10,50,10", new IndicatorProvider().dma());
    }

    @Test
    public void aResetRestoresTheAssetValues() {
        IndicatorProvider provider = new IndicatorProvider();
        // Subscribing the provider blocks until it emits, which fills the ChartSettings indicator
        // list used below.
        io.reactivex.Observable.create(provider).blockingFirst();
        IndicatorInfo macd = ChartSettings.findIndicator(IndicatorType.MACD, false);
        macd.periodLists.get(0).value = 5;
        // The changes are made in place on the shared info, and macd() reflects them at once: the
        // first value 5 gives "5,26,9".
        macd.periodLists.get(2).setSelect(false);
        assertEquals("5,26,9", provider.macd());

        // Passing true resets MACD to its asset values; the earlier macd reference then sees the
        // restored third selection, so the same objects are updated.
        ChartSettings.findIndicator(IndicatorType.MACD, true);
        assertEquals("12,26,9", provider.macd());
        assertTrue(macd.periodLists.get(2).isSelect());
    }
}
