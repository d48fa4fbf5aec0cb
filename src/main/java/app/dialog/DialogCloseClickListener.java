/*
 * Closes a dialog and records the click with two auto-track helpers, using an integer action code
 * fixed at construction to decide whether a modal event is also sent. Every branch runs the same
 * order: FTAutoTrack first, then dismiss, then any modal event, and SensorsDataAutoTrackHelper
 * last. Both trackers therefore see the click, even though the dialog is already dismissed when
 * the second one runs.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.EventTracker;

public final class DialogCloseClickListener implements View.OnClickListener {

    /**
     * Branch selector read on each click; any value outside 0 to 8 takes the default path, which
     * behaves like codes 1 to 8.
     */
    public final int action;

    /**
     * Dismissed on every click, so it must be non-null, since no branch checks it before calling
     * dismiss.
     */
    public final Dialog dialog;

    /**
     * Nothing is validated here, so a null dialog fails only on the first click.
     */
    public DialogCloseClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The switch reads the final field, so one listener instance always takes the same branch.
        switch (this.action) {
            // Action 0 is the only code that reports the margin_level close event itself. Every
            // other code, including unlisted ones, only tracks the click and dismisses.
            case 0:
                FTAutoTrack.trackViewOnClick(view);
                this.dialog.dismiss();
                // Sent after dismiss, with an empty source and close as the action; the remaining
                // arguments are empty strings or null.
                EventTracker.trackOpenAccountModal("margin_level", "click", "", "close", null, "", null, null, null, null, null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                // Each branch returns at once, so no case falls through into the next.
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
            default:
                FTAutoTrack.trackViewOnClick(view);
                this.dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
