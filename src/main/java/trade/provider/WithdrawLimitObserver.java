/*
 * Turns a withdraw-limit response stream into a BaseInfo for a CallBack. The WithdrawLimitInfo
 * value is always copied into a fresh BaseInfo. Success requires both the success flag and a
 * non-null value, failures keep the server errCode, and stream errors become a failed BaseInfo
 * with the throwable's message. A null callback drops every result, and subscription and
 * completion are ignored.
 */
package trade.provider;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.model.WithdrawLimitInfo;
import com.zalnotix.module.core.widgets.WithdrawResultCallBack;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public final class WithdrawLimitObserver implements Observer {
    public final CallBack callback;

    public WithdrawLimitObserver(WithdrawResultCallBack callBack) {
        this.callback = callBack;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onError(Throwable error) {
        CallBack callBack = this.callback;
        if (callBack != null) {
            BaseInfo errorInfo = android.support.v4.media.e_2.d(false);
            errorInfo.setMessage(ThrowableMessages.getMessage(error));
            callBack.complete(errorInfo);
        }
    }

    @Override
    public final void onNext(Object obj) {
        BaseInfo baseInfo = (BaseInfo) obj;
        BaseInfo baseInfo2 = new BaseInfo();
        baseInfo2.setValue((WithdrawLimitInfo) baseInfo.getValue());
        // For example, successful=false with errCode 500 gives the callback successful=false,
        // errCode 500 and whatever value was copied above.
        if (!baseInfo.isSuccessful() || baseInfo.getValue() == null) {
            CallBack callBack = this.callback;
            if (callBack != null) {
                baseInfo2.setSuccessful(false);
                baseInfo2.setErrCode(baseInfo.getErrCode());
                callBack.complete(baseInfo2);
                return;
            }
            return;
        }
        baseInfo2.setSuccessful(true);
        if (this.callback != null) {
            this.callback.complete(baseInfo2);
        }
    }
}
