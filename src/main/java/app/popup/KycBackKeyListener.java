/*
 * Key listener that intercepts the back key on a dialog and hands the dialog, activity, request id
 * and kyc id to AllVerifiedDialogs.showCloseConfirm instead of letting the back key act on the
 * dialog directly.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.zalnotix.module.base.ui.activity.MvpVBActivity;

public final class KycBackKeyListener implements DialogInterface.OnKeyListener {
    public final Dialog dialog;
    public final String kycId;
    public final Activity activity;
    public final long requestId;

    public KycBackKeyListener(long requestId, Dialog dialog, MvpVBActivity mvpVBActivity, String kycId) {
        this.dialog = dialog;
        this.kycId = kycId;
        this.activity = mvpVBActivity;
        this.requestId = requestId;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Only react when the back key is released
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        AllVerifiedDialogs.showCloseConfirm(this.requestId, this.activity, this.dialog, this.kycId);
        // Returning true consumes the release, so the dialog's own back handling does not run; the
        // key-down and every other key were passed through above.
        return true;
    }
}
