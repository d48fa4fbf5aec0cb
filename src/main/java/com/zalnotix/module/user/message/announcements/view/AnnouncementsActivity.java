/*
 * Screen that hosts AnnouncementsFragment in flAnnounceContent and wires the title bar's right
 * text to mark all items read. Clicks are reported to two analytics SDKs.
 */
package com.zalnotix.module.user.message.announcements.view;

import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.base.ui.activity.BaseVBActivity;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.ActAnnouncementsBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AnnouncementsActivity extends BaseVBActivity<ActAnnouncementsBinding> {
    public AnnouncementsFragment fragment;

    @Override
    public final void initView() {
    }

    @Override
    public final void initData() {
        fragment = new AnnouncementsFragment();
        // commitNowAllowingStateLoss adds the fragment synchronously, so it is attached when the
        // call returns, even if the state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.flAnnounceContent, fragment).commitNowAllowingStateLoss();
    }

    @Override
    public final void initListener() {
        // No request is made here; the fragment receives "all" directly, so initData must have
        // created it before the first click.
        getBinding().titleView.setOnRightTextClickListener(() -> fragment.onReadSuccess("all"));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        FTAutoTrack.trackViewOnClick(getClass(), v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
