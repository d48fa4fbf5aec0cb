/*
 * Click handler for OpenPositionActivity with three behaviours chosen by the action code: 0
 * re-checks dynamic leverage, 1 switches to buy-limit or leaves pending mode, and any other value
 * shows a bottom tip about the auto-close period. Each path is wrapped by FTAutoTrack at the start
 * and SensorsDataAutoTrackHelper at the end.
 */
package trade.position.listeners;

import android.view.View;

import app.action.DialogHelper;
import app.util.AppUtils;
import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.position.view.OpenPositionActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class OpenPositionClickListener implements View.OnClickListener {
    public final int action;
    public final OpenPositionActivity activity;

    public OpenPositionClickListener(OpenPositionActivity activity, int action) {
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
                if (AppUtils.isFastClick(500L, view)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // After a click passes the 500 ms fast-click filter, checkDynamicLeverage(false)
                // runs only if hasDynamicLeverage is true. Otherwise the click is only tracked.
                if (activity.hasDynamicLeverage) {
                    activity.checkDynamicLeverage(false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                OpenPositionActivity.Companion companion2 = OpenPositionActivity.Companion;
                FTAutoTrack.trackViewOnClick(view);
                // The strategy pending tip is hidden on every action-1 click, before either branch
                // below runs.
                activity.hideStrategyPendingTip();
                // With tradeStatus 1 the presenter gets switchBuyLimit(true). Any other status
                // calls setPendingMode(false, false) on the activity instead.
                if (activity.tradeStatus == 1) {
                    activity.presenterHelper.getPresenter().switchBuyLimit(true);
                } else {
                    activity.setPendingMode(false, false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                OpenPositionActivity.Companion companion3 = OpenPositionActivity.Companion;
                FTAutoTrack.trackViewOnClick(view);
                if (AppUtils.isDoubleClick(view)) {
                    // The tip opens only when isDoubleClick returns true. It is built from two
                    // string resources, with null for both remaining arguments.
                    DialogHelper.showBottomTipDialogWithAction(activity, activity.getString(R.string.auto_close_time), activity.getString(R.string.auto_close_period_desc), null, null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
