/*
 * Reacts to a K-line period tab change in three steps: it logs the period, switches the
 * ChartFragment's time type and closes the chart's floating view.
 */
package com.zalnotix.module.trade.trade.view;

import analytics.EventTracker;
import com.zalnotix.module.trade.widgets.BaseChartTabView;
import com.zalnotix.module.trade.widgets.chart.BaseKLineView;
import chart.ChartEvent;

public final class KLineTabListener implements BaseChartTabView.TabSelectListener {

    public final ChartFragment chartFragment;

    public KLineTabListener(ChartFragment chartTradeFragment) {
        this.chartFragment = chartTradeFragment;
    }

    @Override
    public final void onTabSelected(ChartEvent chartPeriod) {
        int defaultInt = ChartFragment.DEFAULT_INT;
        ChartFragment chartTradeFragment = this.chartFragment;
        // "kline" is a fixed tag that goes with every period's event name.
        EventTracker.trackChangeCycleTime(chartPeriod.getEventName(), "kline");
        chartTradeFragment.changeTimeType(chartPeriod);
        BaseKLineView baseKlineView = chartTradeFragment.chartView;
        // If the chart view is null, only the time type changes.
        if (baseKlineView != null) {
            baseKlineView.dismissFloatView(chartTradeFragment.rotateScreenView);
        }
    }
}
