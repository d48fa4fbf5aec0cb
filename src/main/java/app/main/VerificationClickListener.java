/*
 * Routes a verification dialog's button press by variant. Variant 0 asks MainActivity to show its
 * account verification dialogs, and any other value opens the ID verification stream dialog.
 */
package app.main;

import app.util.DialogHelper.NegativeCallback;
import app.util.DialogHelper.PositiveCallback;
import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.module.core.constants.NavigationTarget;
import app.ui.callbacks.OpenStreamDialog;

/**
 * The same onAction serves both the positive and the negative button.
 */
public final class VerificationClickListener implements NegativeCallback, PositiveCallback {
    public final int variant;
    public final MainActivity activity;

    public VerificationClickListener(MainActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // Variant 0 delegates to MainActivity itself, while the default branch builds the dialog
        // on activity.activity rather than on the MainActivity.
        switch (variant) {
            case 0:
                activity.showAccountVerifyDialogs();
                return;
            default:
                new OpenStreamDialog(activity.activity, NavigationTarget.GO_TO_ID_VERIFICATION).show();
                return;
        }
    }
}
