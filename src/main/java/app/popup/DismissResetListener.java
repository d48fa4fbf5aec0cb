/*
 * Dismiss listener that clears one piece of shared global state when its dialog closes, chosen by
 * mode: mode 0 sets AppState.isKycRequired to false, and any other mode clears the upgrade info
 * held by the CountryConfigManager singleton.
 */
package app.popup;

import android.content.DialogInterface;

import app.channel.CountryConfigManager;
import com.zalnotix.module.core.constants.AppState;

public final class DismissResetListener implements DialogInterface.OnDismissListener {
    public final int mode;

    public DismissResetListener(int mode) {
        this.mode = mode;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                AppState.isKycRequired = false;
                return;
            default:
                CountryConfigManager.getInstance().upgradeInfo = null;
                return;
        }
    }
}
