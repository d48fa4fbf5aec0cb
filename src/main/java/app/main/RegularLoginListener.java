package app.main;

import com.zalnotix.app.main.view.LockActivity;
import com.zalnotix.module.user.dialog.BiometricTipsDialog;

import app.popup.LoginFlow;

/**
 * The lock screen's "use regular login" answer: a confirmed dialog opens the login flow; a cancelled
 * one leaves the lock screen up.
 */
public final class RegularLoginListener implements BiometricTipsDialog.OnResultListener {
    public final LockActivity activity;

    public RegularLoginListener(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean result) {
        if (result) {
            LoginFlow.navigateToLogin(activity);
        }
    }
}
