package app.dialog;

import android.app.Dialog;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/** Reports the click to FTAutoTrack, dismisses the dialog, then reports it to SensorsData. */
public final class SplashDialogClickListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;

    public SplashDialogClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // mode is never read.
        FTAutoTrack.trackViewOnClick(v);
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
