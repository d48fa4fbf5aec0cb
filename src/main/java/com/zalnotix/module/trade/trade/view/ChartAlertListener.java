/*
 * Handles the chart's alert toggle and formats chart values for the chart fragment it holds. A
 * toggle sends a logged-out user to login. Otherwise it stores the new state and opens alert
 * settings if a notification channel is available. If none is available, it shows one cached
 * dialog asking the user to enable alerts. Value formatting rounds to the fragment's current
 * decimal scale.
 */
package com.zalnotix.module.trade.trade.view;

import com.github.jalvitra.klinechart.base.IValueFormatter;
import app.util.ActivityLauncher;
import app.util.DialogUtils;
import app.util.NumberFormatter;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.dialog.TradeDialogHelper;
import com.zalnotix.module.trade.widgets.chart.ZalnoTixChartView;
import locator.ServiceLocator2;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class ChartAlertListener implements IValueFormatter, ZalnoTixChartView.AlertToggleListener,
        TradeDialogHelper.ActionListener {
    public final void onAlertToggle(boolean enabled) {
        IUserProvider userProvider = ServiceLocator2.getInstance().userProvider;
        // A null user provider skips the login check, so the toggle is then handled as if the user
        // were logged in.
        if (userProvider != null && !userProvider.isLoggedIn()) {
            userProvider.toLogin(chartFragment.activity);
        } else {
            chartFragment.alertEnabled = enabled;
            // Because && binds tighter than ||, settings open when app push is in use and enabled,
            // or when the chart is realtime and system notifications are on.
            if (chartFragment.useAppPush && userProvider != null && userProvider.isPushEnabled()
                    || chartFragment.isRealtime && ActivityLauncher.isNotificationEnabled()) {
                chartFragment.openAlertSettings();
            } else {
                // Ask the user to turn on alert notifications
                if (chartFragment.alertClosedDialog == null) {
                    // The dialog is built once and kept on the fragment, so later toggles reuse
                    // the same instance and its MinuteChartListener.
                    chartFragment.alertClosedDialog = DialogUtils.createDialog(chartFragment.activity,
                            chartFragment.getString(R.string.alert_closed_title),
                            chartFragment.getString(R.string.all_cancel),
                            chartFragment.getString(R.string.alert_open_set), null,
                            new MinuteChartListener(chartFragment));
                }
                // This guard stops repeated toggles from calling show on a dialog that is already
                // on screen.
                if (!chartFragment.alertClosedDialog.isShowing()) {
                    chartFragment.alertClosedDialog.show();
                }
            }
        }
    }

    @Override
    public final String format(float value) {
        BigDecimal decimal;
        // NaN has no BigDecimal form, so it is shown as zero at the current scale instead of
        // throwing.
        if (Float.isNaN(value)) {
            decimal = (new BigDecimal(0)).setScale(chartFragment.decimalScale, RoundingMode.HALF_DOWN);
        } else {
            // HALF_DOWN rounds exact halves toward zero. For example, 2.5 at scale 0 becomes 2 and
            // -2.5 becomes -2.
            decimal = BigDecimal.valueOf((double) value).setScale(chartFragment.decimalScale, RoundingMode.HALF_DOWN);
        }

        return NumberFormatter.formatWithDefaults(decimal, false);
    }

    public final ChartFragment chartFragment;

    public ChartAlertListener(ChartFragment chartFragment) {
        this.chartFragment = chartFragment;
    }
}
