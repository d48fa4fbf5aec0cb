/*
 * Handles clicks, with kind choosing the action. Every branch records the click with FTAutoTrack
 * first and SensorsData last, with its action in between. Kinds 0 and 2 post fixed event
 * parameters, and kind 1 posts the index of the "populars" trade tab. Any other kind, including 3
 * from the view constructor, tracks a deposit event and shows the deposit guide dialog.
 */
package app.listeners;

import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.app.widgets.HomeNewComerActivityView;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import event.EventMessage;
import app.util.ActivityStackManager;

public final class TrackedClickListener implements View.OnClickListener {
    public final int kind;

    public TrackedClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FTAutoTrack.trackViewOnClick(view);
                EventMessage.postEventWithParams(2, 3);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                FTAutoTrack.trackViewOnClick(view);
                int indexOfTab = TradeDataManager.Companion.shareManager().indexOfTab("populars");
                // A negative index from indexOfTab, for example -1 when the tab is absent, becomes
                // 0, so the event always carries a non-negative index.
                EventMessage.postEventWithParam(1, indexOfTab >= 0 ? indexOfTab : 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                FTAutoTrack.trackViewOnClick(view);
                EventMessage.postEventWithParams(0, 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                FTAutoTrack.trackViewOnClick(view);
                // With no activity on top of the stack, the deposit event and guide dialog are
                // skipped, and only the two click-tracking calls run.
                if (ActivityStackManager.getInstance().getTopActivity() != null) {
                    HomeNewComerActivityView.Companion.trackEvent("native", "deposit_page", "go_deposit");
                    HomeNewComerActivityView.Companion.showGuideDialog(NavigationTarget.GO_TO_DEPOSIT);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }

    /**
     * Fixes kind to 3, which has no case of its own and so runs the default deposit branch.
     */
    public TrackedClickListener(HomeNewComerActivityView view) {
        this.kind = 3;
    }
}
