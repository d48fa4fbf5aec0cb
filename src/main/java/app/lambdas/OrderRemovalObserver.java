/*
 * Serves two roles depending on the constructor used. With a Constructor it acts as a Gson
 * ObjectConstructor, building instances through a no-argument constructor. With an OrderInfo2 it
 * acts as a SingleObserver: once the Single succeeds, it removes that order from the shared
 * TradeDataManager and follows up by order type. Each method casts target to its own role's type,
 * so calling the other role's method throws ClassCastException.
 */
package app.lambdas;

import android.text.TextUtils;

import com.google.gson.internal.ObjectConstructor;
import mvp.RxSchedulers;
import com.zalnotix.module.core.utils.LocalPushUtils;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.OrderStatisticsInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import app.order.OrderInfo2;
import app.trade.TradeOrderRepository;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import trade.event.OrderEvent;

/**
 * target is a Constructor or an OrderInfo2, depending on the constructor; each method assumes its
 * own type (the ResultHolder role is in OrderRemovalObserverOtherCases.java, not built).
 */
public final class OrderRemovalObserver implements SingleObserver, ObjectConstructor {
    public final Object target;

    public OrderRemovalObserver(Object target) {
        this.target = target;
    }

    @Override
    public Object construct() {
        Constructor constructor = (Constructor) this.target;
        try {
            // newInstance(null) passes no arguments, so this works only for a no-arg constructor.
            // For an InvocationTargetException, the exception thrown inside the constructor
            // becomes the cause of the RuntimeException. An IllegalAccessException becomes an
            // AssertionError.
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e2) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e2.getTargetException());
        } catch (IllegalAccessException e3) {
            throw new AssertionError(e3);
        }
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    public OrderRemovalObserver(TradeSocketHandler tradeSocketHandler, OrderInfo2 orderInfo2) {
        this.target = orderInfo2;
    }

    @Override
    public void onSuccess(Object payload) {
        Long l = (Long) payload;
        TradeDataManager manager = TradeDataManager.Companion.shareManager();
        OrderInfo2 orderInfo = (OrderInfo2) this.target;
        // Follow-up work runs only when removeOrder returns true, so an id the manager did not
        // remove produces no event and no query. The removal is posted as an OrderEvent built from
        // statistics info that carries the removed order.
        if (manager.removeOrder(orderInfo.getOrderId())) {
            OrderStatisticsInfo orderStatisticsInfo = new OrderStatisticsInfo();
            orderStatisticsInfo.setRemoveOrderInfo(orderInfo);
            EventBus.getDefault().post(OrderEvent.fromStatisticsInfo(orderStatisticsInfo));
            if ("CLOSE".equalsIgnoreCase(orderInfo.getType())) {
                String orderId = orderInfo.getOrderId();
                // A CLOSE order is queried again only when its id is non-empty and LocalPushUtils
                // does not already contain it; the results go to CloseTradeObserver on the Android
                // main thread.
                if (!TextUtils.isEmpty(orderId) && !LocalPushUtils.Companion.isContainCurrentOrder(orderId)) {
                    TradeOrderRepository.queryOrders(orderId).observeOn(AndroidSchedulers.mainThread()).subscribe(new CloseTradeObserver());
                    return;
                }
            } else if ("CANCEL".equalsIgnoreCase(orderInfo.getType())) {
                String orderId = orderInfo.getOrderId();
                // A CANCEL order is queried without the emptiness check, with threading applied by
                // RxSchedulers.applySchedulers, and CancelOrderObserver is given the id; any other
                // type stops after the event.
                RxSchedulers.applySchedulers(TradeOrderRepository.queryOrders(orderId)).subscribe(new CancelOrderObserver(orderId));
            }
        }
    }
}
