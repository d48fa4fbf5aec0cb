/*
 * Routes a dialog button click, with the dialog and the pressed button index, to one of four
 * static handlers chosen by a, casting b to the type that handler takes. Kinds 0, 1 and 2 are
 * explicit; any other value uses the last handler.
 */
package com.ixrerex.defaultui.view;

import android.content.DialogInterface;

/**
 * Dialog button listener that forwards the click to the handler selected by {@code a}.
 */
public final class g implements DialogInterface.OnClickListener {
    public final int a;
    public final Object b;

    /**
     * Nothing is checked here; if owner does not match the kind, the cast throws only when a
     * button is clicked.
     */
    public g(Object owner, int i) {
        this.a = i;
        this.b = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.a) {
            case 0:
                IxrerexDialog.a((IxrerexDialog.DialogAction) this.b, dialogInterface, which);
                return;
            case 1:
                com.ixrevan.sns.internal.core.presentation.android.c_2.a((ii.a_2) this.b, dialogInterface, which);
                return;
            case 2:
                com.ixrevan.sns.internal.features.presentation.camera.b_2.d.a((com.ixrevan.sns.internal.features.presentation.camera.b_2) this.b, dialogInterface, which);
                return;
            default:
                com.ixrevan.sns.internal.features.presentation.camera.video.a_2.b((com.ixrevan.sns.internal.features.presentation.camera.video.a_2) this.b,
                        dialogInterface, which);
                return;
        }
    }
}
