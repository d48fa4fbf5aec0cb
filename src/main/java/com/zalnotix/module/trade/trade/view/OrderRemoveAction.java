package com.zalnotix.module.trade.trade.view;

import org.greenrobot.eventbus.EventBus;
import trade.event.OrderEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OrderRemoveAction implements Function0<Unit> {
    public final OrderAdapter adapter;
    public final int position;

    public OrderRemoveAction(OrderAdapter orderAdapter, int position) {
        this.adapter = orderAdapter;
        this.position = position;
    }

    @Override
    public Unit invoke() {
        OrderAdapter orderAdapter = this.adapter;
        int position = this.position;
        try {
            // If removal throws, e.g. an out-of-range position, a blank OrderEvent is posted
            // instead, so the order lists reload (OrderListPresenter.pushOrder).
            orderAdapter.getData().remove(position);
            orderAdapter.notifyItemRemoved(position);
        } catch (Exception unused) {
            EventBus.getDefault().post(new OrderEvent());
        }
        return Unit.INSTANCE;
    }
}
