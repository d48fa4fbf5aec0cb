/*
 * Finishes an app-mode switch that OpenStreamDialog starts via SessionLoader.login. The dialog is
 * dismissed first on every path. With the activity alive, success restarts the app through
 * appProvider.relaunch, while failure inverts the lite-mode flag in RequestHeaders and asks the
 * user to retry.
 */
package com.zalnotix.module.core.widgets;

import locator.ServiceLocator2;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.base.models.BaseInfo;
import app.util.ActivityStackManager;
import com.zalnotix.module.base.utils.MmkvUtils;
import app.util.ToastUtils;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.model.CallBack;
import app.appinfo.RequestHeaders;

public final class SwitchAppModeCallBack extends CallBack {

    public final OpenStreamDialog dialog;

    public SwitchAppModeCallBack(OpenStreamDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void complete(Object o) {
        BaseInfo result = (BaseInfo) o;
        if (ActivityStackManager.isActivityAlive(dialog.activity)) {
            dialog.dismiss();
            if (result.isSuccessful()) {
                if (dialog.showAutoSwitchToast) {
                    // Stored only when showAutoSwitchToast was set on the dialog.
                    MmkvUtils.putBoolean("need_show_auto_switch_standard_success", true, false);
                }
                BaseApplication.instance.configureLoadingLayout(dialog.activity);
                ServiceLocator2.getInstance().appProvider.relaunch(dialog.activity, null);
            } else {
                // Roll back the mode switch and ask to try again
                RequestHeaders.INSTANCE.setLiteMode(!RequestHeaders.INSTANCE.isLiteMode());
                ToastUtils.show(dialog.activity.getString(R.string.msg_get_fail_try_again));
            }
        } else {
            // With the activity gone the result is not checked. Lite mode is inverted and the
            // retry toast is shown even for a successful response, using the application's
            // resources.
            dialog.dismiss();
            RequestHeaders.INSTANCE.setLiteMode(!RequestHeaders.INSTANCE.isLiteMode());
            ToastUtils.show(BaseApplication.instance.getString(R.string.msg_get_fail_try_again));
        }
    }
}
