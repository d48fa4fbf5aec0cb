/*
 * Handles taps on a BottomTradeView: action code 0 collapses the view, and any other code submits
 * an order at the view's current buy price. Each tap is reported to both click trackers, one
 * before the view's action and one after it.
 */
package com.zalnotix.module.trade.widgets;

import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class BottomTradeClickListener implements View.OnClickListener {
    public final int clickAction;
    public final BottomTradeView tradeView;

    public BottomTradeClickListener(BottomTradeView bottomTradeView, int clickAction) {
        this.clickAction = clickAction;
        this.tradeView = bottomTradeView;
    }

    @Override
    public final void onClick(View view) {
        BottomTradeView bottomTradeView = this.tradeView;
        // Only 0 gets its own branch; every other value, such as 1 or 5, goes to the submit
        // branch, whose last argument is always false.
        switch (this.clickAction) {
            case 0:
                int collapseSideWidth = BottomTradeView.DEFAULT_SIDE_WIDTH;
                FTAutoTrack.trackViewOnClick(view);
                bottomTradeView.collapse();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                int submitSideWidth = BottomTradeView.DEFAULT_SIDE_WIDTH;
                FTAutoTrack.trackViewOnClick(view);
                bottomTradeView.submitOrder(view, bottomTradeView.getBuyPrice(), false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
