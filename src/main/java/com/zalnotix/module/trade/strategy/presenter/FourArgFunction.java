/*
 * Wraps two different four-argument calls behind one Function4, chosen by a selector fixed at
 * construction. The stored target is passed through as the first argument.
 */
package com.zalnotix.module.trade.strategy.presenter;

import com.ixrerex.sdk.controller.IxrerexController;
import com.ixrerex.sdk.credentials.IxrerexCredential;
import com.ixrerex.sdk.scanpart.IxrerexScanPart;
import com.zalnotix.module.base.models.BaseInfo;

import functions.Function4;

import java.util.List;

import ixrerex.defaultui.Y;

public final class FourArgFunction implements Function4 {
    public final int selector;
    public final Object target;

    public FourArgFunction(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Selector 0 casts all four arguments to BaseInfo and combines them through the presenter.
        // Every other selector goes to Y.a, so target and the arguments must then match those
        // casts or a ClassCastException follows.
        switch (selector) {
            case 0:
                return StrategyDetailPresenter.combineData((StrategyDetailPresenter) target, (BaseInfo) obj, (BaseInfo) obj2, (BaseInfo) obj3, (BaseInfo) obj4);
            default:
                return Y.a((Y) target, (IxrerexController) obj, (List) obj2, (IxrerexCredential) obj3, (IxrerexScanPart) obj4);
        }
    }
}
