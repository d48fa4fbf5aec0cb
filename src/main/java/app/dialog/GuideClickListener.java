/*
 * Click listener that dismisses its dialog first and then navigates by mode. Mode 0 shows
 * OpenStreamDialog with the open-live target and records no event of its own. Any other mode
 * records a to_learn link click for the loss_much page and opens the guide page in WebActivity.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.web.WebActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.action.WebUrls;
import analytics.EventTracker;
import app.config.NetworkConfig;
import app.ui.callbacks.OpenStreamDialog;

/** Dismisses the dialog, then opens the live account flow (mode 0) or the trading guide page. */
public final class GuideClickListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;
    public final Activity activity;

    public GuideClickListener(Dialog dialog, Activity context, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = context;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                // Only the activity and the target are passed here, while DepositClickListener
                // adds a third argument.
                new OpenStreamDialog(this.activity,
                    NavigationTarget.GO_TO_OPEN_LIVE).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            default: {
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                EventTracker.trackOpenAccountModalBasic("loss_much", "click", "link", "to_learn");
                Activity activity = this.activity;
                // The URL is the channel from NetworkConfig's shared instance with the guide path
                // appended, passed through WebUrls.replaceHost before WebActivity starts it. The
                // last argument is false.
                WebActivity.Companion.startActivity(activity,
                    WebUrls.replaceHost(NetworkConfig.getInstance().channel + "/h5/operation/guide/index"),
                    false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }
}
