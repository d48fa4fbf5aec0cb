/*
 * Dialog callback for OpenPositionActivity whose action code picks the positive-button response.
 * Action 0 logs a Click_return event and finishes the activity; any other value opens the leverage
 * dialog instead.
 */
package trade.position.listeners;

import app.util.DialogHelper;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import com.zalnotix.module.trade.position.view.OpenPositionActivity;

public final class OpenPositionBackListener implements DialogHelper.NegativeCallback, DialogHelper.PositiveCallback {
    public final int action;
    public final OpenPositionActivity activity;

    public OpenPositionBackListener(OpenPositionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // app.util.DialogHelper.PositiveCallback
    public final void onAction() {
        int action = this.action;
        OpenPositionActivity activity = this.activity;
        switch (action) {
            case 0:
                OpenPositionActivity.Companion companion = OpenPositionActivity.Companion;
                AnalyticsTracker.trackEvent("Click_return");
                activity.finish();
                return;
            // Non-zero codes leave the activity open and log no event.
            default:
                OpenPositionActivity.Companion companion2 = OpenPositionActivity.Companion;
                activity.showLeverageDialog();
                return;
        }
    }
}
