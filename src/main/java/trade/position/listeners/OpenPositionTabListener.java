/*
 * Serves OpenPositionActivity in two roles. As a dialog positive callback it submits the order. As
 * a tab-select listener it stores the chosen leverage on the activity, saves it for the current
 * symbol in TradeDataManager and hands it to the presenter.
 */
package trade.position.listeners;

import app.util.DialogHelper;
import com.github.jalvitra.klinechart.tab.TabViewLayout;
import com.zalnotix.module.trade.position.view.OpenPositionActivity;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

public final class OpenPositionTabListener implements TabViewLayout.TabSelectListener, DialogHelper.PositiveCallback {
    public final OpenPositionActivity activity;

    public OpenPositionTabListener(OpenPositionActivity activity) {
        this.activity = activity;
    }

    @Override // app.util.DialogHelper.PositiveCallback
    public void onAction() {
        OpenPositionActivity.Companion companion = OpenPositionActivity.Companion;
        this.activity.submitOrder();
    }

    @Override // com.github.jalvitra.klinechart.tab.TabViewLayout.TabSelectListener
    public void onSelected(int index, int leverage) {
        OpenPositionActivity activity = this.activity;
        activity.leverage = leverage;
        String symbol = activity.symbol;
        // The save is skipped without a symbol, while the activity field and the presenter are
        // still updated.
        if (symbol != null) {
            TradeDataManager.Companion.shareManager().saveSymbolLeverage(leverage, symbol);
        }
        activity.presenterHelper.getPresenter().setCurrentLeverage(leverage);
    }
}
