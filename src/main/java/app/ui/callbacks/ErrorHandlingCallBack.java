/*
 * Reacts to the trade listener's result for a presenter. Success, or error code 20011, confirms
 * the presenter. Any other error hands the code and message to the user provider's verify flow and
 * then dismisses the presenter.
 */
package app.ui.callbacks;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.model.CallBack;

public final class ErrorHandlingCallBack extends CallBack<BaseInfo<Object>> {

    public final OpenStreamDialog presenter;
    public final NavigationTarget action;

    public ErrorHandlingCallBack(OpenStreamDialog presenter, NavigationTarget action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void complete(BaseInfo<Object> info) {
        OpenStreamDialog p = presenter;
        if (info.isSuccessful() || info.getErrCode() == 20011) {
            p.onConfirm();
        } else {
            NavigationTarget nextAction = action;
            // Both follow-ups get type 0, so each casts its callback back to this class.
            p.userProvider.submitVerify(p.activity, info.getErrCode(), info.getMessage(), new LimitCheckAction(this, info, nextAction, 0), new DeferredAction(0, this, nextAction));
            p.dismiss();
        }
    }
}
