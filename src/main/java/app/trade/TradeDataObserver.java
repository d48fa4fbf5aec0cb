/*
 * Finishes two kinds of request, chosen by kind. Kind 0 ends the quotation fetch started for a
 * list of orders: on a value or an error it stores that list in TradeDataManager and posts an
 * OrderEvent, ignoring the payload. Other kinds report an account request to an
 * OpenAccountCallBack, calling complete once per value or error.
 */
package app.trade;

import org.greenrobot.eventbus.EventBus;
import factory.BaseInfoFactory;
import app.ui.callbacks.OpenAccountCallBack;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

import trade.event.OrderEvent;

import java.util.List;

public final class TradeDataObserver implements Observer {
    public final int kind;
    public final Object target;

    public TradeDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void release() {
    }

    private final void handleDisposable(Disposable disposable) {
    }

    private final void trackDisposable(Disposable disposable) {
    }

    private final void clearState() {
    }

    @Override // io.reactivex.Observer
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                break;
        }
    }

    @Override // io.reactivex.Observer
    public final void onError(Throwable error) {
        switch (this.kind) {
            case 0:
                // The list is stored even on error, so screens waiting for OrderEvent still get
                // the order list, only without fresh quotations.
                TradeDataManager.Companion.shareManager().setOrders((List) this.target);
                EventBus.getDefault().post(new OrderEvent());
                break;
            default:
                OpenAccountCallBack callBack = (OpenAccountCallBack) this.target;
                // The failure result carries the message ThrowableMessages derives from the error;
                // for a rejected onNext that is the server message wrapped in a Throwable.
                BaseInfo failure = BaseInfoFactory.create(false);
                failure.setMessage(ThrowableMessages.getMessage(error));
                callBack.complete(failure);
                break;
        }
    }

    @Override // io.reactivex.Observer
    public final void onNext(Object payload) {
        switch (this.kind) {
            case 0:
                BaseInfo baseInfo = (BaseInfo) payload;
                TradeDataManager.Companion.shareManager().setOrders((List) this.target);
                EventBus.getDefault().post(new OrderEvent());
                break;
            default:
                BaseInfo response = (BaseInfo) payload;
                // Only the success flag is set on the reply; the response value itself is not
                // passed on.
                BaseInfo result = new BaseInfo<>();
                if (response.isSuccessful() && response.getValue() != null) {
                    result.setSuccessful(true);
                    ((OpenAccountCallBack) this.target).complete(result);
                } else {
                    // An unsuccessful or empty response is routed through onError, so both failure
                    // paths give the callback the same kind of result.
                    onError(new Throwable(response.getMessage()));
                }
                break;
        }
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            case 0:
                break;
        }
    }
}
