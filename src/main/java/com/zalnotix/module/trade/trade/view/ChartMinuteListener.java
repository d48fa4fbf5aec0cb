/*
 * Formats axis values and recolours the intraday minute chart for ChartFragment. format rounds a
 * float to the fragment's digit count with HALF_DOWN and treats NaN as zero. onColorChange
 * compares the quote's last close price with the second argument and writes a falling or rising
 * line colour and gradient into the shared chart colour factory. It then copies those factory
 * values onto the fragment's minuteView.
 */
package com.zalnotix.module.trade.trade.view;

import com.github.jalvitra.klinechart.BaseMinuteView;
import com.github.jalvitra.klinechart.KLineChartManager;
import com.github.jalvitra.klinechart.base.IValueFormatter;
import com.zalnotix.module.trade.market.model.QuotationInfo;

import app.action.MarketColorUtils;
import app.action.ThemeStylesKt;
import app.util.NumberFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

public final class ChartMinuteListener implements IValueFormatter, BaseMinuteView.OnChartListener {
    public final ChartFragment chartFragment;

    @Override
    public String format(float value) {
        boolean isNaN = Float.isNaN(value);
        ChartFragment chartFragment = this.chartFragment;
        // BigDecimal.valueOf widens the float to a double first. An exact tie such as 2.5 with
        // digit 0 rounds down to 2, and NaN with digit 2 yields 0.00.
        BigDecimal scale = isNaN ? new BigDecimal(0).setScale(chartFragment.digit, RoundingMode.HALF_DOWN) : BigDecimal.valueOf(value).setScale(chartFragment.digit, RoundingMode.HALF_DOWN);
        return NumberFormatter.formatWithDefaults(scale, false);
    }

    @Override
    public void onColorChange(float f, float f2) {
        // Only the second value is tested for NaN; the first argument is not read by this method.
        if (Float.isNaN(f2)) {
            return;
        }
        ChartFragment chartFragment = this.chartFragment;
        QuotationInfo quotationInfo = chartFragment.quotationInfo;
        // Without quote data there is no reference price, so the colours stay unchanged.
        if (quotationInfo == null) {
            return;
        }
        // f2 goes through String.valueOf so the BigDecimal holds the float's short decimal form. A
        // last close above f2 picks the falling colour; an equal or lower close picks the rising
        // one.
        if (quotationInfo.getLastClosePrice().compareTo(new BigDecimal(String.valueOf(f2))) > 0) {
            int color = MarketColorUtils.getAlphaColor(chartFragment.colorStyle, false);
            KLineChartManager.instantiate().getColorFactory().getChartFactory().setMinuteLineColor(color);
            KLineChartManager.instantiate().getColorFactory().getChartFactory().setMinuteShadowColors(new int[]{ThemeStylesKt.withAlpha(color, 0.4f), ThemeStylesKt.withAlpha(color, 0.01f)});
        } else {
            int color = MarketColorUtils.getAlphaColor(chartFragment.colorStyle, true);
            KLineChartManager.instantiate().getColorFactory().getChartFactory().setMinuteLineColor(color);
            KLineChartManager.instantiate().getColorFactory().getChartFactory().setMinuteShadowColors(new int[]{ThemeStylesKt.withAlpha(color, 0.4f), ThemeStylesKt.withAlpha(color, 0.01f)});
        }
        BaseMinuteView baseMinuteView = chartFragment.minuteView;
        // minuteView must exist here; a null view throws NullPointerException.
        Objects.requireNonNull(baseMinuteView);
        // The line colour is reused for price, circle and right line, and one gradient for both
        // shadows, so the whole minute chart shares a single hue.
        baseMinuteView.setPriceColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getMinuteLineColor());
        baseMinuteView.setBigCircleColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getMinuteLineColor());
        baseMinuteView.setRightLineColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getMinuteLineColor());
        baseMinuteView.setShadowColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getMinuteShadowColors());
        baseMinuteView.setRightShadowColors(KLineChartManager.instantiate().getColorFactory().getChartFactory().getMinuteShadowColors());
    }

    public ChartMinuteListener(ChartFragment chartFragment) {
        this.chartFragment = chartFragment;
    }
}
