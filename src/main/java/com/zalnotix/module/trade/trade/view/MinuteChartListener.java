/*
 * Handles taps, confirms and color changes on the minute chart of a ChartFragment. A tap or a
 * confirm sets the push option when the fragment is not visible to the user, opens the system
 * notification settings when notifications are off, and otherwise creates a price alert. A color
 * change compares the end value with the last close and recolors the minute line and its shadow.
 */
package com.zalnotix.module.trade.trade.view;

import app.action.MarketColorUtils;

import com.github.jalvitra.klinechart.BaseMinuteView;
import com.github.jalvitra.klinechart.KLineChartManager;
import app.util.DialogUtils;
import app.util.ActivityLauncher;
import app.action.ThemeStylesKt;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.widgets.chart.ZalnoTixChartView;

import java.math.BigDecimal;

public final class MinuteChartListener implements ZalnoTixChartView.OnChartTapListener, BaseMinuteView.OnChartListener, DialogUtils.Callback {

    public final ChartFragment chartFragment;

    public MinuteChartListener(ChartFragment chartTradeFragment) {
        this.chartFragment = chartTradeFragment;
    }

    @Override
    public final void onChartTap() {
        ChartFragment chartTradeFragment = this.chartFragment;
        // Visibility is checked before notification permission, so a hidden fragment never opens
        // the settings screen.
        if (!chartTradeFragment.isVisibleToUser) {
            chartTradeFragment.mvpDelegate.getPresenter().setPushOption();
        } else if (!ActivityLauncher.isNotificationEnabled()) {
            // The flag is set before leaving for the settings screen, so it records that an alert
            // was requested while notifications were off.
            chartTradeFragment.pendingAlertCreate = true;
            ActivityLauncher.openNotificationSettings(chartTradeFragment.getActivity());
        } else {
            chartTradeFragment.createPriceAlert();
        }
    }

    /** The alert dialogs' confirm button does what a tap on the chart does. */
    @Override
    public final void onConfirm() {
        onChartTap();
    }

    @Override
    public final void onColorChange(float startValue, float endValue) {
        int defaultInt = ChartFragment.DEFAULT_INT;
        ChartFragment chartTradeFragment = this.chartFragment;
        // Only endValue is checked here; startValue is not read.
        if (!Float.isNaN(endValue)) {
            QuotationInfo quotationInfo = chartTradeFragment.quotation;
            if (quotationInfo != null) {
                // String.valueOf keeps the float's short decimal form. With a last close of 10.00,
                // an end value of 9.5f compares as positive and picks the false color. An end
                // value of 10.0f gives 0, because compareTo ignores scale, and picks the true
                // color.
                if (quotationInfo.getLastClosePrice().compareTo(new BigDecimal(String.valueOf(endValue))) > 0) {
                    int alphaColor = MarketColorUtils.getAlphaColor(chartTradeFragment.requireContext(), false);
                    KLineChartManager.instantiate().getColorFactory().getChartFactory().setMinuteLineColor(alphaColor);
                    // The shadow is a gradient of the line color that runs from 40% to 1% alpha.
                    KLineChartManager.instantiate().getColorFactory().getChartFactory().setMinuteShadowColors(new int[]{ThemeStylesKt.withAlpha(alphaColor, 0.4f), ThemeStylesKt.withAlpha(alphaColor, 0.01f)});
                } else {
                    int alphaColor = MarketColorUtils.getAlphaColor(chartTradeFragment.requireContext(), true);
                    KLineChartManager.instantiate().getColorFactory().getChartFactory().setMinuteLineColor(alphaColor);
                    KLineChartManager.instantiate().getColorFactory().getChartFactory().setMinuteShadowColors(new int[]{ThemeStylesKt.withAlpha(alphaColor, 0.4f), ThemeStylesKt.withAlpha(alphaColor, 0.01f)});
                }
                // A null quotation skips both the recolor and this refresh.
                chartTradeFragment.minuteView.refresh();
            }
        }
    }
}
