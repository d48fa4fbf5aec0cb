/*
 * Handles a dialog's modify button: it dismisses the dialog and records the click with FTAutoTrack
 * before and SensorsDataAutoTrackHelper after. An integer code fixed at construction decides
 * whether an open-account modal event is also sent between dismissal and the final record. No
 * callback is held, so a click has no effect beyond closing and reporting.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.EventTracker;

public final class DialogModifyClickListener implements View.OnClickListener {

    /**
     * Read on each click; values other than 0 to 6 take the default branch.
     */
    public final int action;

    /**
     * Must be non-null, since every branch dismisses it without a check.
     */
    public final Dialog dialog;

    public DialogModifyClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // Only codes 0 and 3 report their own event. Code 0 logs a margin_level modify click
            // and code 3 a basic knew click. All other codes, including unlisted ones, go to
            // dismissAndTrack.
            case 0:
                FTAutoTrack.trackViewOnClick(view);
                this.dialog.dismiss();
                // Full-form event with an empty source and modify as the action, sent only after
                // the dialog is dismissed.
                EventTracker.trackOpenAccountModal("margin_level", "click", "", "modify", null, "", null, null, null, null, null);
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
                // Short-form event with app as the source and knew as the action; unlike code 0,
                // it names a source.
                EventTracker.trackOpenAccountModalBasic("margin_level", "click", "app", "knew");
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
            // Handles every code without its own case, negatives included, and sends no modal
            // event.
            default:
                FTAutoTrack.trackViewOnClick(view);
                this.dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
