/*
 * Runs one of three deferred actions on a target object, chosen by an integer type given at
 * construction.
 */
package com.zalnotix.module.trade.trade.view;

import com.zhpan.bannerview.BannerViewPager;

public final class DispatchRunnable implements Runnable {

    public final int type;
    public final Object target;

    public DispatchRunnable(Object target, int value) {
        this.type = value;
        this.target = target;
    }

    @Override
    public void run() {
        // The type decides how target is cast: 0 needs a TradeFavoriteAllFragment, 1 a
        // TradeFragment, any other value a BannerViewPager. A mismatched target throws
        // ClassCastException when the action runs.
        switch (type) {
            case 0:
                ((TradeFavoriteAllFragment) target).refreshList();
                break;
            case 1: {
                TradeFragment fragment = (TradeFragment) target;
                fragment.primaryFragment.refreshQuotes();
                fragment.secondaryFragment.subscribeQuotes();
                // The flag is set only after both fragments have been asked to refresh and
                // subscribe.
                fragment.quotesRefreshed = true;
                break;
            }
            default:
                BannerViewPager.a((BannerViewPager) target);
                break;
        }
    }

}
