/*
 * Bridges the candlestick chart and its cycle tabs to the owning ChartFragment. A tab selection is
 * logged as a cycle change, handed to the fragment, and closes the chart's floating view. A colour
 * change first writes a falling or rising palette into the chart colour factory reached through
 * KLineChartManager.instantiate(). It then copies the factory's shadow, right-side and circle
 * colours onto the fragment's kLineView and calls notification(). Because every setter goes
 * through that shared factory, other readers of the factory see the same values.
 */
package com.zalnotix.module.trade.trade.view;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.KLineChartManager;
import app.action.MarketColorUtils;
import app.action.ThemeStylesKt;
import com.zalnotix.module.trade.widgets.BaseChartTabView;
import com.zalnotix.module.trade.widgets.chart.BaseKLineView;
import chart.ChartEvent;
import analytics.EventTracker;

import java.util.Objects;

public final class ChartListener implements BaseKLineChartView.OnChartListener, BaseChartTabView.ChartTabSelectListener {
    public final ChartFragment chartFragment;

    @Override
    public void onTabSelected(ChartEvent chartEvent) {
        String eventName = chartEvent.getEventName();
        // The selected event's name is tracked under the kline chart type before the fragment
        // switches cycle.
        EventTracker.trackChangeCycleTime(eventName, "kline");
        ChartFragment chartFragment = this.chartFragment;
        chartFragment.selectChartEvent(chartEvent);
        BaseKLineView baseKLineView = chartFragment.kLineView;
        // kLineView can be null here, so the float view is dismissed only when the chart exists.
        if (baseKLineView != null) {
            baseKLineView.dismissFloatView(chartFragment.floatView);
        }
    }

    @Override
    public void onColorChange(float lastClose, float firstClose) {
        // A NaN close on either side means there is nothing to compare, so the colours are left as
        // they were.
        if (!Float.isNaN(lastClose) && !Float.isNaN(firstClose)) {
            ChartFragment chartFragment = this.chartFragment;
            // lastClose above firstClose selects the falling palette; equal values take the rising one.
            if (lastClose > firstClose) {
                int color = MarketColorUtils.getAlphaColor(chartFragment.colorStyle, false);
                KLineChartManager.instantiate().getColorFactory().getChartFactory().setLineColor(MarketColorUtils.getFallingColorRes());
                KLineChartManager.instantiate().getColorFactory().getChartFactory().setMinuteLineColor(color);
                // The level colour's second argument is colorMode != 0 here and colorMode == 0 in
                // the rising branch, so for any given mode the two branches pick opposite level
                // colours.
                KLineChartManager.instantiate().getColorFactory().getChartFactory().setShadowColor(ThemeStylesKt.getLevelColor(5, MarketColorUtils.colorMode != 0));
                // The minute shadow is a two-stop gradient of one colour, from 40% down to 1%
                // alpha.
                KLineChartManager.instantiate().getColorFactory().getChartFactory().setMinuteShadowColors(new int[]{ThemeStylesKt.withAlpha(color, 0.4f), ThemeStylesKt.withAlpha(color, 0.01f)});
            } else {
                int color = MarketColorUtils.getAlphaColor(chartFragment.colorStyle, true);
                KLineChartManager.instantiate().getColorFactory().getChartFactory().setLineColor(MarketColorUtils.getRisingColorRes());
                KLineChartManager.instantiate().getColorFactory().getChartFactory().setMinuteLineColor(color);
                KLineChartManager.instantiate().getColorFactory().getChartFactory().setShadowColor(ThemeStylesKt.getLevelColor(5, MarketColorUtils.colorMode == 0));
                KLineChartManager.instantiate().getColorFactory().getChartFactory().setMinuteShadowColors(new int[]{ThemeStylesKt.withAlpha(color, 0.4f), ThemeStylesKt.withAlpha(color, 0.01f)});
            }
            BaseKLineChartView baseKLineChartView = chartFragment.kLineView;
            // Unlike onTabSelected, this path requires kLineView and throws NullPointerException
            // when it is null.
            Objects.requireNonNull(baseKLineChartView);
            // The right-side and circle colours are read back from getters that this method does
            // not set, so they keep whatever the factory already holds.
            baseKLineChartView.setShadowColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getMinuteShadowColors());
            baseKLineChartView.setRightShadowColors(KLineChartManager.instantiate().getColorFactory().getChartFactory().getRightMightShadowColors());
            baseKLineChartView.setRightLineColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getRightMightLineColor());
            baseKLineChartView.setBigCircleColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getBigCircleColor());
            // notification() runs last, after every colour has been applied to the view.
            chartFragment.kLineView.notification();
        }
    }

    public ChartListener(ChartFragment chartFragment) {
        this.chartFragment = chartFragment;
    }
}
