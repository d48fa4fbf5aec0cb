/*
 * Retry callback for the trade content loading layout: it puts the layout back into its loading
 * state and asks the fragment to fetch its data again.
 */
package com.zalnotix.module.trade.trade.view;

import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.trade.databinding.FrgTradeContentBinding;
import com.zalnotix.module.trade.widgets.TradeClickAnimView;

public final class TradeContentRetryListener implements LoadingLayout.LoadingRetryListener, TradeClickAnimView.OnCloseClickListener {

    public final TradeContentFragment fragment;

    public TradeContentRetryListener(TradeContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        TradeContentFragment fragment = this.fragment;
        FrgTradeContentBinding binding = fragment.binding;
        // The binding can be null; then only the status change is skipped, and requestData still
        // runs.
        if (binding != null) {
            binding.tradeLoadingLayout.setStatus(LoadingLayout.LOADING);
        }
        fragment.requestData();
    }
}
