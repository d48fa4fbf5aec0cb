/*
 * Performs one of two navigations from an activity when a dialog's positive button fires, chosen
 * by the type given at construction. Type 0 opens the withdrawal transaction history web page
 * under the configured channel URL. Every other value shows the stream dialog aimed at ID
 * verification.
 */
package app.action;

import android.app.Activity;

import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.user.widgets.MineNewComerActivityView;

import app.ui.callbacks.OpenStreamDialog;
import app.config.NetworkConfig;
import app.util.DialogHelper;

public final class NavigateAction implements DialogHelper.PositiveCallback {
    // Selects which navigation this instance performs.
    public final int type;
    public final Activity target;

    public NavigateAction(Activity activity, int type) {
        this.type = type;
        this.target = activity;
    }

    @Override // app.util.DialogHelper.PositiveCallback
    public final void onAction() {
        Activity activity = this.target;
        // Only 0 is matched; any other value, such as 1 or -1, takes the default branch.
        switch (this.type) {
            case 0:
                // The page path is relative to the configured channel URL, filtered to WITHDRAW
                // transactions.
                WebActivity.Companion.startActivity(activity,
                        NetworkConfig.getInstance().channel + "/h5/payment/history/transactions?type=WITHDRAW",
                        true);
                return;
            default:
                int i = MineNewComerActivityView.DEFAULT_FLAG;
                // The dialog is built against the same activity and shown at once, with no result
                // handled here.
                new OpenStreamDialog(activity, NavigationTarget.GO_TO_ID_VERIFICATION).show();
                return;
        }
    }
}
