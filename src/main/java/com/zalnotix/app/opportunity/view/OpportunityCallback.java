/*
 * Holds two fragment callbacks in one Action, chosen by type. Type 0 marks the indicator section
 * as loaded and retries any pending scroll; any other value scrolls the fragment to the strategy
 * section. Both branches return Unit.INSTANCE.
 */
package com.zalnotix.app.opportunity.view;

import kotlin.Unit;

import function.Action;

public final class OpportunityCallback implements Action {
    public final int type;
    public final OpportunityFragment fragment;

    public OpportunityCallback(OpportunityFragment opportunityFragment, int type) {
        this.type = type;
        this.fragment = opportunityFragment;
    }

    @Override
    public final Object invoke() {
        OpportunityFragment opportunityFragment = this.fragment;
        switch (this.type) {
            case 0:
                String tag = opportunityFragment.TAG;
                opportunityFragment.indicatorLoaded = true;
                // checkPendingScroll runs right after the flag is set, so it already sees
                // indicatorLoaded as true.
                opportunityFragment.checkPendingScroll();
                return Unit.INSTANCE;
            default:
                OpportunityFragment.Companion companion = OpportunityFragment.Companion;
                opportunityFragment.scrollToStrategy();
                return Unit.INSTANCE;
        }
    }
}
