/*
 * Reacts to load-state changes of a price-range fragment. While loading, it marks that fragment
 * paused. On an error, it removes the price-range block and its "PriceChange" item from the
 * portrait fragment held by the pending callback. Only kind 3 acts, and any other kind ignores the
 * value.
 */
package com.ixrerex.defaultui.view;


import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;




import app.callbacks.DelegatingListener;


import com.zalnotix.module.base.jetp.StateLiveData;
import com.zalnotix.module.trade.databinding.FragmentSymbolPortraitBinding;
import com.zalnotix.module.trade.trade.view.SymbolPortraitFragment;
import com.zalnotix.module.trade.trade.view.TradePriceRangeFragment;





/**
 * Observer shared by several fragments. The kind selects the branch and the types that fragment and
 * the observed value are cast to.
 */
public final class PriceRangeLoadObserver implements Observer {
    public final int kind;
    public final Fragment fragment;

    public PriceRangeLoadObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        switch (this.kind) {
            case 3: {
                TradePriceRangeFragment tradePriceRangeFragment = (TradePriceRangeFragment) fragment;
                StateLiveData.LoadState loadState = (StateLiveData.LoadState) obj;
                // This is set on every change, so isPaused is true only while the latest state is
                // Loading.
                tradePriceRangeFragment.isPaused = loadState == StateLiveData.LoadState.Loading;
                if (loadState == StateLiveData.LoadState.Error) {
                    DelegatingListener listener = tradePriceRangeFragment.pendingCallback;
                    if (listener != null) {
                        // The callback's target is cast to SymbolPortraitFragment, so a target of
                        // any other type throws ClassCastException.
                        SymbolPortraitFragment symbolPortraitFragment = (SymbolPortraitFragment) listener.target;
                        SymbolPortraitFragment.Companion companion = SymbolPortraitFragment.Companion;
                        FragmentSymbolPortraitBinding binding = symbolPortraitFragment.binding;
                        // A null binding skips both removals, and the error is otherwise ignored.
                        if (binding != null) {
                            // The view is taken out of the detail root first, then the matching
                            // detail entry is dropped, so the layout and the item list stay in
                            // step.
                            binding.llDetailRoot.removeView(binding.flPriceRange);
                            symbolPortraitFragment.removeDetailItem("PriceChange");
                        }
                    }
                }
                return;
            }
        }
    }
}
