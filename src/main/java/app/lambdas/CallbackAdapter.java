/*
 * SingleObserver whose handling depends on kind. Kind 0 posts the BalanceInfo held in target on
 * the default EventBus once the Single succeeds, ignoring the Long result and any error. Every
 * other kind treats target as a nullable CallBack and answers it with mock trade info. onSubscribe
 * does nothing with the Disposable.
 */
package app.lambdas;



import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.BalanceInfo;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.model.MockTradeInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;


/**
 * Observer of a Single's result; kind decides what target holds (the other version's roles are in
 * CallbackAdapterOtherCases.java, not built).
 */
public final class CallbackAdapter implements SingleObserver {
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void reportError(Throwable error) {
    }

    private final void attachDisposable(Disposable disposable) {
    }

    private final void detachDisposable(Disposable disposable) {
    }

    @Override
    public void onError(Throwable error) {
        // For the CallBack kind, a failure still completes the callback, using the mock trade info
        // currently stored on the shared TradeDataManager, so the caller is answered on both
        // paths; a null callback makes this a no-op.
        switch (this.kind) {
            case 0:
                return;
            default:
                CallBack callBack = (CallBack) this.target;
                if (callBack != null) {
                    callBack.complete(TradeDataManager.Companion.shareManager().getMockTradeInfo());
                    return;
                }
                return;
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                Long l = (Long) result;
                EventBus.getDefault().post((BalanceInfo) this.target);
                return;
            default:
                BaseInfo baseInfo = (BaseInfo) result;
                CallBack callBack2 = (CallBack) this.target;
                MockTradeInfo mockTradeInfo = (MockTradeInfo) baseInfo.getValue();
                // Only a successful response carrying non-null info that passes isValidInfo is
                // stored and handed on. Any other outcome sets the manager's stored info to null
                // and completes the callback with null, so a failed fetch replaces earlier info
                // rather than leaving it in place.
                if (baseInfo.isSuccessful() && mockTradeInfo != null && mockTradeInfo.isValidInfo()) {
                    TradeDataManager.Companion.shareManager().setMockTradeInfo(mockTradeInfo);
                    if (callBack2 != null) {
                        callBack2.complete(mockTradeInfo);
                        return;
                    }
                    return;
                }
                TradeDataManager.Companion.shareManager().setMockTradeInfo(null);
                if (callBack2 != null) {
                    callBack2.complete(null);
                    return;
                }
                return;
        }
    }

}
