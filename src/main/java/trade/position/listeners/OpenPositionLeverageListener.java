/*
 * Listener for OpenPositionActivity that reacts to two chart-area events. A change of mini-chart
 * interval reloads K-lines for the current symbol, and a tab selection sets the leverage. A
 * selected leverage is stored on the activity, saved per symbol in the shared TradeDataManager,
 * passed to the presenter and shown in the current-leverage label.
 */
package trade.position.listeners;

import com.github.jalvitra.klinechart.tab.TabViewLayout;
import com.zalnotix.module.trade.databinding.ActivityOpenPositionBinding;
import com.zalnotix.module.trade.position.view.OpenPositionActivity;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.widgets.chart.MiniChartGroupView;

public final class OpenPositionLeverageListener implements MiniChartGroupView.OnIntervalTypeChangeListener, TabViewLayout.TabSelectListener {
    public final OpenPositionActivity activity;

    public OpenPositionLeverageListener(OpenPositionActivity activity) {
        this.activity = activity;
    }

    @Override // com.zalnotix.module.trade.widgets.chart.MiniChartGroupView.OnIntervalTypeChangeListener
    public void onIntervalTypeChanged() {
        OpenPositionActivity openPositionActivity = this.activity;
        String symbol = openPositionActivity.symbol;
        // Without a symbol there is nothing to load, so the interval change is ignored.
        if (symbol != null) {
            openPositionActivity.loadKLines(symbol, false);
        }
    }

    @Override // com.github.jalvitra.klinechart.tab.TabViewLayout.TabSelectListener
    public void onSelected(int index, int leverage) {
        OpenPositionActivity openPositionActivity = this.activity;
        openPositionActivity.leverage = leverage;
        String symbol = openPositionActivity.symbol;
        // The per-symbol save is skipped when symbol is null, but the activity field, the
        // presenter and the label still receive the new value.
        if (symbol != null) {
            TradeDataManager.Companion.shareManager().saveSymbolLeverage(leverage, symbol);
        }
        openPositionActivity.presenterHelper.getPresenter().setCurrentLeverage(leverage);
        ActivityOpenPositionBinding activityOpenPositionBinding = openPositionActivity.binding;
        if (activityOpenPositionBinding != null) {
            // The label shows the value followed by X; for example, leverage 20 displays 20X. It
            // is skipped when the binding is null.
            activityOpenPositionBinding.tvCurrentLever.setText(openPositionActivity.leverage + "X");
        }
    }
}
