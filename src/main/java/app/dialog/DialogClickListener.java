/*
 * Shared click listener that closes a dialog, where the action code only decides whether an extra
 * analytics event is sent. Every branch, default included, records the click with both auto-track
 * helpers around the dismiss. Only actions 4 and 11 log their own event between dismiss and the
 * closing track call, so an unknown code behaves like the plain dismiss cases.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.EventTracker;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 3 and 5 to 10 run the same track, dismiss, track steps as the default branch.
        switch (action) {
            case 0: {
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 2: {
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 3: {
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 4: {
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                // Logged after the dismiss and before the closing track call, recording a cancel
                // choice on the loss_much prompt.
                EventTracker.trackEvent("loss_much", "click", "app", "cancel");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 5: {
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 6: {
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 7: {
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 8: {
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 9: {
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 10: {
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 11: {
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                // Uses the five-argument event form with an empty third value.
                EventTracker.trackEvent("kyc_success_detain", "click", "", "none", "kyc_success_b");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                FTAutoTrack.trackViewOnClick(view);
                // Any code below 0 or above 11 lands here and only dismisses.
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
