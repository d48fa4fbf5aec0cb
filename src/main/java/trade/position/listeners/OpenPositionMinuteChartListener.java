/*
 * Bridges two events into OpenPositionActivity's layout. When the soft keyboard shows or hides, it
 * hides the bottom bar at once or shows it again 150 ms later, and tells the lot view whether the
 * keypad is active. When the minute chart reports a previous close, it compares that with the
 * quotation's last close, sets the shared KLineChartManager minute-line and shadow colours, and
 * then has the mini minute view apply them.
 */
package trade.position.listeners;

import android.view.View;

import app.action.MarketColorUtils;
import app.action.ThemeStylesKt;
import ui.keyboard.KeyboardUtils;
import com.github.jalvitra.klinechart.BaseMinuteView;
import com.github.jalvitra.klinechart.KLineChartManager;
import com.zalnotix.module.trade.databinding.ActivityOpenPositionBinding;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.position.view.OpenPositionActivity;
import com.zalnotix.module.trade.widgets.chart.MiniMinuteView;

import java.math.BigDecimal;

public final class OpenPositionMinuteChartListener implements KeyboardUtils.SearchCallback, BaseMinuteView.OnChartListener {
    public final OpenPositionActivity activity;

    public OpenPositionMinuteChartListener(OpenPositionActivity activity) {
        this.activity = activity;
    }

    @Override // ui.keyboard.KeyboardUtils.SearchCallback
    public void onHeightChanged(int height, boolean isShow) {
        final OpenPositionActivity openPositionActivity = this.activity;
        ActivityOpenPositionBinding activityOpenPositionBinding = openPositionActivity.binding;
        if (activityOpenPositionBinding != null) {
            final View llBottom = activityOpenPositionBinding.llBottom;
            if (isShow) {
                llBottom.setVisibility(View.GONE);
            } else {
                // Showing is delayed by 150 ms through a ShowViewTask posted on the bar itself,
                // while hiding is immediate.
                llBottom.postDelayed(new ShowViewTask(llBottom, 0), 150L);
            }
        }
        ActivityOpenPositionBinding activityOpenPositionBinding2 = openPositionActivity.binding;
        if (activityOpenPositionBinding2 != null) {
            // Binding is read again here, so the keypad state is updated whenever a binding
            // exists, independent of the bottom-bar branch.
            activityOpenPositionBinding2.mlpvLotView.setKeypadActive(isShow);
        }
    }

    @Override // com.github.jalvitra.klinechart.BaseMinuteView.OnChartListener
    public void onColorChange(float currentPrice, float preClosePrice) {
        OpenPositionActivity openPositionActivity = this.activity;
        QuotationInfo quotationInfo = openPositionActivity.quotation;
        // A NaN previous close or a missing quotation leaves the colours unchanged.
        if (Float.isNaN(preClosePrice) || quotationInfo == null) {
            return;
        }
        // The float goes through String.valueOf before BigDecimal, so the comparison uses its
        // short decimal text rather than its exact binary value. The first branch runs only when
        // the last close is strictly greater; equal prices take the second branch.
        if (quotationInfo.getLastClosePrice().compareTo(new BigDecimal(String.valueOf(preClosePrice))) > 0) {
            int alphaColor = MarketColorUtils.getAlphaColor(openPositionActivity, false);
            KLineChartManager.instantiate().getColorFactory().getChartFactory().setMinuteLineColor(alphaColor);
            // The shadow gradient uses the same colour at 40% and at 1% alpha.
            KLineChartManager.instantiate().getColorFactory().getChartFactory().setMinuteShadowColors(new int[]{ThemeStylesKt.withAlpha(alphaColor, 0.4f), ThemeStylesKt.withAlpha(alphaColor, 0.01f)});
        } else {
            int alphaColor2 = MarketColorUtils.getAlphaColor(openPositionActivity, true);
            KLineChartManager.instantiate().getColorFactory().getChartFactory().setMinuteLineColor(alphaColor2);
            KLineChartManager.instantiate().getColorFactory().getChartFactory().setMinuteShadowColors(new int[]{ThemeStylesKt.withAlpha(alphaColor2, 0.4f), ThemeStylesKt.withAlpha(alphaColor2, 0.01f)});
        }
        ActivityOpenPositionBinding activityOpenPositionBinding = openPositionActivity.binding;
        if (activityOpenPositionBinding != null) {
            // The colours are first set on the shared factory; applyMinuteColors then applies them
            // to the view, but only if the binding and the minute view exist.
            MiniMinuteView minuteView = activityOpenPositionBinding.flChartView.getMinuteView();
            if (minuteView != null) {
                minuteView.applyMinuteColors();
            }
        }
    }
}
