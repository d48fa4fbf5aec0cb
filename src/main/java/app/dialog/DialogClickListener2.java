/*
 * Forwards every click to a new SplashDialogClickListener built from the same dialog and kind,
 * since the switch holds only a default case; a fresh delegate is created on each click.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogClickListener2(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                new SplashDialogClickListener(this.dialog, this.kind).onClick(view);
                return;
        }
    }
}
