package norvolio;

import basedialog.ConfirmDialog.NegativeCallback;
import basedialog.ConfirmDialog.PositiveCallback;
import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.module.core.constants.NavigationTarget;
import app.ui.callbacks.OpenStreamDialog;

/**
 * The same onClick serves both the positive and the negative button.
 */
public final class VerificationClickListener implements NegativeCallback, PositiveCallback {
    public final int variant;
    public final MainActivity activity;

    public VerificationClickListener(MainActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        // Variant 0 shows the account-verify dialogs; any other value opens ID verification.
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
