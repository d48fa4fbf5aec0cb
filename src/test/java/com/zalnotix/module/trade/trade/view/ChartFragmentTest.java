/*
 * Attaches ChartFragment to a bare Robolectric FragmentActivity with the arguments its host
 * passes, then drives it through its own views. It covers indicator tabs restored from the store,
 * a period tab that is kept, and the switch between the K-line and minute charts. It also covers
 * the settings, full-screen trade and rotate buttons, and the GPT entry through its disclaimer.
 * Most tests first point NetworkConfig at the default domain and rebuild ActivityStackManager on
 * this test's application before creating the activity. The cached interval is a static shared by
 * the tests, so it is cleared after each one.
 */
package com.zalnotix.module.trade.trade.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.config.NetworkConfig;
import app.util.ActivityStackManager;
import app.util.KeyValueStore;
import app.util.AppUtils;

import app.kline.ChartSettings;

import chart.ChartEvent;

import com.github.jalvitra.klinechart.KLineEntity;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.core.model.GptSymbolInfo;
import com.zalnotix.module.trade.gpt.GptResultDialog;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import com.zalnotix.module.trade.market.view.ChartSettingsActivity;
import com.zalnotix.module.trade.market.model.KLineInfo;
import com.zalnotix.module.trade.market.model.KLineItemInfo;
import com.zalnotix.module.trade.market.model.KLineItemPeriodsInfo;

import com.github.jalvitra.klinechart.tab.TabConstants;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The detail page's chart: a period tab becomes the kept period, and its data shows the K-line or the minute chart; its GPT entry opens the GPT sheet after the disclaimer. */
@RunWith(RobolectricTestRunner.class)
public class ChartFragmentTest {

    @After
    public void forgetPeriod() {
        ChartSettings.cachedIntervalType = null;
    }

