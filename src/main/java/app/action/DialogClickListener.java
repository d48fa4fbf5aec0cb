/*
 * Handles a dialog button click by dismissing the dialog and then running the supplied
 * NegativeCallback. The click is reported to the FT tracker before the dismissal and to the
 * Sensors tracker after the callback. The kind chosen at construction only decides whether a null
 * callback is tolerated.
 */
package app.action;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.util.DialogHelper;

public final class DialogClickListener implements android.view.View.OnClickListener {

  /**
   * Kinds 2 and 3 skip a null listener. Kinds 0, 1 and any other value call it without a check, so
   * they need a non-null listener.
   */
  public final int kind;

  public final android.app.Dialog dialog;
  public final DialogHelper.NegativeCallback listener;

  public DialogClickListener(android.app.Dialog dialog, DialogHelper.NegativeCallback listener, int kind) {
    this.kind = kind;
    this.dialog = dialog;
    this.listener = listener;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(android.view.View view) {
    switch (this.kind) {
      case 0:
        com.ft.sdk.FTAutoTrack.trackViewOnClick(view);
        // Dismissal comes before the callback, so the callback runs after the dialog has been told
        // to close.
        this.dialog.dismiss();
        this.listener.onAction();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      case 1:
        com.ft.sdk.FTAutoTrack.trackViewOnClick(view);
        this.dialog.dismiss();
        this.listener.onAction();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      case 2: {
        com.ft.sdk.FTAutoTrack.trackViewOnClick(view);
        this.dialog.dismiss();
        DialogHelper.NegativeCallback callback = this.listener;
        if (callback != null) {
          callback.onAction();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      }
      case 3: {
        com.ft.sdk.FTAutoTrack.trackViewOnClick(view);
        this.dialog.dismiss();
        DialogHelper.NegativeCallback callback = this.listener;
        if (callback != null) {
          callback.onAction();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      }
      default:
        com.ft.sdk.FTAutoTrack.trackViewOnClick(view);
        this.dialog.dismiss();
        this.listener.onAction();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
    }
  }
}
