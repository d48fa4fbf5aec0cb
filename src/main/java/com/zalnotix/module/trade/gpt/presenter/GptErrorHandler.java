/*
 * Adapts an error callback to GptResultPresenter.mapLoadFinishError: invoke casts its argument to
 * Throwable and passes it along with the presenter, list and flag captured at construction,
 * returning that method's result unchanged.
 */
package com.zalnotix.module.trade.gpt.presenter;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GptErrorHandler implements Function1 {
    public final GptResultPresenter presenter;
    public final List items;
    public final boolean flag;

    public GptErrorHandler(GptResultPresenter presenter, List items, boolean forWrite) {
        this.presenter = presenter;
        this.items = items;
        this.flag = forWrite;
    }

    @Override
    public final Object invoke(Object object) {
        boolean flag = this.flag;
        Throwable error = (Throwable) object;
        return GptResultPresenter.mapLoadFinishError(this.presenter, this.items, flag, error);
    }
}
