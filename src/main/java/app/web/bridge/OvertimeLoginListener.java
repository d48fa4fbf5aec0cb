/*
 * Positive-button action of the overtime-login dialog. It tracks the modal opening, then either
 * unwinds the activity stack or routes to the login activity through ARouter, and in both cases
 * dismisses the fragment's permissionDialog.
 */
package app.web.bridge;

import app.util.ActivityStackManager;
import app.util.DialogHelper;

import com.zalnotix.module.core.web.WebViewFragment;
import analytics.EventTracker;
import com.alibaba.android.arouter.launcher.ARouter;

public final class OvertimeLoginListener implements DialogHelper.PositiveCallback{
    public final WebViewFragment fragment;
    public final boolean useDialogLogin;

    public OvertimeLoginListener(WebViewFragment fragment, boolean useDialogLogin) {
        this.fragment = fragment;
        this.useDialogLogin = useDialogLogin;
    }

    @Override
    public final void onAction() {
        EventTracker.trackOpenAccountModalBasic("overtimeLogin", "open", "app", "login");
        if (useDialogLogin) {
            ActivityStackManager.getInstance().finishActivitiesExceptMain();
        } else {
            ARouter.getInstance();
            ARouter.getInstance().build("/user/loginActivity").navigation();
        }

        // Reached by both branches, after navigation has been started.
        fragment.permissionDialog.dismiss();
    }
}
