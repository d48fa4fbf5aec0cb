/*
 * Adapts an RxJava item to one of two presenter entry points: kind 0 passes a computed entity from
 * a price push to the view, and every other kind treats the item as a timer tick.
 */
package com.zalnotix.module.trade.market.presenter;

import com.github.jalvitra.klinechart.KLineEntity;

import io.reactivex.functions.Consumer;

public final class ChartEventConsumer implements Consumer<Object> {
    // 0: 推送的K线回调, 其他: 定时器回调
    public final int kind;
    public final BaseChartPresenter presenter;

    public ChartEventConsumer(BaseChartPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(java.lang.Object o) {
        // The cast must match the source: push emits a KLineEntity, and interval emits a Long.
        switch (this.kind) {
            case 0:
                BaseChartPresenter.callDispatchPushedEntity(this.presenter, (KLineEntity) o);
                return;
            default:
                BaseChartPresenter.callOnTimeMoreKlineTick(this.presenter, (java.lang.Long) o);
                return;
        }
    }
}
