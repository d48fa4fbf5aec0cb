/*
 * Closes the profit dialog, records a startdepositing click under a page chosen by isProfit, and
 * opens the deposit flow through OpenStreamDialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.EventTracker;
import app.ui.callbacks.OpenStreamDialog;

/** Dismisses the dialog, tracks the click and opens the deposit flow. */
public final class DepositClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final boolean isProfit;
    public final Activity activity;

    public DepositClickListener(
        Activity activity,
        Dialog dialog,
        boolean isProfit
    ) {
        this.dialog = dialog;
        this.isProfit = isProfit;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        // Dismissal happens before the deposit dialog is created and shown.
        dialog.dismiss();
        // isProfit picks the page name: true gives closingprofit and false gives netprofit. Mode 0
        // of DismissLaterClickListener makes the same choice.
        EventTracker.trackOpenAccountModalBasic(isProfit ? "closingprofit" : "netprofit", "click", null, "startdepositing");
        new OpenStreamDialog(activity, NavigationTarget.GO_TO_DEPOSIT,
            3).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
