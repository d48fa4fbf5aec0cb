/*
 * Routes the chart screen's menu choices: a settings choice opens one of three settings screens,
 * and a chart-type choice saves a style through ChartSettings and then asks the owning
 * ChartFragment to refresh. Both methods work through the fragment passed in at construction.
 */
package com.zalnotix.module.trade.trade.view;

import locator.ServiceLocator2;
import chart.ChartType;
import app.kline.ChartSettings;

import com.orhanobut.hawk.Hawk;
import app.dialog.TradeDialogs;
import com.zalnotix.module.trade.market.view.ChartSettingsActivity;
import com.zalnotix.module.trade.market.view.QuickCloseSettingActivity;
import com.zalnotix.module.trade.market.view.QuotationSettingActivity;

public final class ChartSettingsListener implements TradeDialogs.DialogAction {
    public final ChartFragment fragment;

    public ChartSettingsListener(ChartFragment chartFragment) {
        this.fragment = chartFragment;
    }

    /**
     * Position 0 opens chart settings, 1 sets the "record_chart_set" flag before opening quotation
     * settings, and 2 needs a logged-in user; any other position, or a fragment with no context,
     * does nothing.
     */
    public final void onSettingsSelected(int position) {
        if (this.fragment.getContext() != null) {
            if (position != 0) {
                if (position != 1) {
                    if (position == 2) {
                        if (ServiceLocator2.getInstance().userProvider.isLoggedIn()) {
                            Hawk.put("record_trade_set", Boolean.TRUE);
                            QuickCloseSettingActivity.Companion.startActivity(this.fragment.getContext());
                            return;
                        }
                        // When the user is not logged in, the flag stays unset and the login flow
                        // starts instead of quick-close settings.
                        ServiceLocator2.getInstance().accountService.startLogin(this.fragment.getContext());
                    }
                } else {
                    Hawk.put("record_chart_set", Boolean.TRUE);
                    QuotationSettingActivity.Companion.startActivity(this.fragment.getContext(), true);
                }
            } else {
                ChartSettingsActivity.Companion.startActivity(this.fragment.getContext());
            }
        }
    }

    public final void onChartTypeSelected(int position) {
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    ChartSettings.saveChartType(ChartType.Line);
                }
            } else {
                ChartSettings.saveChartType(ChartType.Lines);
            }
        } else {
            ChartSettings.saveChartType(ChartType.Candlesticks);
        }
        // This runs for every position, so a position that matched no case still refreshes the
        // chart without changing the saved type.
        this.fragment.updateChartType();
    }
}
