/*
 * When the positive button is pressed, opens an OpenStreamDialog on activity.activity that heads
 * to ID verification for variant 0 and to deposit otherwise.
 */
package app.main;

import app.util.DialogHelper.PositiveCallback;
import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.module.core.constants.NavigationTarget;
import app.ui.callbacks.OpenStreamDialog;

public final class VerificationOrDepositClickListener implements PositiveCallback {
    public final int variant;
    public final MainActivity activity;

    public VerificationOrDepositClickListener(MainActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // Any variant other than 0, including negative values, falls into the deposit branch.
        switch (variant) {
            case 0:
                new OpenStreamDialog(activity.activity, NavigationTarget.GO_TO_ID_VERIFICATION).show();
                return;
            default:
                new OpenStreamDialog(activity.activity, NavigationTarget.GO_TO_DEPOSIT).show();
                return;
        }
    }
}
