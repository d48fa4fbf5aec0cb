/*
 * Handles the alert toggle on ChartFragment's minute chart and formats its price values. A tap
 * from a logged-out user goes to login. Otherwise the toggle state is stored on the fragment, and
 * the price alert opens if app or system alerts are on. If neither is on, a reusable "alerts
 * closed" dialog is shown.
 */
package com.zalnotix.module.trade.trade.view;

import com.github.jalvitra.klinechart.base.IValueFormatter;
import app.util.DialogUtils;
import com.zalnotix.module.base.utils.LoginChecker;
import app.util.NumberFormatter;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.dialog.AlertSettingDialog;
import com.zalnotix.module.trade.widgets.chart.ZalnoTixChartView;
import locator.ServiceLocator2;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * MinuteAlertListener implementation for ChartFragment
 */
public final class MinuteAlertListener implements IValueFormatter, ZalnoTixChartView.OnAlertClickListener, AlertSettingDialog.OnAlertToggleListener {

    public final ChartFragment fragment;

    public MinuteAlertListener(ChartFragment fragment) {
        this.fragment = fragment;
    }

    public void onAlertToggle(boolean selected) {
        IUserProvider userProvider = ServiceLocator2.getInstance().userProvider;
        // A missing user provider is treated as logged in, so the tap falls through to the alert
        // logic.
        if (userProvider != null && !userProvider.isLoggedIn()) {
            userProvider.toLogin(fragment.activity);
        } else {
            // 提醒标签点击事件
            fragment.alertSelected = selected;
            // Alerts count as on if the fragment's app flag is set and push is enabled, or if its
            // system flag is set and LoginChecker grants it. Either one is enough to skip the
            // dialog.
            if ((fragment.appAlertEnabled && userProvider != null && userProvider.isPushEnabled()) || (fragment.systemAlertEnabled && LoginChecker.isGranted())) {
                fragment.openPriceAlert();
                return;
            }
            // The dialog is built once and cached on the fragment. Its confirm callback is a
            // MinuteChartListener bound to the same fragment.
            if (fragment.alertClosedDialog == null) {
                fragment.alertClosedDialog = DialogUtils.createDialog(fragment.activity, fragment.getString(R.string.alert_closed_title),
                        fragment.getString(R.string.all_cancel), fragment.getString(R.string.alert_open_set), null, new MinuteChartListener(fragment));
            }
            // The show call is skipped while the dialog is already visible, so repeated taps never
            // stack calls on it.
            if (!fragment.alertClosedDialog.isShowing()) {
                fragment.alertClosedDialog.show();
            }
        }
    }

    /**
     * NaN is shown as zero. Other values are rounded HALF_DOWN to priceScale, e.g. 2.5f at scale 0
     * gives 2.
     */
    @Override
    public String format(float value) {
        BigDecimal decimal;
        if (Float.isNaN(value)) {
            decimal = new BigDecimal(0).setScale(fragment.priceScale, RoundingMode.HALF_DOWN);
        } else {
            decimal = BigDecimal.valueOf(value).setScale(fragment.priceScale, RoundingMode.HALF_DOWN);
        }
        return NumberFormatter.formatWithDefaults(decimal, false);
    }
}
