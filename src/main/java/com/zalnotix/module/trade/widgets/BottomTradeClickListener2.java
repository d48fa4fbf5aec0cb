/*
 * Routes clicks on the bottom trade view by a kind fixed at construction: one branch only closes
 * the view if it is open, and the other places an order at the current sell price. Every exit path
 * of both branches starts with FTAutoTrack and ends with SensorsDataAutoTrackHelper.
 */
package com.zalnotix.module.trade.widgets;

import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.util.AppUtils;

/**
 * Kind 0 collapses the trade view. Any other kind submits an order at sellPrice with true as the
 * last argument.
 */
public final class BottomTradeClickListener2 implements View.OnClickListener {
    public final int kind;
    public final BottomTradeView tradeView;

    public BottomTradeClickListener2(BottomTradeView bottomTradeView, int kind) {
        this.kind = kind;
        tradeView = bottomTradeView;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                FTAutoTrack.trackViewOnClick(view);
                // Ignore repeated clicks within 500 ms
                if (AppUtils.isFastClick(500L, view)) {
                    // A fast repeat click is still closed with the second tracker call, so the two
                    // tracking calls stay paired.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    // The expanded check means setExpanded(false) is only called when the view is
                    // actually open.
                    if (tradeView.getExpanded()) {
                        tradeView.setExpanded(false);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
                return;
            }
            default: {
                FTAutoTrack.trackViewOnClick(view);
                // The sell price is read when the click happens, not when the listener was built.
                tradeView.submitOrder(view, tradeView.getSellPrice(), true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
