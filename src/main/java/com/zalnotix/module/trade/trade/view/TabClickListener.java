/*
 * Switches a ViewPager to a fixed page with a smooth scroll when a tab view is clicked, reporting
 * the click to two analytics trackers before and after the switch.
 */
package com.zalnotix.module.trade.trade.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class TabClickListener implements View.OnClickListener {
    public final ViewPager pager;
    public final int position;

    public TabClickListener(ViewPager pager, int position) {
        this.pager = pager;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        pager.setCurrentItem(position, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
