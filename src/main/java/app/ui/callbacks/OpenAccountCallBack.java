/*
 * Handles the open-account check for a presenter. On success it shows the account-locked dialog
 * when the email check holds, otherwise the freeze dialog when the account is active, otherwise
 * the payment management page. A failure shows the server message.
 */
package app.ui.callbacks;

import app.action.DialogHelper;
import app.action.WebUrls;
import app.util.ToastUtils;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.web.WebActivity;

public final class OpenAccountCallBack extends CallBack<BaseInfo<Object>> {

    public final OpenStreamDialog presenter;

    public OpenAccountCallBack(OpenStreamDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public void complete(BaseInfo<Object> result) {
        OpenStreamDialog p = presenter;
        if (result.isSuccessful()) {
            if (p.userProvider.isEmailVerified()) {
                DialogHelper.showAccountLockedDialog(p.activity);
                p.dismiss();
                return;
            }
            if (p.userProvider.isAccountActive()) {
                DialogHelper.showFreezeDialog(p.activity, WebUrls.getOpenAccountUrl());
                p.dismiss();
                return;
            }
            WebActivity.Companion.startActivity(p.activity, WebUrls.getPaymentManagementUrl(), true);
        } else {
            ToastUtils.show(result.getMessage());
        }
        // Reached after the page opens and after a failure, so the presenter is dismissed on every
        // path. The early returns dismiss on their own.
        p.dismiss();
    }
}
