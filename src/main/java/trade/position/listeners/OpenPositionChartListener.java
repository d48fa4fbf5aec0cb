/*
 * Positive-button callback that logs a Click_look event and then opens the page returned by
 * WebUrls.getBonusUrl in a WebActivity started from the held OpenPositionActivity.
 */
package trade.position.listeners;

import app.action.WebUrls;
import app.util.DialogHelper;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.trade.position.view.OpenPositionActivity;

/**
 * Bonus-dialog callback for OpenPositionActivity.
 */
public final class OpenPositionChartListener implements DialogHelper.PositiveCallback {
    public final OpenPositionActivity activity;

    public OpenPositionChartListener(OpenPositionActivity activity) {
        this.activity = activity;
    }

    @Override // app.util.DialogHelper.PositiveCallback
    public void onAction() {
        OpenPositionActivity.Companion companion = OpenPositionActivity.Companion;
        AnalyticsTracker.trackEvent("Click_look");
        WebActivity.Companion companion2 = WebActivity.Companion;
        OpenPositionActivity openPositionActivity = this.activity;
        // The URL is read each time the button is pressed, so whatever getBonusUrl returns at that
        // moment is the page opened.
        String bonusUrl = WebUrls.getBonusUrl();
        companion2.startActivity(openPositionActivity, bonusUrl);
    }
}
