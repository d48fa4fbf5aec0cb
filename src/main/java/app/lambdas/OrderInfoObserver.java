/*
 * Observer that takes the first OrderInfo from a successful, non-empty BaseInfo list and passes it
 * to OrderUtils.cancelSlTpOrder; completion and errors are ignored.
 */
package app.lambdas;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import java.util.List;

import app.picker.OrderUtils;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public final class OrderInfoObserver implements Observer {
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object value) {
        BaseInfo baseInfo = (BaseInfo) value;
        // The conditions are checked in order, so the List cast and get(0) run only on a non-null
        // list with at least one element; entries after the first are ignored.
        if (baseInfo.isSuccessful() && baseInfo.getValue() != null && ((List) baseInfo.getValue()).size() > 0) {
            OrderInfo orderInfo = (OrderInfo) ((List) baseInfo.getValue()).get(0);
            if (orderInfo != null) {
                OrderUtils.cancelSlTpOrder(orderInfo);
            }
        }
    }
}
