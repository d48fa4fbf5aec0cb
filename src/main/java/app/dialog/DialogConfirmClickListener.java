/*
 * Handles a dialog's confirm button: it dismisses the dialog, then runs an optional positive
 * callback, with FTAutoTrack recording the click before both steps and SensorsDataAutoTrackHelper
 * after them. The integer action code picks a branch, but every branch, including the default,
 * runs the same steps in the same order.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import app.util.DialogHelper;

import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class DialogConfirmClickListener implements View.OnClickListener {

    /**
     * Branch selector; codes 0 to 2 and every other value lead to identical handling.
     */
    public final int action;

    /**
     * May be null; each branch checks it before calling onAction.
     */
    public final DialogHelper.PositiveCallback callback;
    /**
     * Must be non-null, because dismiss is called without a check.
     */
    public final Dialog dialog;

    /**
     * The parameter order differs from the field order: dialog first, then callback, then code.
     */
    public DialogConfirmClickListener(Dialog dialog, DialogHelper.PositiveCallback positiveCallback, int action) {
        this.action = action;
        this.dialog = dialog;
        this.callback = positiveCallback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    // The dismiss comes before the callback, so onAction runs with the dialog
                    // already closing. With a null callback the click is still dismissed and
                    // tracked by both SDKs.
                    FTAutoTrack.trackViewOnClick(view);
                    this.dialog.dismiss();
                    // Copied into a local before the null check, so the check and the call use the
                    // same reference.
                    DialogHelper.PositiveCallback callback = this.callback;
                    if (callback != null) {
                        callback.onAction();
                    }
                    // Runs after the callback, so if onAction throws, this record is skipped while
                    // the FTAutoTrack record has already been made.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 1:
                {
                    FTAutoTrack.trackViewOnClick(view);
                    this.dialog.dismiss();
                    DialogHelper.PositiveCallback callback = this.callback;
                    if (callback != null) {
                        callback.onAction();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 2:
                {
                    FTAutoTrack.trackViewOnClick(view);
                    this.dialog.dismiss();
                    DialogHelper.PositiveCallback callback = this.callback;
                    if (callback != null) {
                        callback.onAction();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            default:
                {
                    // Unlisted codes, negative ones included, land here.
                    FTAutoTrack.trackViewOnClick(view);
                    this.dialog.dismiss();
                    DialogHelper.PositiveCallback callback = this.callback;
                    if (callback != null) {
                        callback.onAction();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
        }
    }
}
