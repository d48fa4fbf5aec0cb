// ChartValueListener's alert-toggle role from another version: ChartFragment.kt constructs it only as the minute view's value formatter; onAlertToggle (ZalnoTixChartView.OnAlertToggleListener, TradeDialogs.DialogListener, which exists nowhere) calls IUserProvider.isSessionValid/isSuspended, which exist nowhere. Moved out unchanged with the old class declaration so that ChartValueListener compiles. Not built.

import app.util.DialogUtils;
import app.util.ActivityLauncher;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.trade.R;
import app.dialog.TradeDialogs;
import com.zalnotix.module.trade.widgets.chart.ZalnoTixChartView;
import locator.ServiceLocator2;

public final class ChartValueListener implements IValueFormatter, ZalnoTixChartView.OnAlertToggleListener, TradeDialogs.DialogListener {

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

