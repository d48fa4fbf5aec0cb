/*
 * Adapts integer-selected behaviour to a Kotlin single-argument function: the kind fixed at
 * construction picks what invoke does with its argument, and most kinds just return Unit.
 */
package com.zalnotix.module.trade.position.presenter;



import analytics.AdjustTrackingInfo;

import kotlin.jvm.functions.Function1;



import repository.AccountRepository;


import kotlin.Unit;

public final class PresenterCallbackFunction1 implements Function1 {
    public final int kind;

    public PresenterCallbackFunction1(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 4:
                // Kind 4 expects a String campaign, stores it in the shared AdjustTrackingInfo
                // field and then persists it through AccountRepository.
                String campaign = (String) obj;
                AdjustTrackingInfo.campaign = campaign;
                AccountRepository.saveCampaign(campaign);
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 11:
                // Kind 11 expects a Character and answers a Boolean by matching T in either case:
                // 'T' or 't' gives true, 'x' gives false.
                char charValue = ((Character) obj).charValue();
                return Boolean.valueOf(charValue == 'T' || charValue == 't');
            default:
                return Unit.INSTANCE;
        }
    }
}
