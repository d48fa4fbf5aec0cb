/*
 * Wraps a list as a two-argument predicate: for every caseId, invoke returns whether the target
 * list contains the first argument as an Integer, and the second argument is ignored.
 */
package com.zalnotix.module.trade.trade.view;



import java.util.List;

import kotlin.jvm.functions.Function2;


public final class TradingCallbackFunction implements Function2 {
    public final int caseId;
    public final Object target;

    public TradingCallbackFunction(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object owner = this.target;
        switch (this.caseId) {
            default:
                List pagerList = (List) owner;
                int intValue = ((Integer) first).intValue();
                // Boxing to Integer makes contains compare by equals, e.g. for a list holding 0
                // and 2, first 2 gives TRUE and first 1 gives FALSE.
                return Boolean.valueOf(pagerList.contains(Integer.valueOf(intValue)));
        }
    }
}
