package app.dialog;

import android.app.Dialog;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.app.splash.view.CompositeCallbackHandler;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.EventTracker;

/**
 * Click listener that dismisses the dialog; the action code fixed at construction selects which
 * tracking runs with the dismissal.
 */
public final class DialogCloseClickListener implements View.OnClickListener {

    public final int action;

    public final Dialog dialog;

    public DialogCloseClickListener(Dialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // Action 0 is the only code that reports the margin_level close event itself. Every
            // other code, including unlisted ones, goes to dismissWithTracking.
            case 0:
                // The order is FT tracking, then dismiss, then the modal event, then Sensors
                // tracking last.
                FTAutoTrack.trackViewOnClick(view);
                this.dialog.dismiss();
                EventTracker.trackOpenAccountModal("margin_level", "click", "", "close", null, null, null, null, null, null, null, 2032);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                CompositeCallbackHandler.dismissWithTracking(view, this.dialog, view);
                return;
            case 2:
                CompositeCallbackHandler.dismissWithTracking(view, this.dialog, view);
                return;
            case 3:
                CompositeCallbackHandler.dismissWithTracking(view, this.dialog, view);
                return;
            case 4:
                CompositeCallbackHandler.dismissWithTracking(view, this.dialog, view);
                return;
            case 5:
                CompositeCallbackHandler.dismissWithTracking(view, this.dialog, view);
                return;
            case 6:
                CompositeCallbackHandler.dismissWithTracking(view, this.dialog, view);
                return;
            case 7:
                CompositeCallbackHandler.dismissWithTracking(view, this.dialog, view);
                return;
            case 8:
                CompositeCallbackHandler.dismissWithTracking(view, this.dialog, view);
                return;
            default:
                CompositeCallbackHandler.dismissWithTracking(view, this.dialog, view);
                return;
        }
    }
}
