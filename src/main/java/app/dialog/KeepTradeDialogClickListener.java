/*
 * Handles a click on a dialog view by reporting it to two auto-tracking helpers and dismissing the
 * dialog, with the int type picking the branch. It has the same shape as the close listener, but
 * its type 0 branch sends the "loss_much" click event with "app" and "keep_trade" where the close
 * listener passes an empty value and "close".
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.EventTracker;

public final class KeepTradeDialogClickListener implements View.OnClickListener {
    // Selects which click behaviour this listener performs.
    public final int type;
    /**
     * Dialog dismissed by every branch; it is stored once in the constructor and never replaced.
     */
    public final Dialog dialog;

    /**
     * No range check is made: any int is stored, and a null dialog only fails when onClick calls
     * dismiss.
     */
    public KeepTradeDialogClickListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 does its own dismiss and tracking. Any other value, listed or not, only tracks
        // the click and dismisses.
        switch (this.type) {
            case 0:
                FTAutoTrack.trackViewOnClick(view);
                this.dialog.dismiss();
                // Runs after dismiss, so the dialog is already closing when the event is sent, and
                // the Sensors call still comes last.
                EventTracker.trackEvent("loss_much", "click", "app", "keep_trade");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                FTAutoTrack.trackViewOnClick(view);
                this.dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                FTAutoTrack.trackViewOnClick(view);
                this.dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 3:
                FTAutoTrack.trackViewOnClick(view);
                this.dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 4:
                FTAutoTrack.trackViewOnClick(view);
                this.dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 5:
                FTAutoTrack.trackViewOnClick(view);
                this.dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 6:
                FTAutoTrack.trackViewOnClick(view);
                this.dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 7:
                FTAutoTrack.trackViewOnClick(view);
                this.dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Reached by any type above 7 or below 0, for example 8 or -1, and does the same as
            // cases 1 to 7.
            default:
                FTAutoTrack.trackViewOnClick(view);
                this.dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
