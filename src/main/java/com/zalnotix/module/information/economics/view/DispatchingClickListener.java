/*
 * Routes a click by an integer mode to one of two handlers. Mode 0 forwards it to
 * FeatureMultiAdapter.onContentClick with the stored flag and the adapter held in target. Any
 * other mode treats target as a Dialog and wraps the handling in FTAutoTrack and Sensors click
 * tracking.
 */
package com.zalnotix.module.information.economics.view;

import app.config.KLineManager;

import android.app.Dialog;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.google.android.gms.internal.measurement.v0_2;
import analytics.EventTracker;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int mode;
    public final boolean flag;
    public final Object target;

    public DispatchingClickListener(int mode, Object target, boolean flag) {
        this.mode = mode;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every mode other than 0 takes the default branch, so target must then be a Dialog or the
        // cast throws ClassCastException.
        switch (this.mode) {
            case 0:
                FeatureMultiAdapter.onContentClick(this.flag, (FeatureMultiAdapter) this.target, view);
                return;
            default:
                Dialog dialog = (Dialog) this.target;
                FTAutoTrack.trackViewOnClick(view);
                // The dialog stays open unless both v0_2.p(view) and flag hold.
                if (v0_2.p(view) && this.flag) {
                    KLineManager.getInstance().setDirection(false);
                    EventTracker.trackChangePrice("buyprice", "detail_quick");
                    dialog.dismiss();
                }
                // This runs on every default-branch click, whether or not the dialog was
                // dismissed.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
