/*
 * Forwards one RxJava result into a CallBack, and type chooses how. Type 0 passes the emitted
 * Boolean and reports an error as FALSE. Any other type passes the emitted BaseInfo and reports an
 * error as null. onComplete does nothing, so a stream that completes without a value never
 * completes the callback.
 */
package trade.provider;

import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.CallBack;

import io.reactivex.observers.DisposableObserver;

public final class CallbackObserver extends DisposableObserver {
    public final int type;
    public final CallBack callback;

    @Override
    public final void onComplete() {
        switch (this.type) {
        }
    }

    @Override
    public final void onError(Throwable error) {
        switch (this.type) {
            case 0:
                this.callback.complete(Boolean.FALSE);
                return;
            default:
                this.callback.complete(null);
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.type) {
            case 0:
                // A value of any other class throws ClassCastException here, before the callback
                // is reached.
                Boolean bool = (Boolean) obj;
                this.callback.complete(bool);
                return;
            default:
                BaseInfo baseInfo = (BaseInfo) obj;
                this.callback.complete(baseInfo);
                return;
        }
    }

    public CallbackObserver(CallBack callBack, int type) {
        this.type = type;
        this.callback = callBack;
    }

    private final void onPrepare() {
    }

    private final void onRelease() {
    }
}
