/*
 * Callback that only dismisses its dialog. It implements both the positive and negative dialog
 * callbacks, so one instance can serve either button, and every mode value leads to the same
 * dismiss.
 */
package app.dialog;

import android.app.Dialog;

import app.util.DialogHelper;
public final class DismissAction implements DialogHelper.PositiveCallback, DialogHelper.NegativeCallback {
    public final int mode;
    public final Dialog dialog;

    public DismissAction(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onAction() {
        switch (mode) {
            case 0: {
                dialog.dismiss();
                return;
            }
            case 1: {
                dialog.dismiss();
                return;
            }
            default: {
                dialog.dismiss();
                return;
            }
        }
    }
}
