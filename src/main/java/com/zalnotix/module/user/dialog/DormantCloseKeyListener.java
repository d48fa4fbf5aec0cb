package com.zalnotix.module.user.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DormantCloseKeyListener implements DialogInterface.OnKeyListener {
    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // KEYCODE_BACK is consumed for both down and up, so Back never closes
        // the dialog. Other keys pass through.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
