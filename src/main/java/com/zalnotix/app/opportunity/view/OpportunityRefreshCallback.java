/*
 * Holds two fragment callbacks in one Action, chosen by type. Type 0 finishes a refresh. If the
 * refresh animation is running, it re-enables pull-to-refresh, sets load-more to match
 * feedEnabled, and resets the refresh icon and button; otherwise it marks the feed as loaded.
 * Either way it then retries a pending scroll. Any other type scrolls to the indicator section.
 */
package com.zalnotix.app.opportunity.view;

import com.zalnotix.app.databinding.FrgOpportunityBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import kotlin.Unit;

import function.Action;

public final class OpportunityRefreshCallback implements Action {
    public final int type;
    public final OpportunityFragment fragment;

    public OpportunityRefreshCallback(OpportunityFragment opportunityFragment, int type) {
        this.type = type;
        this.fragment = opportunityFragment;
    }

    @Override
    public final Object invoke() {
        OpportunityFragment opportunityFragment = this.fragment;
        switch (this.type) {
            case 0:
                // Only the non-animating path sets feedLoaded; after an animated refresh the flag
                // keeps its earlier value.
                if (opportunityFragment.isRefreshAnimating()) {
                    FrgOpportunityBinding frgOpportunityBinding = opportunityFragment.binding;
                    // When binding is null the view changes are skipped, but setRefreshIconState
                    // and checkPendingScroll still run.
                    if (frgOpportunityBinding != null) {
                        frgOpportunityBinding.refreshLayout.setEnableRefresh(true);
                        // Load-more and auto load-more are switched together, both following
                        // feedEnabled.
                        if (opportunityFragment.feedEnabled) {
                            SmartRefreshLayout smartRefreshLayout = frgOpportunityBinding.refreshLayout;
                            smartRefreshLayout.setEnableLoadMore(true);
                            smartRefreshLayout.setEnableAutoLoadMore(true);
                        } else {
                            SmartRefreshLayout smartRefreshLayout2 = frgOpportunityBinding.refreshLayout;
                            smartRefreshLayout2.setEnableLoadMore(false);
                            smartRefreshLayout2.setEnableAutoLoadMore(false);
                        }
                    }
                    opportunityFragment.setRefreshIconState(false);
                    FrgOpportunityBinding frgOpportunityBinding2 = opportunityFragment.binding;
                    if (frgOpportunityBinding2 != null) {
                        frgOpportunityBinding2.refreshImage.setEnabled(true);
                    }
                } else {
                    opportunityFragment.feedLoaded = true;
                }
                // Runs on both branches, so a queued scroll is retried whether or not the refresh
                // was animating.
                opportunityFragment.checkPendingScroll();
                return Unit.INSTANCE;
            default:
                OpportunityFragment.Companion companion = OpportunityFragment.COMPANION;
                opportunityFragment.scrollToIndicator();
                return Unit.INSTANCE;
        }
    }
}
