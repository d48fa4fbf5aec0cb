package com.zalnotix.module.trade.trade.view;

import android.os.Handler;

import org.greenrobot.eventbus.EventBus;
import delayed.DelayedTask;
import event.OrderChangedEvent;

import callback.Action;

public final class OrderRemoveAction implements Action {
    public final OrderAdapter adapter;
    public final int position;

    public OrderRemoveAction(OrderAdapter orderAdapter, int i) {
        this.adapter = orderAdapter;
        this.position = i;
    }

    @Override
    public Object invoke() {
        OrderAdapter orderAdapter = this.adapter;
        int i = this.position;
        try {
            // If removal throws, e.g. an out-of-range position, an OrderChangedEvent is posted
            // instead and no delayed task is scheduled.
            orderAdapter.getData().remove(i);
            orderAdapter.notifyItemRemoved(i);
            // Runs 320 ms later on the calling thread's looper.
            new Handler().postDelayed(new DelayedTask(1), 320);
        } catch (Exception unused) {
            EventBus.getDefault().post(new OrderChangedEvent());
        }
        return kotlin.Unit.INSTANCE;
    }
}
