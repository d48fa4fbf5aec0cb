package app.ui.callbacks;

import com.zalnotix.module.core.constants.NavigationTarget;

import kotlin.jvm.functions.Function1;

/**
 * Receives the withdraw dialog's boolean result and passes it, with the stored action, to
 * routeWithdraw for the callback's presenter. Always returns null.
 */
public final class WithdrawResultAction implements Function1<Boolean, Object> {

    public final NavigationTarget action;
    public final WithdrawCallBack callBack;

    public WithdrawResultAction(WithdrawCallBack callBack, NavigationTarget action) {
        this.action = action;
        this.callBack = callBack;
    }

    @Override
    public Object invoke(Boolean success) {
        OpenStreamDialog presenter = callBack.presenter;
        OpenStreamDialog.routeWithdraw(presenter, action, success);
        return null;
    }
}
