package com.zalnotix.module.user.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DormantKeyListener implements DialogInterface.OnKeyListener {
    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Consuming KEYCODE_BACK keeps Back from closing the dialog, and other
        // keys pass through.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
