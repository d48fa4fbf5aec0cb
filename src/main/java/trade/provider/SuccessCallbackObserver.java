/*
 * Reduces a BaseInfo response stream to a Boolean for a CallBack. Each emitted response yields its
 * isSuccessful flag, any error yields Boolean.FALSE, and completion does nothing. TradeProvider
 * subscribes it to the balance fetch for the demo funds callback. A null callback drops every
 * event.
 */
package trade.provider;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.user.mine.view.DemoFundsActivity$DemoFundsCallBack;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public final class SuccessCallbackObserver implements Observer {
    public final CallBack callback;

    public SuccessCallbackObserver(DemoFundsActivity$DemoFundsCallBack callBack) {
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
            callBack.complete(Boolean.FALSE);
        }
    }

    @Override
    public final void onNext(Object obj) {
        BaseInfo baseInfo = (BaseInfo) obj;
        CallBack callBack = this.callback;
        if (callBack != null) {
            // Only the success flag reaches the callback; the response value and errCode are
            // discarded.
            callBack.complete(Boolean.valueOf(baseInfo.isSuccessful()));
        }
    }
}
