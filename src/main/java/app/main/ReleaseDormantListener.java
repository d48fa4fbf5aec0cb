/*
 * Serves two callbacks for one MainActivity. After ReleaseDormantDialog reports a verified
 * account, it stops the user service and opens the switch-to-real stream dialog. On a dialog's
 * positive button, it resets the shared selected tab index and reinitializes sensors data.
 */
package app.main;

import app.util.DialogHelper.PositiveCallback;
import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.provider.IAppProvider;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.user.dialog.ReleaseDormantDialog;
import locator.ServiceLocator2;
import app.ui.callbacks.OpenStreamDialog;

public final class ReleaseDormantListener implements ReleaseDormantDialog.OnVerifiedListener, PositiveCallback {
    public final MainActivity activity;
    @Override // com.zalnotix.module.user.dialog.ReleaseDormantDialog$OnVerifiedListener
    public void onVerified() {
        (ServiceLocator2.getInstance().userProvider).stopUserService();
        // The user service is stopped first, so it is already halted when the stream dialog is
        // created and shown.
        NavigationTarget navigationTarget = NavigationTarget.GO_TO_SWITCH_REAL;
        MainActivity activity = this.activity;
        new OpenStreamDialog(activity, navigationTarget).show();
    }

    @Override
    public void onAction() {
        MainActivity mainActivity = this.activity;
        // The static AppState index is reset before initSensorsData runs, so that call already
        // sees -1.
        AppState.selectedTabIndex = -1;
        (ServiceLocator2.getInstance().appProvider).initSensorsData(mainActivity);
    }

    public ReleaseDormantListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
