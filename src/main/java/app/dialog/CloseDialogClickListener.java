/*
 * Handles a click on a view inside a dialog by reporting the click to two auto-tracking helpers
 * and then dismissing the dialog. The int type fixed at construction picks the branch in onClick,
 * and only type 0 also records a custom EventTracker event. Every branch keeps the same order:
 * FTAutoTrack first, then dismiss, then any custom event, and SensorsDataAutoTrackHelper last.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.EventTracker;

public final class CloseDialogClickListener implements View.OnClickListener {
    // Selects which click behaviour this listener performs.
    public final int type;
    /**
     * Dialog closed on every click, whatever the type; it is set once by the constructor and never
     * replaced.
     */
    public final Dialog dialog;

    /**
     * Accepts any int without checking it, so values outside 0 to 9 reach the default branch. A
     * null dialog is stored as given and only fails, with a NullPointerException, when a click
     * calls dismiss.
     */
    public CloseDialogClickListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Cases 1 through 9 and default make the same three calls, so type 4 and type 42 behave
        // alike; only case 0 differs.
        switch (this.type) {
            case 0:
                FTAutoTrack.trackViewOnClick(view);
                this.dialog.dismiss();
                // Sent after dismiss with "loss_much", "click", an empty third argument and
                // "close" as the last argument.
                EventTracker.trackEvent("loss_much", "click", "", "close");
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
            case 8:
                FTAutoTrack.trackViewOnClick(view);
                this.dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 9:
                FTAutoTrack.trackViewOnClick(view);
                this.dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                FTAutoTrack.trackViewOnClick(view);
                this.dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
