/*
 * Adapts IndexInfoPresenter.handleResult to a Kotlin Function1 by capturing key, presenter and
 * position; invoke casts its argument to BaseInfo, so any other type throws ClassCastException.
 */
package com.zalnotix.module.trade.trade.presenter;

import com.zalnotix.module.base.models.BaseInfo;

import kotlin.jvm.functions.Function1;

public final class IndexInfoInvoker implements Function1 {
    public final String key;
    public final IndexInfoPresenter presenter;
    public final int position;
    
    public IndexInfoInvoker(String key, IndexInfoPresenter presenter, int position) {
        this.key = key;
        this.presenter = presenter;
        this.position = position;
    }
    
    @Override
    public final Object invoke(Object it) {
        return IndexInfoPresenter.handleResult(key, presenter, position, (BaseInfo) it);
    }
}
