/*
 * Confirm-dialog action selected by type. Type 0 opens the withdrawal history page under the
 * configured channel host. Type 1 opens the WhatsApp package in the app market for this build's
 * channel. Any other type tracks an event and shows the ID-verification dialog.
 */
package app.action;

import android.app.Activity;

import analytics.EventTracker;
import com.zalnotix.module.base.BaseApplication;
import app.config.NetworkConfig;
import app.dispatch.CompatHelper;
import app.ui.callbacks.OpenStreamDialog;
import app.util.DialogHelper;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.web.WebActivity;

public final class PostLoginAction implements DialogHelper.PositiveCallback {

    public final int type;
    public final Activity activity;

    public PostLoginAction(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        switch (type) {
            case 0: {
                WebActivity.Companion companion = WebActivity.Companion;
                // The URL is the channel base from NetworkConfig followed by the fixed
                // withdrawal-history path.
                String url = CompatHelper.appendTwoStrings(new StringBuilder(), NetworkConfig.getInstance().channel, "/h5/payment/history/transactions?type=WITHDRAW");
                companion.startActivity(this.activity, url, true);
                break;
            }
            case 1: {
                String channel = BaseApplication.getChannel();
                DeepLinkHandler.openMarketDetail(activity, channel, "com.whatsapp");
                break;
            }
            default: {
                // The event is tracked before the dialog is created, so it is recorded even if
                // show fails.
                EventTracker.trackEvent("authenPoaComplete", "open", "link", "openAccount");
                NavigationTarget navigationTarget = NavigationTarget.GO_TO_ID_VERIFICATION;
                Activity activity = this.activity;
                new OpenStreamDialog(activity, navigationTarget).show();
                break;
            }
        }
    }
}
