package app.action;

import android.app.Dialog;
import android.view.View;

import analytics.EventTracker;
import com.ft.sdk.FTAutoTrack;
import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.module.core.web.WebActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Dialog button listener whose target object depends on type. Type 0 expects a PostLoginAction,
 * tracks a "<name>_download" event and runs that action. Any other type expects a MainActivity and
 * opens url in WebActivity when url is set. Both paths dismiss the dialog first.
 */
public final class DownloadOrLinkClickListener implements View.OnClickListener {

    public final int type;
    public final Dialog dialog;
    public final String url;
    public final String name;
    /**
     * Must be a PostLoginAction for type 0 and a MainActivity for any other type, or the cast in
     * onClick throws.
     */
    public final Object target;

    public DownloadOrLinkClickListener(Dialog dialog, String url, String name, Object target, int type) {
        this.type = type;
        this.dialog = dialog;
        this.url = url;
        this.name = name;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                PostLoginAction postLoginAction = (PostLoginAction) this.target;
                FTAutoTrack.trackViewOnClick(v);
                dialog.dismiss();
                // Example: a name of "promo" gives the event "promo_download".
                String eventName = this.name + "_download";
                EventTracker.trackOpenAccountModalBasic(this.url, "click", "none", eventName);
                postLoginAction.onAction();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            default: {
                MainActivity activity = (MainActivity) this.target;
                FTAutoTrack.trackViewOnClick(v);
                dialog.dismiss();
                String url = this.url;
                // A null or empty url only dismisses the dialog and records the click. No page
                // opens and no link event is tracked.
                if (url != null && url.length() != 0) {
                    EventTracker.trackEvent(this.name, "button_1", "link", this.url);
                    WebActivity.Companion.startActivity(activity, this.url, false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    break;
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
        }
    }
}
