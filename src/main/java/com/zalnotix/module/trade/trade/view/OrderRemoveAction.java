package com.zalnotix.module.trade.trade.view;

import org.greenrobot.eventbus.EventBus;
import event.OrderChangedEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OrderRemoveAction implements Function0<Unit> {
    public final OrderAdapter adapter;
    public final int position;

    public OrderRemoveAction(OrderAdapter orderAdapter, int i) {
        this.adapter = orderAdapter;
        this.position = i;
    }

    @Override
    public Unit invoke() {
        OrderAdapter orderAdapter = this.adapter;
        int i = this.position;
        try {
            // If removal throws, e.g. an out-of-range position, an OrderChangedEvent is posted
            // instead.
            orderAdapter.getData().remove(i);
            orderAdapter.notifyItemRemoved(i);
        } catch (Exception unused) {
            EventBus.getDefault().post(new OrderChangedEvent());
        }
        return Unit.INSTANCE;
    }
}
