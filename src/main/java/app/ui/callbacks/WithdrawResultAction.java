package app.ui.callbacks;

import com.zalnotix.module.core.constants.NavigationTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the withdraw dialog's boolean result and passes it, with the stored action, to
 * routeWithdrawVerification for the callback's presenter.
 */
public final class WithdrawResultAction implements Function1<Boolean, Unit> {

    public final NavigationTarget action;
    public final WithdrawCallBack callBack;

    public WithdrawResultAction(WithdrawCallBack callBack, NavigationTarget action) {
        this.action = action;
        this.callBack = callBack;
    }

    @Override
    public Unit invoke(Boolean success) {
        OpenStreamDialog presenter = callBack.presenter;
        OpenStreamDialog.routeWithdrawVerification(presenter, action, success);
        return Unit.INSTANCE;
    }
}
