package app.action;

import android.app.Activity;

import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.user.widgets.MineNewComerActivityView;

import app.dialog.NavigationDialog;
import app.config.NetworkConfig;
import app.text.StringConcat;
import app.util2.DialogHelper;

/**
 * Type 0 opens the withdrawal transaction history page. Any other type shows the ID verification
 * navigation dialog.
 */
public final class NavigateAction implements DialogHelper.PositiveCallback {
    // Selects which navigation this instance performs.
    public final int type;
    public final Activity target;

    public NavigateAction(Activity activity, int i) {
        this.type = i;
        this.target = activity;
    }

    @Override // app.util2.DialogHelper.PositiveCallback
    public final void onAction() {
        Activity activity = this.target;
        switch (this.type) {
            case 0:
                // The page path is relative to the configured base URL, filtered to WITHDRAW
                // transactions.
                WebActivity.Companion.startActivity(activity,
                        StringConcat.concat(new StringBuilder(), NetworkConfig.getInstance().baseUrl, "/h5/payment/history/transactions?type=WITHDRAW"),
                        true);
                return;
            default:
                int i = MineNewComerActivityView.DEFAULT_FLAG;
                new NavigationDialog(activity, NavigationTarget.GO_TO_ID_VERIFICATION).show();
                return;
        }
    }
}
