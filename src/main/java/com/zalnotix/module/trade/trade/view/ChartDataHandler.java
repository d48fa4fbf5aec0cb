/*
 * Connects a chart fragment to two callbacks. apply re-runs DataHelper.calculate over the
 * fragment's K-line adapter data and returns its Integer argument unchanged. onPositive, run from
 * a dialog's positive button, picks one of three paths from fragment state. An unmounted chart
 * only gets setPushOption on its chart view. A mounted chart with no connection records a pending
 * push and connects. Otherwise it calls startPush directly. All state read or written lives on the
 * ChartFragment passed in.
 */
package com.zalnotix.module.trade.trade.view;

import com.github.jalvitra.klinechart.DataHelper;
import com.github.jalvitra.klinechart.KLineChartAdapter;

import utils.ConnectionUtils;
import app.util.DialogHelper;

public final class ChartDataHandler implements oh.o_2, DialogHelper.PositiveCallback {
    public final ChartFragment fragment;

    public ChartDataHandler(ChartFragment chartFragment) {
        this.fragment = chartFragment;
    }

    @Override
    public Object apply(Object obj) {
        Integer integer = (Integer) obj;
        KLineChartAdapter adapter = fragment.kLineAdapter;
        // A missing or empty adapter skips the calculation, so before any bars are loaded the call
        // simply passes its value through.
        if (adapter != null && adapter.getCount() > 0) {
            DataHelper.calculate(adapter.getDatas());
        }
        // The same Integer object is returned, so callers chaining this function see their value
        // untouched.
        return integer;
    }

    @Override
    public void onPositive() {
        ChartFragment fragment = this.fragment;
        // An unmounted chart never reaches the connection check, so nothing is queued or started
        // on that path.
        if (!fragment.isChartMounted) {
            fragment.chartBinding.getChartView().setPushOption();
            return;
        }
        // Not connected yet: remember the pending request and connect first
        if (!ConnectionUtils.isConnected()) {
            // The flag is set before connect is called, so it is already true whenever
            // connectCallback runs.
            fragment.pendingPush = true;
            ConnectionUtils.connect(fragment.connectCallback);
            return;
        }
        fragment.startPush();
    }
}
