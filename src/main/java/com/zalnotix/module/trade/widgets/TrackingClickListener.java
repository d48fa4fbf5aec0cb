/*
 * Click listener that only reports the clicked view to the FT and Sensors Data auto-tracking
 * helpers, in that order.
 */
package com.zalnotix.module.trade.widgets;

import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

// sensors埋点点击事件
public final class TrackingClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        FTAutoTrack.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
