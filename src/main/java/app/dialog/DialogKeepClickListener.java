/*
 * Handles a dialog's keep button by combining dismissal, an optional callback and click tracking,
 * with the order of dismiss and callback set by an integer code. Code 0 also reports a
 * margin_level keep_trade event. Code 2, which the two-argument constructor always picks, runs the
 * callback before dismissing, while the other codes dismiss first. Both constructors store the
 * same three fields and differ only in how the code is chosen.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import app.util.DialogHelper;

import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.EventTracker;

public final class DialogKeepClickListener implements View.OnClickListener {

    /**
     * Chosen by the caller in the three-argument constructor, or fixed at 2 by the two-argument
     * one.
     */
    public final int action;

    /**
     * Null is accepted for every code except 0.
     */
    public final DialogHelper.PositiveCallback callback;
    public final Dialog dialog;

    /**
     * The only constructor that can produce code 0, code 1 or the default path, since the other
     * one always sets 2.
     */
    public DialogKeepClickListener(Dialog dialog, DialogHelper.PositiveCallback positiveCallback, int action) {
        this.action = action;
        this.dialog = dialog;
        this.callback = positiveCallback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // Action 0 needs a non-null callback, because unlike the other branches it calls
            // onAction without a null check, after the dialog is already dismissed.
            case 0:
                FTAutoTrack.trackViewOnClick(view);
                this.dialog.dismiss();
                // Sent after dismiss and before the callback, with app as the source and
                // keep_trade as the action.
                EventTracker.trackOpenAccountModal("margin_level", "click", "app", "keep_trade", null, "", null, null, null, null, null);
                this.callback.onAction();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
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
                    // The callback runs before the dialog is dismissed here
                    DialogHelper.PositiveCallback callback = this.callback;
                    if (callback != null) {
                        callback.onAction();
                    }
                    // Dismissing last means the dialog is still showing while the callback runs;
                    // if onAction throws, the dialog stays open and the second tracker is skipped.
                    this.dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            default:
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
        }
    }

    /**
     * Fixes the code at 2, so clicks run the callback before dismissing; the arguments come
     * callback first, dialog second.
     */
    public DialogKeepClickListener(DialogHelper.PositiveCallback positiveCallback, Dialog dialog) {
        this.action = 2;
        this.callback = positiveCallback;
        this.dialog = dialog;
    }
}
