/*
 * Applies one price step to the view for each value the observed stream emits, passing flag
 * through unchanged; completion and errors end quietly.
 */
package com.zalnotix.module.trade.widgets;

import io.reactivex.observers.DisposableObserver;

public final class PriceObserver extends DisposableObserver<Integer> {
    public final ZalnotixPriceView priceView;
    public final boolean flag;


    public PriceObserver(ZalnotixPriceView priceView, boolean flag) {
        this.priceView = priceView;
        this.flag = flag;
    }

    @Override
    public void onComplete() {}

    /**
     * Errors are swallowed, so a failing source simply stops the stepping with no notice.
     */
    @Override
    public void onError(Throwable e) {}

    @Override
    public void onNext(Integer t) {
        // The emitted integer is unused, and priceStep is read anew on each emission.
        priceView.changePrice(priceView.priceStep, flag);
    }
}
