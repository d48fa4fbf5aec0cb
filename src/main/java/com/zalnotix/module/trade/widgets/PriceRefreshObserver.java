/*
 * On each emitted item, adjusts the price view by its current difference, passing flag through
 * unchanged. Errors and completion do nothing.
 */
package com.zalnotix.module.trade.widgets;

// 持续刷新价格
public final class PriceRefreshObserver extends io.reactivex.observers.c_2 {

    public final ZalnotixPriceView priceView;
    public final boolean flag;

    public PriceRefreshObserver(ZalnotixPriceView priceView, boolean flag) {
        this.priceView = priceView;
        this.flag = flag;
    }

    /**
     * The emitted value is ignored, and difference is read again on every tick.
     */
    @Override
    public final void onNext(Object value) {
        priceView.adjustPrice(priceView.difference, flag);
    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onComplete() {

    }
}
