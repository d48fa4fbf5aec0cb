/*
 * Handles a dialog's negative button. FTAutoTrack reports the click, the dialog is dismissed, and
 * the optional NegativeCallback runs. SensorsData then reports the click, and both type branches
 * take identical steps.
 */
package app.util;

import android.app.Dialog;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class DismissOnClickListener implements View.OnClickListener {
  public final int type;
  public final Dialog dialog;
  public final DialogHelper.NegativeCallback callback;

  public DismissOnClickListener(Dialog dialog, DialogHelper.NegativeCallback callback, int type) {
    this.type = type;
    this.dialog = dialog;
    this.callback = callback;
  }

  @Override public void onClick(View view) {
    switch (type) {
      case 0: {
        FTAutoTrack.trackViewOnClick(view);
        dialog.dismiss();
        // Read into a local before the null check; with no callback, the click only dismisses the
        // dialog.
        DialogHelper.NegativeCallback callback = this.callback;
        if (callback != null) {
          callback.onAction();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      }
      default: {
        FTAutoTrack.trackViewOnClick(view);
        dialog.dismiss();
        DialogHelper.NegativeCallback callback = this.callback;
        if (callback != null) {
          callback.onAction();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      }
    }
  }
}
