/*
 * Reduces a user-info refresh to a Boolean for a CallBack: onNext passes the reply's
 * isSuccessful() flag and onError passes false. A null callback is allowed; each path then does
 * nothing, so the request runs without a listener.
 */
package account.load;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.CallBack;

public final class UserCompleteObserver extends io.reactivex.observers.DisposableObserver {
    public final CallBack back;

    public UserCompleteObserver(CallBack callBack) {
        this.back = callBack;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
        CallBack callBack = this.back;
        if (callBack != null) {
            callBack.complete(false);
        }
    }

    @Override
    public void onNext(Object result) {
        BaseInfo baseInfo = (BaseInfo) result;
        CallBack callBack = this.back;
        if (callBack != null) {
            callBack.complete(Boolean.valueOf(baseInfo.isSuccessful()));
        }
    }
}
