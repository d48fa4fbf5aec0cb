/*
 * Two-mode click listener where the constructor's argument order fixes the mode: (Dialog, boolean)
 * gives mode 0 and (boolean, Dialog) gives mode 1. Mode 0 closes the profit dialog and records a
 * later click. Mode 1 acts as the sell-price option.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.EventTracker;
import app.kline.ChartSettings;
import app.util.AppUtils;

/** Dismisses the dialog with a "later" click event (mode 0) or switches the price side to sell (mode 1). */
public final class DismissLaterClickListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;
    public final boolean isProfit;

    public DismissLaterClickListener(Dialog dialog, boolean isProfit) {
        this.mode = 0;
        this.dialog = dialog;
        this.isProfit = isProfit;
    }

    public DismissLaterClickListener(boolean isProfit, Dialog dialog) {
        this.mode = 1;
        this.isProfit = isProfit;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                // isProfit selects the page name: true gives closingprofit and false gives
                // netprofit.
                EventTracker.trackOpenAccountModalBasic(isProfit ? "closingprofit" : "netprofit", "click", null, "later");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            default: {
                FTAutoTrack.trackViewOnClick(view);
                // In mode 1, isProfit acts as the buy flag. Only when it is false and
                // AppUtils.isDoubleClick passes does the listener set the chart direction to true,
                // record sellprice and dismiss.
                if (AppUtils.isDoubleClick(view)) {
                    if (!this.isProfit) {
                        ChartSettings.setKlineDirection(true);
                        EventTracker.trackChangePrice("sellprice", "detail_quick");
                        dialog.dismiss();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
