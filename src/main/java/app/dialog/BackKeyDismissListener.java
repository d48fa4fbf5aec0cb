package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Consumes the release of the back key, so a back press does not close the dialog. */
public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {

    @Override
    public final boolean onKey(DialogInterface dialogImpl, int i, KeyEvent event) {
        // Only the back key's release is consumed. The press and all other keys get default
        // handling.
        return i == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP;
    }
}
