/*
 * Reacts to each scroll of the opportunity page: it sends one-time module-show events and toggles
 * the refresh button. The feed threshold is the feed container's y plus the fragment's
 * scrollOffset. Scrolling down above that threshold reports the indicator or strategy section once
 * it is 200 px past its top. At or past the threshold, the button is shown and "for_you" is
 * reported. Scrolling up above the threshold hides the button. isCollapsed, isExpanded and
 * isScrolling are only ever set to true here, so each event fires once per set of flags.
 */
package com.zalnotix.app.opportunity.view;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zalnotix.app.databinding.FrgOpportunityBinding;

import analytics.EventTracker;

public final class OpportunityScrollListener implements View.OnScrollChangeListener {
    public final OpportunityFragment fragment;

    public OpportunityScrollListener(OpportunityFragment opportunityFragment) {
        this.fragment = opportunityFragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        OpportunityFragment opportunityFragment = this.fragment;
        ViewBinding viewBinding = opportunityFragment.binding;
        int scrollOffset = opportunityFragment.scrollOffset;
        FrgOpportunityBinding frgOpportunityBinding = (FrgOpportunityBinding) viewBinding;
        if (frgOpportunityBinding != null) {
            View feedContainer = frgOpportunityBinding.feedContainer;
            View refreshImage = frgOpportunityBinding.refreshImage;
            // This branch handles scrolling down.
            if (scrollY > oldScrollY) {
                // With the feed disabled this branch is always taken. Example: feed at 1500 and
                // offset -200 give a threshold of 1300, so scrollY 1350 moving down skips to the
                // button branch.
                if (!opportunityFragment.feedEnabled || ((float) scrollY) < feedContainer.getY() + ((float) scrollOffset)) {
                    float y = (float) scrollY;
                    // Indicators are checked first. Once y is past indicator+200 the method
                    // returns without looking at strategy, even if "indicators" was already
                    // reported. Example: indicator at 800 and strategy at 300: y 1050 reports
                    // indicators, y 600 reports strategy.
                    if (y >= frgOpportunityBinding.indicatorContainer.getY() + 200) {
                        if (!opportunityFragment.isCollapsed) {
                            opportunityFragment.isCollapsed = true;
                            EventTracker.trackModuleShow("indicators");
                            return;
                        }
                        return;
                    } else if (y >= frgOpportunityBinding.strategyContainer.getY() + 200 && !opportunityFragment.isExpanded) {
                        opportunityFragment.isExpanded = true;
                        EventTracker.trackModuleShow("strategy");
                        return;
                    } else {
                        return;
                    }
                } else if (refreshImage.getVisibility() != View.VISIBLE) {
                    refreshImage.setVisibility(View.VISIBLE);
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
            if (refreshImage.getVisibility() == View.VISIBLE && ((float) scrollY) < feedContainer.getY() + ((float) scrollOffset)) {
                refreshImage.setVisibility(View.GONE);
            }
        }
    }
}
