/*
 * Click listener for a dialog button. Every type takes the same path: record the click with both
 * analytics SDKs, dismiss the dialog, then run the optional callback.
 */
package app.action;

import android.app.Dialog;
import android.view.View;

import app.util.DialogHelper;
import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class DialogActionClickListener implements View.OnClickListener {

    public final int type;
    public final Dialog dialog;
    public final DialogHelper.PositiveCallback listener;

    public DialogActionClickListener(Dialog dialog, DialogHelper.PositiveCallback positiveCallback, int type) {
        this.type = type;
        this.dialog = dialog;
        this.listener = positiveCallback;
    }

    @Override
    public final void onClick(View v) {
        // Case 0 and default do exactly the same thing. The type value does not change the result.
        switch (type) {
            case 0: {
                FTAutoTrack.trackViewOnClick(v);
                // The dialog is dismissed before the callback runs, so the callback may safely
                // open another dialog or screen.
                dialog.dismiss();
                if (listener != null) listener.onAction();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            default: {
                FTAutoTrack.trackViewOnClick(v);
                dialog.dismiss();
                if (listener != null) listener.onAction();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
        }
    }
}
