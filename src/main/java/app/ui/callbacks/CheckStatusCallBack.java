/*
 * Handles a status-check result for an OpenStreamDialog presenter and decides where the user goes
 * next. A failure shows the server message and dismisses the presenter. For users who are not
 * SMS-verified, it loads member info, and that result reaches DispatchCallBack with type 0, which
 * reads this callback's presenter and action.
 */
package app.ui.callbacks;


import repository.AccountRepository;
import app.util.ToastUtils;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.model.CallBack;

import trade.provider.CallbackObserver;

public final class CheckStatusCallBack extends CallBack<BaseInfo<Boolean>> {

    public final OpenStreamDialog presenter;
    public final NavigationTarget action;

    public CheckStatusCallBack(OpenStreamDialog presenter, NavigationTarget action) {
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
                if (p.mode == 3) {
                    p.switchAccount();
                } else {
                    // Outside mode 3, the switch is posted on the loading animation view to run
                    // 300 ms later instead of at once.
                    p.loadingAnimation.postDelayed(p::switchAccount, 300);
                }
            } else {
                p.awaitLoginThenRoute(NavigationTarget.GO_TO_OPEN_LIVE);
            }
        } else {
            DispatchCallBack dispatch = new DispatchCallBack(this, 0);
            AccountRepository.loadMemberInfo().toObservable().subscribe(new CallbackObserver(dispatch, 1));
        }
    }
}
