/*
 * Confirm-button listener that dismisses its dialog and then runs an optional PositiveCallback.
 * The click is recorded by both analytics SDKs, before and after. Cases 0, 1 and default follow
 * the same steps, so any type value gives the same behaviour.
 */
package app.action;

import android.app.Dialog;
import android.view.View;

import app.util.DialogHelper;
import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class DialogConfirmClickListener implements View.OnClickListener {

    public final int type;
    public final Dialog dialog;
    public final DialogHelper.PositiveCallback listener;

    public DialogConfirmClickListener(Dialog dialog, DialogHelper.PositiveCallback positiveCallback, int type) {
        this.type = type;
        this.dialog = dialog;
        this.listener = positiveCallback;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                FTAutoTrack.trackViewOnClick(v);
                dialog.dismiss();
                // A null callback is allowed. In that case the click only dismisses the dialog and
                // records the event.
                if (listener != null) {
                    listener.onAction();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 1: {
                FTAutoTrack.trackViewOnClick(v);
                dialog.dismiss();
                if (listener != null) {
                    listener.onAction();
                }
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
