/*
 * Handles a status result much like CheckStatusCallBack, but it has no mode check. Users who are
 * not SMS-verified register a WithdrawCallBack with the trade provider instead of loading member
 * info.
 */
package app.ui.callbacks;


import app.util.ToastUtils;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.model.CallBack;

public final class ProceedCallBack extends CallBack<BaseInfo<Boolean>> {

    public final OpenStreamDialog presenter;
    public final NavigationTarget action;

    public ProceedCallBack(OpenStreamDialog presenter, NavigationTarget action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void complete(BaseInfo<Boolean> result) {
        OpenStreamDialog p = presenter;
        if (!result.isSuccessful()) {
            ToastUtils.show(result.getMessage());
            p.dismiss();
            return;
        }
        if (p.userProvider.isSmsVerified()) {
            if (p.userProvider.isFirstLaunch()) {
                // On first launch the switch is always deferred 300 ms on the loading animation
                // view.
                p.loadingAnimation.postDelayed(p::switchAccount, 300);
            } else {
                p.awaitLoginThenRoute(NavigationTarget.GO_TO_OPEN_LIVE);
            }
        } else {
            p.tradeProvider.registerTradeCallback(new WithdrawCallBack(p, action));
        }
    }
}
