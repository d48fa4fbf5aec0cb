/*
 * Hosts the notification list: a NotificationsFragment is placed in fl_container, and tapping the
 * title bar's right text calls its readAll. The fragment is saved under the key notifications and
 * recovered on restore; if the field is already set when initView runs, that instance is reused
 * instead of a new one.
 */
package com.zalnotix.module.user.message.notifications.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.base.ui.activity.BaseVBActivity;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.ActivityNotificationsBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.ViewUtils;

/**
 * className：NotificationsActivity
 * describe ：通知/消息
 */
@Route(path = "/user/notificationsActivity")
public class NotificationsActivity extends BaseVBActivity<ActivityNotificationsBinding> {

    public static final int DEFAULT_VALUE = 0;
    public NotificationsFragment listFragment;

    @Override
    public final void initView() {
        // The right text size comes from the base13dp dimension converted to pixels.
        getBinding().titleView.setRightTextSize(ViewUtils.dimenToPixelSize(R.dimen.base13dp));
        if (listFragment == null) {
            listFragment = new NotificationsFragment();
        }
        // commitNow runs the transaction synchronously, so the fragment is attached by the time
        // initView returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, listFragment)
                .commitNowAllowingStateLoss();
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initListener() {
        // The lambda reads listFragment at click time, so it calls whichever instance the field
        // holds then.
        getBinding().titleView.setOnRightTextClickListener(() -> listFragment.readAll());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        FTAutoTrack.trackViewOnClick(getClass(), v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when added, because an unattached fragment cannot be put into the bundle.
        if (listFragment != null && listFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "notifications", listFragment);
        }
    }

    @Override
    public final void restoreInstanceState(Bundle savedInstanceState) {
        super.restoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Recovers the instance saved under notifications so the field points at the fragment
            // the manager restored.
            Fragment fragment = getSupportFragmentManager().getFragment(savedInstanceState, "notifications");
            if (fragment != null) {
                listFragment = (NotificationsFragment) fragment;
            }
        }
    }
}
