/*
 * Handles the K-line period tabs and the drawing of alert lines for a ChartFragment. A tab change
 * is logged, applied to the fragment and closes any floating view. A drawn alert line gets an
 * image marker at the position where it was drawn.
 */
package com.zalnotix.module.trade.trade.view;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import analytics.EventTracker;
import com.zalnotix.module.trade.widgets.BaseChartTabView;
import com.zalnotix.module.trade.widgets.chart.BaseKLineView;
import com.zalnotix.module.trade.widgets.chart.ZalnoTixChartView;
import chart.ChartEvent;

public final class ChartTabListener implements BaseKLineChartView.OnAlertLineDrawListener, BaseChartTabView.TabSelectListener {

    public final ChartFragment chartFragment;

    public ChartTabListener(ChartFragment chartTradeFragment) {
        this.chartFragment = chartTradeFragment;
    }

    @Override
    public final void onTabSelected(ChartEvent chartPeriod) {
        int defaultInt = ChartFragment.DEFAULT_INT;
        ChartFragment chartTradeFragment = this.chartFragment;
        // The period's event name is logged with the fixed tag "kline" before the time type
        // changes.
        EventTracker.trackChangeCycleTime(chartPeriod.getEventName(), "kline");
        chartTradeFragment.changeTimeType(chartPeriod);
        BaseKLineView baseKlineView = chartTradeFragment.chartView;
        // With no chart view there is no floating view to close, so this step is skipped.
        if (baseKlineView != null) {
            baseKlineView.dismissFloatView(chartTradeFragment.rotateScreenView);
        }
    }

    @Override
    public final void onAlertDraw(BaseKLineChartView baseKLineChartView, BaseKLineChartView.AlertLine alertLine, float x, float y) {
        ZalnoTixChartView myKLineView = this.chartFragment.chartView;
        if (myKLineView != null) {
            // The alert line's tag identifies the marker, and the drawn x and y are passed through
            // unchanged.
            myKLineView.addAlertImageView(alertLine.tag, false, x, y);
        }
    }
}
