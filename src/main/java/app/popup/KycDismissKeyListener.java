/*
 * Back-key counterpart of KycCloseClickListener: releasing the back key on the dialog calls
 * AllVerifiedDialogs.showNewcomerCloseConfirm with the same four values, so the back key and the
 * close control lead to the same confirmation.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.zalnotix.module.base.ui.activity.MvpVBActivity;

public final class KycDismissKeyListener implements DialogInterface.OnKeyListener {
    public final Activity activity;
    public final Dialog dialog;
    public final String kycId;
    public final long requestId;

    public KycDismissKeyListener(long requestId, Dialog dialog, MvpVBActivity mvpVBActivity, String kycId) {
        this.activity = mvpVBActivity;
        this.dialog = dialog;
        this.kycId = kycId;
        this.requestId = requestId;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Only react when the back key is released
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        AllVerifiedDialogs.showNewcomerCloseConfirm(this.requestId, this.activity, this.dialog, this.kycId);
        // Consuming the key-up keeps the dialog's default back handling from running, while the
        // key-down and all other keys return false and pass through.
        return true;
    }
}
