/*
 * Consumes only the back key's ACTION_UP event; other keys and the back key's down event return
 * false.
 */
package app.click;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {

        return i== KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP;

    }
}
