/*
 * Passes alert-line draw callbacks from the K-line chart to the fragment's chart view, which then
 * shows that alert line's tag at the point the chart reports.
 */
package com.zalnotix.module.trade.trade.view;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.zalnotix.module.trade.widgets.SymbolGPTView;
import com.zalnotix.module.trade.widgets.chart.ZalnoTixChartView;

public final class ChartAlertDrawListener implements SymbolGPTView.GptInfoListener,
        BaseKLineChartView.OnAlertLineDrawListener {
    public final ChartFragment chartFragment;

    public ChartAlertDrawListener(ChartFragment chartFragment) {
        this.chartFragment = chartFragment;
    }

    @Override
    public final void onAlertDraw(BaseKLineChartView view, BaseKLineChartView.AlertLine line, float x, float y) {
        ZalnoTixChartView chartView = chartFragment.chartView;
        // The fragment's chart view can be null, and in that case the callback does nothing, so no
        // tag appears.
        if (chartView != null) {
            chartView.showAlertTag(line.tag, false, x, y);
        }
    }
}
