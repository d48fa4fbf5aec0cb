package app.ui.callbacks;

import app.config.NetworkConfig;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.model.WithdrawLimitInfo;
import com.zalnotix.module.core.web.WebActivity;

import app.action.WebUrls;
import kotlin.Unit;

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
            // The value is cast to WithdrawLimitInfo and may be null. The first two follow-ups share
            // this callback. The dialog is dismissed right away, not when they complete.
            p.userProvider.submitWithdraw(p.activity, (WithdrawLimitInfo) info.getValue(), info.getErrCode(), info.getMessage(),
                    new LimitCheckAction(this, info, nextAction, 1), new DeferredAction(1, this, nextAction), () -> {
                        // The bank-account codes' button opens the payment management page (as
                        // MineFragment.showWithdrawLimit does).
                        WebActivity.Companion.startActivity(p.activity, WebUrls.getPaymentManagementUrl());
                        return Unit.INSTANCE;
                    });
            p.dismiss();
        }
    }
}
