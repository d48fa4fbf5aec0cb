/*
 * Runs one session reaction, chosen by an int action code, against the activity at the top of the
 * stack. Code 1 offers a switch to a real or demo target, code 2 opens the position page, code 0
 * handles an expired session with a login dialog or a direct route, and any other code does
 * nothing. Codes 1 and 2 clear the receiver's isProcessing flag; code 0 leaves it untouched.
 */
package tasks;

import android.app.Activity;
import android.content.Intent;

import com.zalnotix.module.core.R;
import com.zalnotix.module.core.broadcastreceivers.InterceptorReceiver;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.provider.ITradeProvider;

import app.ui.callbacks.OpenStreamDialog;
import app.action.DialogHelper;
import analytics.EventTracker;
import app.util.ActivityStackManager;
import locator.ServiceLocator2;

/** Task for handling session intercepts. */
public final class SessionInterceptTask implements Runnable {
    public final InterceptorReceiver receiver;
    public final int action;
    public final Intent intent;

    public SessionInterceptTask(InterceptorReceiver receiver, int action, Intent intent) {
        this.receiver = receiver;
        this.action = action;
        this.intent = intent;
    }

    @Override
    public void run() {
        // Looked up when run executes, not at construction, so it can be null when nothing is on
        // top; each branch handles that differently.
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        switch (action) {
            case 1:
                receiver.isProcessing = false;
                // A missing extra defaults to false, which selects the demo target.
                boolean isSuccessAccount = intent.getBooleanExtra("switch_type", false);
                if (activity != null) {
                    NavigationTarget target =
                            isSuccessAccount
                                    ? NavigationTarget.GO_TO_SWITCH_REAL
                                    : NavigationTarget.GO_TO_SWITCH_DEMO;
                    new OpenStreamDialog(activity, target).show();
                }
                break;
            case 2:
                receiver.isProcessing = false;
                ITradeProvider tp = ServiceLocator2.getInstance().tradeProvider;
                if (tp != null) {
                    // The activity is passed on even when it is null; only the provider is
                    // null-checked.
                    tp.openPositionPage(activity, false);
                }
                break;
            case 0:
                if (activity != null) {
                    // The first action routes with false; the second logs the login event and then
                    // routes with true. The show event is tracked only on this path, where the
                    // dialog is actually built.
                    DialogHelper.showAlertDialog(
                            activity,
                            activity.getString(R.string.txt_session_expired),
                            activity.getString(R.string.all_login),
                            () -> receiver.routeToEntry(false),
                            () -> {
                                EventTracker.trackEvent("overtimeLogin", "open", "app", "login");
                                receiver.routeToEntry(true);
                            });
                    EventTracker.trackOpenAccountModalBasic("overtimeLogin", "show", "none", "none");
                } else {
                    // With no activity, no dialog can be shown, so this routes straight to the
                    // entry with false.
                    receiver.routeToEntry(false);
                }
                break;
            default:
                break;
        }
    }
}
