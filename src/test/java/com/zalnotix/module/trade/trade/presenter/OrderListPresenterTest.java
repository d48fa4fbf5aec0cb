package com.zalnotix.module.trade.trade.presenter;

import static org.junit.Assert.assertEquals;

import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import notice.PositionsView;
import order.OrderStatus;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import trade.event.OrderEvent;

/** The positions list refreshes on order events; one this app made itself (its id in pendingList) is skipped once. */
@RunWith(RobolectricTestRunner.class)
public class OrderListPresenterTest {

    @Test
    public void aPendingIdIsSkippedOnceThenRefreshes() {
        List<String> calls = new ArrayList<>();
        PositionsView view = (PositionsView) Proxy.newProxyInstance(PositionsView.class.getClassLoader(), new Class<?>[]{PositionsView.class},
                (proxy, method, args) -> calls.add(method.getName()) ? null : null);
        OrderListPresenter presenter = new OrderListPresenter();
        presenter.onAttachMvpView(view);
        presenter.bindStatus(OrderStatus.EXECUTED);
        calls.clear();
        try {
            // the quick close just made by this app: its close event is already shown
            TradeDataManager.Companion.shareManager().pendingList.add("o-7");
            OrderEvent.postClose("o-7", "EURUSD");
            assertEquals(new ArrayList<>(), calls);
            // the position's next change (the lots left) reaches the list
            OrderEvent.postUpdate("o-7", "EURUSD", OrderStatus.EXECUTED);
            assertEquals(List.of("refreshOrderList"), calls);
        } finally {
            TradeDataManager.Companion.shareManager().pendingList.clear();
            presenter.onDetachMvpView();
        }
    }
}
