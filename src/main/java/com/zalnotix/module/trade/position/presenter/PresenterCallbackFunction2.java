/*
 * Two-argument Kotlin function whose behaviour is picked by an integer kind: one kind records an
 * open-account analytics event, two react to web-bridge calls by storing a customer-service code
 * or posting an app-rating event, and one increments an Integer.
 */
package com.zalnotix.module.trade.position.presenter;

import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.module.core.event.AppRatingEvent;
import com.zalnotix.module.core.web.WebFragment;

import analytics.EventTracker;

import app.util.KeyValueStore;

import kotlin.jvm.functions.Function2;


import kotlin.Unit;

/**
 * The kind chosen at construction selects the branch: kinds 1 to 4 have their own cases (kinds 0
 * and 5 and the default fold: PresenterCallbackFunction2OtherCases.java).
 */
public final class PresenterCallbackFunction2 implements Function2 {
    public final int kind;

    public PresenterCallbackFunction2(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 1:
                // Both arguments are cast to String and become the first two event fields, with
                // fixed link and openAccount labels after them.
                EventTracker.trackEvent((String) obj, (String) obj2, "link", "openAccount");
                return Unit.INSTANCE;
            case 2:
                String code = (String) obj;
                ResultCallBack resultCallBack = (ResultCallBack) obj2;
                int defaultCode = WebFragment.DEFAULT_CODE;
                TrackLog.d("webView", "setCustomerServiceCode->" + code);
                // The literal string undefined, in any letter case, is dropped so it is never
                // stored as the bind code.
                if ("undefined".equalsIgnoreCase(code)) {
                    return Unit.INSTANCE;
                }
                KeyValueStore.putString("cs_bind_code", code);
                return Unit.INSTANCE;
            case 3:
                String operationId = (String) obj;
                ResultCallBack resultCallBack2 = (ResultCallBack) obj2;
                int defaultCode2 = WebFragment.DEFAULT_CODE;
                TrackLog.d("webView", "reportSubscribed->" + operationId);
                // The operation id is only logged; posting the rating event does not depend on its
                // value.
                AppRatingEvent.Companion.post();
                return Unit.INSTANCE;
            case 4:
                // Kind 4 ignores the second argument, so an Integer 5 yields 6.
                int intValue = ((Integer) obj).intValue();
                return Integer.valueOf(intValue + 1);
        }
        // Any kind without a case here falls out of the switch and returns null rather than Unit.
        return null;
    }
}
