/*
 * Click listener that dismisses its dialog and then calls the NegativeCallback's onAction, between
 * the FTAutoTrack and SensorsData click reports. The mode only decides whether a null callback is
 * tolerated.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.util.DialogHelper;

/** Dismiss the dialog and notify the NegativeCallback. */
public final class DismissAndNotifyClickListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;
    public final DialogHelper.NegativeCallback callback;

    public DismissAndNotifyClickListener(
        Dialog dialog,
        DialogHelper.NegativeCallback callback,
        int mode
    ) {
        this.mode = mode;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                // Mode 0, and any mode other than 1, copies the callback to a local and skips it
                // when it is null. A dialog with no negative action therefore just closes.
                DialogHelper.NegativeCallback callback = this.callback;
                if (callback != null) {
                    callback.onAction();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 1: {
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                // Mode 1 calls the callback without a null check, so callers choosing mode 1 must
                // pass a non-null callback.
                callback.onAction();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            default: {
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                DialogHelper.NegativeCallback callback = this.callback;
                if (callback != null) {
                    callback.onAction();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }
}
