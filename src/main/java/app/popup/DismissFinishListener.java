/*
 * Dismiss listener that finishes the given activity when the dialog closes, but only if
 * finishOnDismiss was set at construction; otherwise dismissal leaves the activity running.
 */
package app.popup;

import android.app.Activity;
import android.content.DialogInterface;

public final class DismissFinishListener implements DialogInterface.OnDismissListener {
    public final boolean finishOnDismiss;
    public final Activity activity;

    public DismissFinishListener(Activity activity, boolean finishOnDismiss) {
        this.finishOnDismiss = finishOnDismiss;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        if (this.finishOnDismiss) {
            this.activity.finish();
        }
    }
}
