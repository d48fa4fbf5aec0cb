/*
 * Finishes an account switch for a presenter. Success reports the result with a toast chosen by
 * SMS-verified state. Error 10012 waits for login and then routes to open-live. Any other error
 * reports failure with the server message.
 */
package app.ui.callbacks;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.constants.AccountType;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.event.SwitchAccountEvent;
import com.zalnotix.module.core.model.CallBack;

public final class SwitchAccountCallBack extends CallBack<BaseInfo<Object>> {

    public final OpenStreamDialog presenter;

    public SwitchAccountCallBack(OpenStreamDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public void complete(BaseInfo<Object> info) {
        OpenStreamDialog p = presenter;
        if (info.isSuccessful()) {
            // The verified state is read again after onSwitchFinished, so the posted account type
            // follows the provider's state at that moment.
            OpenStreamDialog.onSwitchFinished(p, true, p.getContext().getString(p.userProvider.isSmsVerified() ? R.string.switch_toast_demo : R.string.switch_toast_live));
            // The switch event is posted only when the presenter's consumed flag is set; otherwise
            // the toast report is the only effect.
            if (p.consumed) {
                if (p.userProvider.isSmsVerified()) {
                    SwitchAccountEvent.Companion.postIndex(AccountType.demo);
                } else {
                    SwitchAccountEvent.Companion.postIndex(AccountType.real_money);
                }
            }
        } else if (10012 == info.getErrCode()) {
            p.awaitLoginThenRoute(NavigationTarget.GO_TO_OPEN_LIVE);
        } else {
            OpenStreamDialog.onSwitchFinished(p, false, info.getMessage());
        }
    }
}
