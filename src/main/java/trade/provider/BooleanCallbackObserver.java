/*
 * Adapts an Rx stream of Boolean values to a CallBack. Each emitted value is forwarded unchanged,
 * an error is reported as Boolean.FALSE, and completion does nothing. A null callback silently
 * drops every event.
 */
package trade.provider;

import com.zalnotix.app.splash.view.GuideActivity$GuideCallBack;
import com.zalnotix.module.core.model.CallBack;

public final class BooleanCallbackObserver extends io.reactivex.observers.DisposableObserver {
    public final CallBack callback;

    public BooleanCallbackObserver(GuideActivity$GuideCallBack callBack) {
        this.callback = callBack;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable error) {
        CallBack callback2 = this.callback;
        if (callback2 != null) {
            callback2.complete(Boolean.FALSE);
        }
    }

    @Override
    public final void onNext(Object obj) {
        // Any non-Boolean item fails this cast with ClassCastException.
        Boolean bool = (Boolean) obj;
        CallBack callback2 = this.callback;
        if (callback2 != null) {
            callback2.complete(bool);
        }
    }
}
