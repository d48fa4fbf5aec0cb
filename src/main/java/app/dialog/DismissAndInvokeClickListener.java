/*
 * Click listener that closes its dialog and then runs a caller-supplied Kotlin action. The click
 * is reported to FTAutoTrack before these steps and to SensorsData after them.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function0;

/** Dismisses the dialog and runs the given action. */
public final class DismissAndInvokeClickListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;
    public final Function0 callback;

    public DismissAndInvokeClickListener(
        Dialog dialog,
        Function0 callback,
        int mode
    ) {
        this.mode = mode;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Both branches run the same steps, so every mode value behaves identically. The callback
        // must be non-null because it is invoked without a check.
        switch (mode) {
            case 0: {
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                callback.invoke();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            default: {
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                callback.invoke();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }
}
