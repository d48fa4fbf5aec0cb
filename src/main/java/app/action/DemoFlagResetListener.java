/*
 * Clears the AppState KYC-required flag when the dialog this listener is attached to is dismissed.
 */
package app.action;

import android.content.DialogInterface;

import com.zalnotix.module.core.constants.AppState;

public final class DemoFlagResetListener implements DialogInterface.OnDismissListener {

  public final int kind;

  public DemoFlagResetListener(int kind) {
    this.kind = kind;
  }

  @Override // android.content.DialogInterface.OnDismissListener
  public final void onDismiss(DialogInterface dialog) {
    // Kind 0 and every other kind write the same false value, so the constructor argument does not
    // change the outcome.
    switch (this.kind) {
      case 0:
        AppState.isKycRequired = false;
        break;
      default:
        AppState.isKycRequired = false;
        break;
    }
  }
}
