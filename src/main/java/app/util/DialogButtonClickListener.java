/*
 * Handles a dialog's positive button. Each click is reported to FTAutoTrack, the dialog is
 * dismissed, the optional PositiveCallback runs, and the click is then reported to SensorsData.
 * The type field selects a switch branch, but every branch takes these same steps.
 */
package app.util;

import android.app.Dialog;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class DialogButtonClickListener implements View.OnClickListener {
  public final int type;
  public final Dialog dialog;
  public final DialogHelper.PositiveCallback callback;

  public DialogButtonClickListener(Dialog dialog, DialogHelper.PositiveCallback callback, int type) {
    this.type = type;
    this.dialog = dialog;
    this.callback = callback;
  }

  @Override public void onClick(View view) {
    switch (type) {
      case 0: {
        // The two trackers bracket the action: one runs before dismiss and the other after the
        // callback.
        FTAutoTrack.trackViewOnClick(view);
        dialog.dismiss();
        // The callback runs after dismiss, so the dialog is already closed when it starts; with a
        // null callback the click only dismisses.
        DialogHelper.PositiveCallback callback = this.callback;
        if (callback != null) {
          callback.onAction();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      }
      case 1: {
        FTAutoTrack.trackViewOnClick(view);
        dialog.dismiss();
        DialogHelper.PositiveCallback callback = this.callback;
        if (callback != null) {
          callback.onAction();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      }
      default: {
        FTAutoTrack.trackViewOnClick(view);
        dialog.dismiss();
        DialogHelper.PositiveCallback callback = this.callback;
        if (callback != null) {
          callback.onAction();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      }
    }
  }
}
