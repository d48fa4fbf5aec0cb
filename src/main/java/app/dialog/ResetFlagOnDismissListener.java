package app.dialog;

import android.content.DialogInterface;

import com.zalnotix.module.core.constants.AppState;

/** Reset the shared AppState.isKycRequired flag when the dialog is dismissed. */
public final class ResetFlagOnDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, whether by button, back key or code, so the flag is always
        // cleared.
        AppState.isKycRequired = false;
    }
}
