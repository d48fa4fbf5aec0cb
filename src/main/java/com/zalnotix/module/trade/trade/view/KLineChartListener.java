/*
 * Connects chart tab selection and alert-line drawing to a ChartFragment. Selecting an indicator
 * logs its event, lets the fragment take the choice, then refreshes the chart with the fragment's
 * indicatorConfig. An alert draw redraws the line with its tag at the given coordinates. Neither
 * callback touches the chart when chartView is null.
 */
package com.zalnotix.module.trade.trade.view;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import analytics.EventTracker;
import com.zalnotix.module.trade.widgets.BaseChartTabView;
import com.zalnotix.module.trade.widgets.SymbolGPTView;

import indicator.KLineIndicator;

public final class KLineChartListener
    implements
    SymbolGPTView.OnSymbolGptListener,
    BaseKLineChartView.OnAlertLineDrawListener,
    BaseChartTabView.OnChartTabSelectedListener {
    public final ChartFragment fragment;

    public KLineChartListener(ChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(KLineIndicator indicator) {
        EventTracker.trackEvent(indicator.getEventName(), "kline");
        // This runs before refreshIndicators, which reads indicatorConfig only after the fragment
        // has handled the selection.
        fragment.selectIndicator(indicator);
        if (fragment.chartView != null) {
            fragment.chartView.refreshIndicators(fragment.indicatorConfig);
        }
    }

    @Override
    public void onAlertDraw(BaseKLineChartView view, BaseKLineChartView.AlertLine alert,
                            float x, float y) {
        if (fragment.chartView != null) {
            fragment.chartView.drawAlertLine(alert.tag, false, x, y);
        }
    }
}
