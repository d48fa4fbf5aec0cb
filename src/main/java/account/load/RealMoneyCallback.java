/*
 * Handles an OpenRealInfo response for the holder's back callback. On a successful response with a
 * value, every cached account named REAL_MONEY, in any letter case, is marked AVAILABLE with the
 * returned account id. The user info is then saved and the stored baseInfo is passed on. Otherwise
 * a failed BaseInfo<Boolean> carrying the response's error code and message is passed instead.
 */
package account.load;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.BalanceInfo;
import com.zalnotix.module.core.model.OpenRealInfo;
import com.zalnotix.module.core.model.UserInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

public final class RealMoneyCallback implements SingleObserver {
    public final UserInfoLoadObserver holder;
    public final BaseInfo baseInfo;

    public RealMoneyCallback(UserInfoLoadObserver callback, BaseInfo info) {
        this.holder = callback;
        this.baseInfo = info;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(Object obj) {
        BaseInfo<OpenRealInfo> resp = (BaseInfo<OpenRealInfo>) obj;
        BaseInfo<Boolean> info = null;
        if (resp.isSuccessful() && resp.getValue() != null) {
            UserInfo userInfo = com.google.android.gms.internal.fido.UserManager.getInstance().getUserInfo();
            for (BalanceInfo temp : userInfo.getAccountList()) {
                if ("REAL_MONEY".equalsIgnoreCase(temp.getName())) {
                    temp.setStatus("AVAILABLE");
                    temp.setAccountId(resp.getValue().getAccountId());
                }
            }
            com.google.android.gms.internal.fido.UserManager.getInstance().saveUserInfo(userInfo);
            this.holder.back.complete(this.baseInfo);
            return;
        }
        info = new BaseInfo();
        info.setValue(false);
        info.setSuccessful(false);
        info.setErrCode(resp.getErrCode());
        info.setMessage(resp.getMessage());
        this.holder.back.complete(info);
    }

    @Override
    public void onError(Throwable e) {
        // An error still reports the stored baseInfo, but the cached user info is left untouched.
        this.holder.back.complete(this.baseInfo);
    }
}
