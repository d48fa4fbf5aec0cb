/*
 * Positive-button callback whose mode decides where the user is sent once the dialog is confirmed.
 * Mode 0 logs an analytics event and shows an OpenStreamDialog aimed at the ID-verification
 * target. Mode 1 asks the user provider from the service locator to open the register page. Any
 * other mode opens this app's store listing. The two-argument constructor sets the mode directly,
 * while the constructor taking an ExceptionHandler fixes it at 2.
 */
package app.popup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.ui.callbacks.OpenStreamDialog;
import app.util.ActivityStackManager;
import app.util.DialogHelper;
import analytics.EventTracker;
import locator.ServiceLocator2;
import com.zalnotix.module.base.ExceptionHandler;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.provider.IUserProvider;

public final class AuthenFailureAction implements DialogHelper.PositiveCallback {
    public final Activity activity;
    public final int mode;

    // Always opens the store listing
    public AuthenFailureAction(ExceptionHandler exceptionHandler, Activity activity) {
        this.mode = 2;
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        switch (this.mode) {
            case 0:
                EventTracker.trackEvent("authenPoaFailed", "open", "link", "openAccount");
                new OpenStreamDialog(this.activity, NavigationTarget.GO_TO_ID_VERIFICATION).show();
                return;
            case 1: {
                Activity activity = this.activity;
                // The register page is opened only while the activity is still alive; otherwise
                // the action returns without doing anything.
                if (ActivityStackManager.isActivityAlive(activity)) {
                    (ServiceLocator2.getInstance().userProvider).openRegisterPage(activity);
                    return;
                }
                return;
            }
            default: {
                Activity activity = this.activity;
                Intent intent = new Intent("android.intent.action.VIEW");
                // The store opens in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // Builds a market: URI from this app's own package name and restricts the
                    // intent to the com.android.vending package, so only the store app can handle
                    // it.
                    intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
                    intent.setPackage("com.android.vending");
                    activity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    // Play Store app not available: fall back to the web listing
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                    // The same intent object is reused, so it keeps the view action and the
                    // new-task flag; an exception thrown by this second start is not caught and
                    // leaves onAction.
                    activity.startActivity(intent);
                    return;
                }
            }
        }
    }

    public AuthenFailureAction(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
