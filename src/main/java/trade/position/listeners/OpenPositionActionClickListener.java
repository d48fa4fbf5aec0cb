/*
 * Click handler for OpenPositionActivity whose action code picks one of three dialogs: 0 opens the
 * leverage dialog, 1 the time-in-force dialog, and any other value a trailing-stop tip dialog.
 * Every path reports the click to FTAutoTrack first and to SensorsDataAutoTrackHelper last,
 * including the early return.
 */
package trade.position.listeners;

import android.view.View;

import app.dialog.TradeDialogs;
import order.OrderDirection;
import app.util.AppUtils;
import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.trade.position.view.OpenPositionActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class OpenPositionActionClickListener implements View.OnClickListener {
    public final int action;
    public final OpenPositionActivity activity;

    public OpenPositionActionClickListener(OpenPositionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        OpenPositionActivity activity = this.activity;
        switch (action) {
            case 0:
                OpenPositionActivity.Companion companion = OpenPositionActivity.Companion;
                FTAutoTrack.trackViewOnClick(view);
                // A click for which isFastClick with a 500 ms window returns true is dropped, but
                // it is still tracked before returning.
                if (AppUtils.isFastClick(500L, view)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else {
                    activity.showLeverageDialog();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 1:
                OpenPositionActivity.Companion companion2 = OpenPositionActivity.Companion;
                FTAutoTrack.trackViewOnClick(view);
                // Case 1 and the default use isDoubleClick instead. The dialog opens only when it
                // returns true, and tracking runs either way.
                if (AppUtils.isDoubleClick(view)) {
                    activity.showTimeInForceDialog();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                OpenPositionActivity.Companion companion3 = OpenPositionActivity.Companion;
                FTAutoTrack.trackViewOnClick(view);
                if (AppUtils.isDoubleClick(view)) {
                    // The tip dialog gets true when the activity's orderDirection is BUY and false
                    // for any other direction, including null.
                    TradeDialogs.showTrailingStopTipDialog(activity, activity.orderDirection == OrderDirection.BUY);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