    @Test
    public void theChosenIndicatorsComeBackWhenTheChartReopens() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        // Clearing the static instance lets init create it again for this test's application.
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
        // what the indicator tabs stored when the user picked them
        KeyValueStore.putInt(1, "MAIN_INDICATORS_SELECT", false);
        KeyValueStore.putInt(2, "CHILD_INDICATORS_SELECT", false);
        // setup() takes the activity through create, start and resume, so a fragment can be
        // committed into its content view.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChartFragment chart = new ChartFragment();
        Bundle args = new Bundle();
        args.putString("symbolCode", "EURUSD");
        args.putInt("symbolScale", 5);
        args.putBoolean("viewOrientation", true);
        chart.setArguments(args);
        // commitNow attaches the fragment synchronously, so its views exist before the checks.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chart).commitNow();
        ShadowLooper.idleMainLooper();
        // The static tab positions now hold the stored choices, 1 for the main indicator and 2 for
        // the child indicator.
        assertEquals(1, TabConstants.MAIN_POSITION);
        assertEquals(2, TabConstants.CHILD_POSITION);
    }

    @Test
    public void aPeriodTabIsKeptAndItsCandlesShowTheKLineChart() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        // The stack singleton follows this test's application, which tracks each created activity.
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
        ChartSettings.cachedIntervalType = null; // the kept period is read from this test's store
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // As SymbolPortraitFragment adds it.
        ChartFragment chart = new ChartFragment();
        Bundle args = new Bundle();
        args.putString("symbolCode", "EURUSD");
        args.putInt("symbolScale", 5);
        args.putBoolean("viewOrientation", true);
        chart.setArguments(args);
        // The chart's requests fail here with no error handler: the main looper is not run after them.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chart).commitNow();
        // With the cache empty, the period read from this test's store is H1.
        assertEquals(ChartEvent.H1, ChartSettings.getIntervalType());

        // Period tabs are found by their ChartEvent tag.
        chart.getVerticalTabView().findViewWithTag(ChartEvent.H4).performClick();
        assertEquals(ChartEvent.H4, ChartSettings.getIntervalType());
        // The click updates both the cached interval and the stored text, "4h" for H4.
        assertEquals("4h", KeyValueStore.getString("CHART_INTERVAL_TYPE", ""));

        // The candles the presenter would hand over.
        KLineEntity candle = new KLineEntity();
        candle.Open = 1.1f;
        candle.High = 1.2f;
        candle.Low = 1.0f;
        candle.Close = 1.15f;
        candle.Date = "2026-12-01";
        // The same candle object is passed twice and counts as two entries; candles show the
        // K-line chart and hide the minute view.
        chart.showEntities(Arrays.asList(candle, candle));
        assertEquals(View.VISIBLE, chart.getChartView().getVisibility());
        assertEquals(View.GONE, chart.getMinuteView().getVisibility());
        assertEquals(2, chart.getKlineAdapter().getCount());
        // a refresh hands the newest bars again from a time the chart holds: they replace the tail, not double it
        KLineEntity later = new KLineEntity();
        // The chained assignment sets all four prices to 1.2.
        later.Open = later.High = later.Low = later.Close = 1.2f;
        later.Date = "2026-12-02";
        // The chart holds two bars with the first date; the refresh starts from that same date and
        // adds the next day's bar. The count stays 2, and index 1 now holds the later date.
        chart.showEntitiesWithRefresh(Arrays.asList(candle, later), true);
        assertEquals(2, chart.getKlineAdapter().getCount());
        assertEquals("2026-12-02", chart.getKlineAdapter().getDate(1));

        // The minute tab and its time line swap the charts back.
        chart.getVerticalTabView().findViewWithTag(ChartEvent.Minute).performClick();
        // The minute tab is stored as "Minute" rather than a short code like "4h".
        assertEquals("Minute", KeyValueStore.getString("CHART_INTERVAL_TYPE", ""));
        KLineItemPeriodsInfo period = new KLineItemPeriodsInfo();
        period.startTime = 60_000L;
        // The trading period runs from 60,000 to 600,000 ms, and the single time-line point at
        // 180,000 ms falls inside it.
        period.endTime = 600_000L;
        KLineItemInfo item = new KLineItemInfo();
        item.time = 180_000L;
        item.current = new BigDecimal("1.15");
        item.open = new BigDecimal("1.1");
        KLineInfo line = new KLineInfo();
        line.lastclose = new BigDecimal("1.1");
        line.tradePeriods = Collections.singletonList(period);
        line.timeLineItemList = Collections.singletonList(item);
        // Time-line data makes the minute view visible and hides the K-line chart, the reverse of
        // showEntities.
        chart.showInfos(Collections.singletonList(line));
        assertEquals(View.VISIBLE, chart.getMinuteView().getVisibility());
        assertEquals(View.GONE, chart.getChartView().getVisibility());

        // Closed, the chart drops its requests: their failures reach nothing.
        activity.getSupportFragmentManager().beginTransaction().remove(chart).commitNow();
        // Queued main-thread work runs only now that the fragment has been removed.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theChartButtonsOpenSettingsTheFullScreenTradeAndRotate() {
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
        // The tip flag starts false, so pressing OK has something to change.
        KeyValueStore.putBoolean("trade_full_screen_show", false, false);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChartFragment chart = new ChartFragment();
        Bundle args = new Bundle();
        args.putString("symbolCode", "EURUSD");
        args.putBoolean("viewOrientation", true);
        args.putInt("show_tip_tag", 1); // the full-screen trade tip, as SymbolPortraitFragment passes it
        chart.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chart).commitNow();
        // The shadow records started intents, and getNextStartedActivity hands them out one at a
        // time in order.
        ShadowActivity shadow = Shadows.shadowOf(activity);

        chart.getChartSettingView().performClick();
        assertEquals(ChartSettingsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Resetting the last click time keeps the shared click debounce from ignoring this tap,
        // which comes right after the previous one.
        AppUtils.lastClickTime = 0L;
        chart.getTradeFullOkView().performClick();
        assertEquals(View.GONE, chart.getTradeFullTipGroup().getVisibility());
        // OK both hides the tip group and saves the flag as true.
        assertTrue(KeyValueStore.getBooleanFlag("trade_full_screen_show", false));

        AppUtils.lastClickTime = 0L;
        chart.getFullTradeView().performClick();
        Intent trade = shadow.getNextStartedActivity();
        assertEquals(TradeFullActivity.class.getName(), trade.getComponent().getClassName());
        // The symbol extra is the symbolCode argument.
        assertEquals("EURUSD", trade.getStringExtra("symbol"));

        chart.getRotateScreenView().performClick();
        // Rotate asks the host activity for landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        activity.getSupportFragmentManager().beginTransaction().remove(chart).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theChartsGptEntryOpensTheSheetAfterTheDisclaimer() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
        KeyValueStore.putString("USER_MODEL", "{}"); // a signed-in user
        // This analysis is in the shared map while the fragment is created and is taken out right
        // after the fragment is attached.
        TradeDataManager.Companion.shareManager().getGptSymbols().put("GBPUSD",
                new GptSymbolInfo(1L, "The pound holds its range", System.currentTimeMillis(), "en", "neutral", "GBPUSD", Collections.emptyList()));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChartFragment chart = new ChartFragment();
        Bundle args = new Bundle();
        args.putString("symbolCode", "GBPUSD");
        args.putBoolean("viewOrientation", true);
        chart.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chart).commitNow();
        TradeDataManager.Companion.shareManager().getGptSymbols().remove("GBPUSD");

        AppUtils.lastClickTime = 0L;
        // Tapping the start text opens the disclaimer dialog first.
        chart.getSymbolGptView().getBinding().tvStartGpt.performClick();
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        // The checkbox is ticked before the positive button is pressed.
        disclaimer.findViewById(com.zalnotix.module.trade.R.id.chbDesc).performClick();
        AppUtils.lastClickTime = 0L; // the user reads the disclaimer before agreeing
        disclaimer.findViewById(com.zalnotix.module.trade.R.id.btnPositive).performClick();
        // Runs the main-thread work queued by agreeing, which shows the GPT sheet.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GptResultDialog && ShadowDialog.getLatestDialog().isShowing());
        // the like animation shows only while a like plays
        assertEquals(View.GONE, ((GptResultDialog) ShadowDialog.getLatestDialog()).getBinding().animLike.getVisibility());
    }
}
