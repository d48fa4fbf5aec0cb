/*
 * When the dialog it is attached to is dismissed, clears the shared AppState.isKycRequired flag,
 * whatever the flag held before.
 */
package app.action;

import android.content.DialogInterface;

import com.zalnotix.module.core.constants.AppState;

public final class DismissFlagResetListener implements DialogInterface.OnDismissListener {
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        AppState.isKycRequired = false;
    }
}
