/*
 * Reports a verification check to a CallBack as a bare success or failure. A successful response
 * that has a value yields a BaseInfo marked successful. Any other response, and any stream error,
 * yields a failed BaseInfo carrying a message. A null callback drops every result, and
 * subscription and completion are ignored.
 */
package trade.provider;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.widgets.WithdrawPrecheckCallBack;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public final class ValueCheckObserver implements Observer {
    public final CallBack callback;

    public ValueCheckObserver(WithdrawPrecheckCallBack callBack) {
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
        // The payload is never copied into the result, so callers learn only that the check
        // passed.
        BaseInfo baseInfo2 = new BaseInfo();
        if (!baseInfo.isSuccessful() || baseInfo.getValue() == null) {
            // A failure or missing value is wrapped in a Throwable, so the callback gets
            // ThrowableMessages's message and no server errCode.
            onError(new Throwable(baseInfo.getMessage()));
            return;
        }
        baseInfo2.setSuccessful(true);
        CallBack callBack = this.callback;
        if (callBack != null) {
            callBack.complete(baseInfo2);
        }
    }
}
