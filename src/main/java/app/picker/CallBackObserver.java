/*
 * Turns one request result into feedback: a successful BaseInfo completes the CallBack with true,
 * while a failed result or a stream error is shown as a toast.
 */
package app.picker;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.CallBack;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.util.ToastUtils;

public final class CallBackObserver implements Observer {
    public final CallBack callback;

    public CallBackObserver(CallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object value) {
        // Every emitted value must be a BaseInfo, or this cast throws a ClassCastException.
        BaseInfo baseInfo = (BaseInfo) value;
        if (baseInfo.isSuccessful()) {
            if (this.callback != null) {
                this.callback.complete(true);
                return;
            }
        }
        // Also reached on success when the callback is null, so that case toasts the message too.
        ToastUtils.show(baseInfo.getMessage());

    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.show(com.zalnotix.module.base.net.exception.ThrowableMessages.getMessage(e));
    }

    @Override
    public void onComplete() {
    }
}
