/*
 * Picks the next dialog for a presenter when the user provider's verify or withdraw flow invokes
 * it. Type 0 pairs with ErrorHandlingCallBack and a DepositLimitInfo value. Any other type pairs
 * with WithdrawCallBack and a WithdrawLimitInfo value, and a mismatched pair fails its cast. Both
 * branches return null as the Function0 result.
 */
package app.ui.callbacks;


import app.action.DialogHelper;
import kotlin.jvm.functions.Function0;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.model.DepositLimitInfo;
import com.zalnotix.module.core.model.ProVerifyStatus;
import com.zalnotix.module.core.model.WithdrawLimitInfo;
import com.zalnotix.module.user.login.presenter.PresenterCallback;

public final class LimitCheckAction implements Function0<Object> {

    // callBack is ErrorHandlingCallBack when type==0, WithdrawCallBack otherwise
    public final CallBack callBack;
    public final int type;
    public final BaseInfo<?> info;
    public final NavigationTarget action;

    public LimitCheckAction(CallBack callBack, BaseInfo<?> info, NavigationTarget action, int type) {
        this.type = type;
        this.callBack = callBack;
        this.info = info;
        this.action = action;
    }

    @Override
    public Object invoke() {
        switch (type) {
            case 0:
                ErrorHandlingCallBack cb1 = (ErrorHandlingCallBack) callBack;
                OpenStreamDialog p1 = cb1.presenter;
                // The pro status is read from AppState when invoked, not when constructed. When
                // set and pro, it takes precedence over the limit info, and its callback routes
                // deposit verification with false.
                ProVerifyStatus status = AppState.proVerifyStatus;
                NavigationTarget action1 = action;
                if (status != null && status.isPro()) {
                    p1.userProvider.showProVerify(p1.activity, status, true, () -> OpenStreamDialog.routeDepositVerification(cb1.presenter, action1, false));
                } else if (info.getValue() != null) {
                    // The limit dialog is used only when deposits without KYC are allowed and a
                    // PIN is set. Otherwise the deposit dialog gets a PresenterCallback of type 3
                    // carrying this flow's callback and action.
                    if (((DepositLimitInfo) info.getValue()).getAllowDepositNoKyc() && p1.userProvider.isPinSet()) {
                        DialogHelper.showDepositLimitDialog(p1.activity, () -> OpenStreamDialog.routeDepositVerification(cb1.presenter, action1, false));
                    } else {
                        p1.userProvider.showDepositDialog(p1.activity, (DepositLimitInfo) info.getValue(), new PresenterCallback(3, cb1, action1));
                    }
                }
                return null;
            default:
                WithdrawCallBack cb2 = (WithdrawCallBack) callBack;
                OpenStreamDialog p2 = cb2.presenter;
                // The value is cast before the pro check, so a value of another type fails even
                // when the pro branch would run. A null value only skips the withdraw dialog.
                WithdrawLimitInfo value = (WithdrawLimitInfo) info.getValue();
                NavigationTarget action2 = action;
                ProVerifyStatus status2 = AppState.proVerifyStatus;
                // When not pro, the withdraw dialog is shown with WithdrawResultAction, which
                // routes on the boolean result.
                if (status2 != null && status2.isPro()) {
                    p2.userProvider.showProVerify(p2.activity, status2, false, () -> OpenStreamDialog.routeWithdrawVerification(cb2.presenter, action2, false));
                } else if (value != null) {
                    p2.userProvider.showWithdrawDialog(p2.activity, value, new WithdrawResultAction(cb2, action2));
                }
                return null;
        }
    }
}
