package com.zalnotix.module.trade.trade.view;

import com.github.jalvitra.klinechart.base.IValueFormatter;
import app.util2.DialogUtils;
import app.util2.ActivityLauncher;
import app.util2.NumberFormatter;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.trade.R;
import app.dialog.TradeDialogs;
import com.zalnotix.module.trade.widgets.chart.ZalnoTixChartView;
import locator.ServiceLocator2;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class ChartValueListener implements IValueFormatter, ZalnoTixChartView.OnAlertToggleListener, TradeDialogs.DialogListener {

    public final ChartFragment chartFragment;

    public ChartValueListener(ChartFragment chartTradeFragment) {
        this.chartFragment = chartTradeFragment;
    }

    public final void onAlertToggle(boolean enabled) {
        int defaultInt = ChartFragment.DEFAULT_INT;
        ChartFragment chartTradeFragment = this.chartFragment;
        IUserProvider iUserProvider = ServiceLocator2.getInstance().userProvider;
        // A missing user provider counts as a valid session. An invalid session opens verification
        // and leaves alertEnabled unchanged.
        if (iUserProvider == null || iUserProvider.isSessionValid()) {
            chartTradeFragment.alertEnabled = enabled;
            // While loading and suspended, the alert is created without the notification check.
            if (chartTradeFragment.isLoading && ServiceLocator2.getInstance().userProvider.isSuspended()) {
                chartTradeFragment.createPriceAlert();
            } else if (!chartTradeFragment.isVisibleToUser || !ActivityLauncher.isNotificationEnabled()) {
                if (chartTradeFragment.pendingDialog == null) {
                    chartTradeFragment.pendingDialog = DialogUtils.createDialog(chartTradeFragment.getActivity(), chartTradeFragment.getString(R.string.alert_closed_title), chartTradeFragment.getString(R.string.all_cancel), chartTradeFragment.getString(R.string.alert_open_set), null, new MinuteChartListener(chartTradeFragment));
                }
                if (!chartTradeFragment.pendingDialog.isShowing()) {
                    chartTradeFragment.pendingDialog.show();
                }
            } else {
                chartTradeFragment.createPriceAlert();
            }
        } else {
            iUserProvider.openVerification(chartTradeFragment.getActivity());
        }
    }

    @Override
    public final String format(float value) {
        BigDecimal scaled;
        int defaultInt = ChartFragment.DEFAULT_INT;
        ChartFragment chartTradeFragment = this.chartFragment;
        if (Float.isNaN(value)) {
            scaled = new BigDecimal(0).setScale(chartTradeFragment.symbolScale, RoundingMode.HALF_DOWN);
        } else {
            scaled = BigDecimal.valueOf(value).setScale(chartTradeFragment.symbolScale, RoundingMode.HALF_DOWN);
        }
        return NumberFormatter.formatWithDefaults(scaled, false);
    }
}
