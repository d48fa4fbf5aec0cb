/*
 * Answers a Long predicate from the view's live press state and ignores the tested value: a true
 * flag reads plusPressed, a false flag reads minusPressed.
 */
package com.zalnotix.module.trade.widgets;

import functions.Predicate;

public final class LotPointPredicate implements Predicate<Long> {
    public final ZalnotixLotPointView2 view;
    public final boolean flag;


    public LotPointPredicate(ZalnotixLotPointView2 view, boolean flag) {
        this.view = view;
        this.flag = flag;
    }

    @Override
    public boolean test(Long t) {
        return flag ? view.plusPressed : view.minusPressed;
    }
}
