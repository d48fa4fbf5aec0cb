package app.ui.callbacks;

import app.config.NetworkConfig;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.model.WithdrawLimitInfo;
import com.zalnotix.module.core.web.WebActivity;

public final class WithdrawCallBack extends CallBack<BaseInfo<Object>> {

    public final OpenStreamDialog presenter;
    public final NavigationTarget action;

    public WithdrawCallBack(OpenStreamDialog presenter, NavigationTarget action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void complete(BaseInfo<Object> info) {
        OpenStreamDialog p = presenter;
        if (info.isSuccessful()) {
            // On success, the page is the channel base plus a fixed withdraw path.
            WebActivity.Companion.startActivity(p.activity, NetworkConfig.getInstance().channel + "/h5/payment/withdraw/init");
            p.dismiss();
        } else {
            NavigationTarget nextAction = action;
            // The value is cast to WithdrawLimitInfo and may be null. All three follow-ups share
            // this callback. The dialog is dismissed right away, not when they complete.
            p.userProvider.submitWithdraw(p.activity, (WithdrawLimitInfo) info.getValue(), info.getErrCode(), info.getMessage(),
                    new LimitCheckAction(this, info, nextAction, 1), new DeferredAction(1, this, nextAction), new app.dispatch2.Callback(this, 4));
            p.dismiss();
        }
    }
}
