/*
 * Click handler for closing a dialog that calls AllVerifiedDialogs.showCloseConfirm, the same path
 * KycBackKeyListener takes on back, and then records a close action event under "kyc_success_b".
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import analytics.EventTracker;
import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.base.ui.activity.MvpVBActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class KycSuccessClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final String kycId;
    public final Activity activity;
    public final long requestId;

    public KycSuccessClickListener(long requestId, Dialog dialog, MvpVBActivity mvpVBActivity, String kycId) {
        this.dialog = dialog;
        this.kycId = kycId;
        this.activity = mvpVBActivity;
        this.requestId = requestId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        AllVerifiedDialogs.showCloseConfirm(this.requestId, this.activity, this.dialog, this.kycId);
        // Logged after showCloseConfirm returns; the first argument 48, the empty strings and the
        // nulls go to EventTracker as they are.
        EventTracker.trackActionEvent(48, "kyc_success_b", "close", "", "", null, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
