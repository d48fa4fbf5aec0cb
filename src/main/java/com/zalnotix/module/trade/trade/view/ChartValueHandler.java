/*
 * Serves the K-line chart in two roles over one ChartFragment: it formats chart values, and
 * through the shared onSelected it handles period selections from both the chart view and the tab
 * view. A selection is logged, handed to the fragment, and then the fragment's chartMode is
 * reapplied to the K-line view. Formatting rounds to the fragment's decimalPlaces before passing
 * the number to NumberFormatter.
 */
package com.zalnotix.module.trade.trade.view;

import com.github.jalvitra.klinechart.base.IValueFormatter;
import com.zalnotix.module.trade.widgets.BaseChartTabView;
import com.zalnotix.module.trade.widgets.chart.BaseKLineView;
import com.zalnotix.module.trade.widgets.chart.ZalnoTixChartView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import analytics.EventTracker;
import chart.ChartEvent;
import app.util.NumberFormatter;

public final class ChartValueHandler implements IValueFormatter, ZalnoTixChartView.ChartSelectListener, BaseChartTabView.ChartTabSelectListener {
    public final ChartFragment fragment;

    public ChartValueHandler(ChartFragment chartFragment) {
        this.fragment = chartFragment;
    }

    @Override
    public void onSelected(ChartEvent chartEvent) {
        EventTracker.trackChangeCycleTime(chartEvent.getEventName(), "kline");
        ChartFragment fragment = this.fragment;
        fragment.handleChartEvent(chartEvent);
        // chartMode is read only after handleChartEvent returns, so the applied mode reflects
        // whatever that call left in place; a null klineView skips this step.
        BaseKLineView view = fragment.klineView;
        if (view != null) {
            view.applyMode(fragment.chartMode);
        }
    }

    @Override
    public String format(float value) {
        BigDecimal bigDecimal;
        // NaN is shown as zero at the same scale, e.g. decimalPlaces 2 gives 0.00.
        if (Float.isNaN(value)) {
            bigDecimal = new BigDecimal(0).setScale(this.fragment.decimalPlaces, RoundingMode.HALF_DOWN);
        } else {
            // BigDecimal.valueOf widens the float to double first, so 1.2345f becomes
            // 1.2345000505447388 and rounds to 1.23 at two places; HALF_DOWN only decides exact
            // ties such as 0.125f, which becomes 0.12.
            bigDecimal = BigDecimal.valueOf(value).setScale(this.fragment.decimalPlaces, RoundingMode.HALF_DOWN);
        }
        return NumberFormatter.format(2, bigDecimal, false);
    }
}
