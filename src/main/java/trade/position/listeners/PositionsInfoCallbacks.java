/*
 * Connects two callbacks to a PositionsInfoFragment. A mini-chart refresh asks the fragment's
 * KLineChartPresenter to load earlier data. A dialog's positive button finishes the other
 * activities and then opens the close-info screen for the fragment's current order.
 */
package trade.position.listeners;

import com.zalnotix.module.trade.position.view.PositionsInfoFragment;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.view.PositionsCloseInfoActivity;
import com.zalnotix.module.trade.widgets.chart.MiniCandleView;
import app.kline.KLineChartPresenter;
import app.util.ActivityStackManager;
import app.util.DialogHelper;

public final class PositionsInfoCallbacks implements MiniCandleView.RefreshListener, DialogHelper.PositiveCallback {
    public final PositionsInfoFragment fragment;

    public PositionsInfoCallbacks(PositionsInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh2() {
        KLineChartPresenter presenter = this.fragment.updateHandler;
        // The presenter may be null, and then a refresh request does nothing.
        if (presenter != null) {
            presenter.loadEarlier();
        }

    }

    @Override
    public void onAction() {
        PositionsInfoFragment.Companion companion = PositionsInfoFragment.Companion;
        // Other activities are finished even when no order details exist; only the screen launch
        // depends on the details, and it uses the order's ID and instrument symbol.
        ActivityStackManager.getInstance().finishActivitiesExceptTrade();
        OrderDetailsInfo info = this.fragment.getOrderDetailsInfo();
        if (info != null) {
            PositionsCloseInfoActivity.Companion.startActivity(this.fragment.activity, info.orderInfo.getOrderId(), info.orderInfo.getInstrumentSymbol());
        }
    }
}
