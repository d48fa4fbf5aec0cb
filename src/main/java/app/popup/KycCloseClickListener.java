/*
 * Click handler for a close control that, instead of closing directly, asks
 * AllVerifiedDialogs.showNewcomerCloseConfirm to handle the close with the request id, activity,
 * dialog and kyc id. The click is reported to both analytics SDKs, before and after that call.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.base.ui.activity.MvpVBActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class KycCloseClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;
    public final String kycId;
    public final long requestId;

    /**
     * The activity is stored as a plain Activity even though the constructor requires an
     * MvpVBActivity.
     */
    public KycCloseClickListener(long requestId, Dialog dialog, MvpVBActivity mvpVBActivity, String kycId) {
        this.activity = mvpVBActivity;
        this.dialog = dialog;
        this.kycId = kycId;
        this.requestId = requestId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        AllVerifiedDialogs.showNewcomerCloseConfirm(this.requestId, this.activity, this.dialog, this.kycId);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
