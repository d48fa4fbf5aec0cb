/*
 * Records the click with both auto-track helpers and dismisses the dialog only when dismissOnClick
 * is true; with false the click is tracked but the dialog stays open.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class DismissOnClickListener implements View.OnClickListener {
    public final boolean dismissOnClick;
    public final Dialog dialog;

    public DismissOnClickListener(boolean dismissOnClick, Dialog dialog) {
        this.dismissOnClick = dismissOnClick;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        if (dismissOnClick) {
            dialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
