/*
 * Chooses an account-opening or deposit page, or a blocking dialog, once the user-status query
 * answers. Every path ends in dismiss except the first-launch branch, which hands over to
 * switchAccount. Both branches build the URL from the stored action in the same way. Id
 * verification appends the presenter url as a query when it is non-empty, and the proof-of-address
 * variant adds a poaVerify flag. Any other action falls back to the deposit entry page.
 */
package app.ui.callbacks;

import android.text.TextUtils;

import app.action.ActivityNavigator;
import app.action.DialogHelper;
import app.action.WebUrls;
import app.util.ActivityStackManager;
import app.util.ToastUtils;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.web.WebActivity;

public final class IdVerifyCallBack extends CallBack<BaseInfo<Boolean>> {

    public final OpenStreamDialog presenter;
    public final NavigationTarget action;

    public IdVerifyCallBack(OpenStreamDialog presenter, NavigationTarget action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void complete(BaseInfo result) {
        OpenStreamDialog p = presenter;
        // A result that arrives after the activity is gone only dismisses, so no dialog or page is
        // started on that activity.
        if (!ActivityStackManager.isActivityAlive(p.activity)) {
            p.dismiss();
            return;
        }
        if (result.isSuccessful()) {
            String deepScheme = p.url;
            boolean isVerify = p.userProvider.isSmsVerified();

            if (isVerify) {
                if (p.userProvider.isFirstLaunch()) {
                    // The mode is set to 10 and the pending path is stored before switchAccount
                    // runs, so both are in place when the switch proceeds.
                    p.mode = 10;
                    if (!TextUtils.isEmpty(deepScheme)) ActivityNavigator.pendingPath = deepScheme;
                    p.switchAccount();
                } else {
                    String url;
                    if (action == NavigationTarget.GO_TO_ID_VERIFICATION) {
                        url = WebUrls.getOpenAccountUrl();
                        if (!TextUtils.isEmpty(deepScheme)) url = WebUrls.appendQuery(url, deepScheme);
                    } else if (action == NavigationTarget.GO_TO_ID_VERIFICATION_POA) {
                        url = WebUrls.getOpenAccountUrl() + "&poaVerify=true";
                    } else {
                        url = WebUrls.getDepositEnterUrl();
                    }
                    WebActivity.Companion.startOpenLiveActivity(p.activity, url);
                    p.dismiss();
                }
            } else {
                String url;
                if (action == NavigationTarget.GO_TO_ID_VERIFICATION) {
                    url = WebUrls.getOpenAccountUrl();
                    if (!TextUtils.isEmpty(deepScheme)) url = WebUrls.appendQuery(url, deepScheme);
                } else if (action == NavigationTarget.GO_TO_ID_VERIFICATION_POA) {
                    url = WebUrls.getOpenAccountUrl() + "&poaVerify=true";
                } else {
                    url = WebUrls.getDepositEnterUrl();
                }
                // For unverified users the email check comes first and then the active check. Each
                // one shows its dialog instead of the page. The URL is built first because the
                // freeze dialog takes it.
                if (p.userProvider.isEmailVerified()) {
                    DialogHelper.showAccountLockedDialog(p.activity);
                    p.dismiss();
                    return;
                }
                if (p.userProvider.isAccountActive()) {
                    DialogHelper.showFreezeDialog(p.activity, url);
                    p.dismiss();
                    return;
                }
                WebActivity.Companion.startOpenLiveActivity(p.activity, url);
                p.dismiss();
            }
        } else {
            // A failed status query shows only the server message and dismisses. No page or dialog
            // opens.
            ToastUtils.show(result.getMessage());
            p.dismiss();
        }
    }
}
