package com.zalnotix.app.opportunity.view;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zalnotix.app.databinding.FrgOpportunityBinding;

import analytics.EventTracker;

/**
 * Shows or hides the refresh button and reports module exposure while the fragment scrolls.
 */
public final class OpportunityScrollListener implements View.OnScrollChangeListener {
    public final OpportunityFragment fragment;

    public OpportunityScrollListener(OpportunityFragment opportunityFragment) {
        this.fragment = opportunityFragment;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        OpportunityFragment opportunityFragment = this.fragment;
        ViewBinding viewBinding = opportunityFragment.binding;
        int i5 = opportunityFragment.scrollOffset;
        FrgOpportunityBinding frgOpportunityBinding = (FrgOpportunityBinding) viewBinding;
        if (frgOpportunityBinding != null) {
            View view2 = frgOpportunityBinding.feedContainer;
            View view3 = frgOpportunityBinding.refreshImage;
            // i2 is the new and i4 the old vertical scroll, so this branch handles scrolling down.
            if (i2 > i4) {
                // The feed threshold is the feed container top plus the header height. With a feed
                // at y=1200 and a 150px header it is 1350. With the feed disabled it is never
                // crossed.
                if (!opportunityFragment.feedEnabled || ((float) i2) < view2.getY() + ((float) i5)) {
                    float f = (float) i2;
                    // Module exposure counts once the scroll is 200px past a section's top.
                    // Indicators are tested first; when they match, strategy is not checked in
                    // that call.
                    if (f >= frgOpportunityBinding.indicatorContainer.getY() + 200) {
                        // Each flag is set only here and cleared nowhere in this listener, so each
                        // exposure event fires once per flag lifetime.
                        if (!opportunityFragment.isCollapsed) {
                            opportunityFragment.isCollapsed = true;
                            EventTracker.trackModuleShow("indicators");
                            return;
                        }
                        return;
                    } else if (f >= frgOpportunityBinding.strategyContainer.getY() + 200 && !opportunityFragment.isExpanded) {
                        opportunityFragment.isExpanded = true;
                        EventTracker.trackModuleShow("strategy");
                        return;
                    } else {
                        return;
                    }
                } else if (view3.getVisibility() != View.VISIBLE) {
                    view3.setVisibility(View.VISIBLE);
                    if (!opportunityFragment.isScrolling) {
                        opportunityFragment.isScrolling = true;
                        EventTracker.trackModuleShow("for_you");
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            // On scrolling up or no change, the button is hidden again once above the
            // feed threshold.
            if (view3.getVisibility() == View.VISIBLE && ((float) i2) < view2.getY() + ((float) i5)) {
                view3.setVisibility(View.GONE);
            }
        }
    }
}
