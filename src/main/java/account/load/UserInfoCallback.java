/*
 * Converts a BaseInfo<Boolean> result into a BaseInfo<AccountType> for the holder's back callback.
 */
package account.load;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.constants.AccountType;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.model.UserInfo;

public final class UserInfoCallback extends CallBack<BaseInfo<Boolean>> {
    public final LoginResultObserver holder;
    public final AccountType value;

    public UserInfoCallback(LoginResultObserver holder, AccountType accountType) {
        super();
        this.holder = holder;
        this.value = accountType;
    }

    /**
     * Turns the login (trade-status) result into an AccountType result. Success carries the type given at
     * construction, and failure carries a fixed message.
     */
    @Override
    public void complete(BaseInfo<Boolean> baseInfo) {
        // The flag is cleared before either branch, so it is reset even when the call failed.
        AppState.isGuideShown = false;
        if (baseInfo.isSuccessful()) {
            BaseInfo<AccountType> info = new BaseInfo<>();
            info.setValue(this.value);
            info.setSuccessful(true);
            holder.back.complete(info);
            return;
        }
        // The incoming message and error code are dropped, and callers see only the fixed text.
        BaseInfo<AccountType> info = new BaseInfo<>();
        info.setMessage("Get User Info Failed");
        info.setSuccessful(false);
        holder.back.complete(info);
    }
}
