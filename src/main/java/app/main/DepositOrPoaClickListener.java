/*
 * Handles a dialog's positive button by opening an OpenStreamDialog toward either deposit or
 * proof-of-address verification, chosen by the variant fixed at construction.
 */
package app.main;

import app.util.DialogHelper.PositiveCallback;
import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.module.core.constants.NavigationTarget;
import app.ui.callbacks.OpenStreamDialog;

public final class DepositOrPoaClickListener implements PositiveCallback {
    public final int variant;
    public final MainActivity activity;

    public DepositOrPoaClickListener(MainActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // Variant 0 goes to deposit and passes activity.activity as the context. Every other
        // value, not just 1, goes to POA verification and passes the MainActivity itself.
        switch (variant) {
            case 0:
                new OpenStreamDialog(activity.activity, NavigationTarget.GO_TO_DEPOSIT).show();
                return;
            default:
                new OpenStreamDialog(activity, NavigationTarget.GO_TO_ID_VERIFICATION_POA).show();
                return;
        }
    }
}
