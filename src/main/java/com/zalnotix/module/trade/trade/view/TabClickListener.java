package com.zalnotix.module.trade.trade.view;

import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Each tab title gets its own listener bound to its index. A click smooth-scrolls the pager there,
 * and both analytics trackers record the click around the change.
 */
public final class TabClickListener implements View.OnClickListener {
    public final TradeTabAdapter adapter;
    public final int position;

    public TabClickListener(TradeTabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        adapter.pager.setCurrentItem(position, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
