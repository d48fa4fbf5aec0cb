/*
 * Routes unrelated UI callbacks (load-more, chart interval change, dialog actions and loading
 * retry) through one class by casting the stored owner to whatever type each callback needs. Only
 * onAction and onRetry read kind. onLoadMore and onIntervalTypeChanged cast target to one fixed
 * type whatever kind is. If the kind and target passed to the constructor don't match what a
 * callback expects, the failure is a ClassCastException when that callback fires.
 */
package app.trade.callbacks;


import android.app.Activity;


import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.faceliveness.SumSubManager;
import com.zalnotix.module.information.databinding.ActContentEconomicsBinding;
import com.zalnotix.module.information.economics.view.EconomicsFragment;
import com.zalnotix.module.information.economics.view.MajorEconomicActivity;
import com.zalnotix.module.trade.position.view.CloseFragment;
import com.zalnotix.module.trade.position.view.PositionsInfoFragment;
import com.zalnotix.module.trade.search.view.WatchlistActivity;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.widgets.chart.MiniChartGroupView;

import app.ui.callbacks.OpenStreamDialog;
import app.util.DialogHelper;




/**
 * Shared listener whose behaviour is selected by {@link #kind}; {@link #target} holds the owner object.
 */
public final class DispatchingListener implements OnLoadMoreListener, MiniChartGroupView.OnIntervalTypeChangeListener, DialogHelper.PositiveCallback, LoadingLayout.OnRetryListener, DialogHelper.NegativeCallback {
    /**
     * Read only by onAction and onRetry; the other callbacks ignore it.
     */
    public final int kind;
    /**
     * Cast on each callback to that callback's expected type, so its real type must match the kind
     * it was built with.
     */
    public final Object target;

    public DispatchingListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Always cast to MajorEconomicActivity, whatever kind is.
        MajorEconomicActivity activity = (MajorEconomicActivity) this.target;
        MajorEconomicActivity.Companion companion = MajorEconomicActivity.Companion;
        activity.loadPage(false);
    }



    /**
     * kinds 5 and 8 have their own actions. Every other kind finishes target as a
     * WatchlistActivity.
     */
    @Override
    public final void onAction() {
        Object target = this.target;

        // The default label is written first, but Java still checks cases 5 and 8 before falling
        // back to it.
        switch (this.kind) {
            default:
                Activity watchlistActivity = (WatchlistActivity) target;
                WatchlistActivity.Companion companion = WatchlistActivity.Companion;
                watchlistActivity.finish();
                return;

            case 5:
                Activity activity = (Activity) target;
                // Any Activity works as the dialog's host here, unlike the default branch, which
                // needs a WatchlistActivity.
                new OpenStreamDialog(activity, NavigationTarget.GO_TO_ID_VERIFICATION_POA).show();
                return;
            case 8:
                ((SumSubManager) target).reportResult(false);
                return;
        }
    }

    @Override
    public final void onIntervalTypeChanged() {
        // Ignores kind, so target must be a PositionsInfoFragment for every instance that receives
        // interval changes.
        PositionsInfoFragment fragment = (PositionsInfoFragment) this.target;
        OrderDetailsInfo info = fragment.getOrderDetailsInfo();
        // With no order details loaded yet, the interval change is dropped and the chart is not
        // reloaded.
        if (info != null) {
            info.orderInfo.getOrderId();
            fragment.reloadChart(info.orderInfo.getInstrumentSymbol());
        }
    }




    @Override
    public final void onRetry() {
        Object target = this.target;

        switch (this.kind) {
            default:
                // Every kind other than 1 lands here, so target must be a CloseFragment for those
                // kinds.
                CloseFragment closeFragment = (CloseFragment) target;
                CloseFragment.Companion companion = CloseFragment.Companion;

                closeFragment.loadClosedOrders();
                return;
            case 1:
                EconomicsFragment fragment = (EconomicsFragment) target;

                // Paging is reset before the loading state is shown and data is fetched again, so
                // a retry always starts over at page 1.
                fragment.page = 1;
                ((ActContentEconomicsBinding) fragment.binding).loadingLayout.setStatus(LoadingLayout.LOADING);
                fragment.loadData();
                return;
        }
    }
}
