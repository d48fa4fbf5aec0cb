/*
 * Passes the first order of a successful, non-empty response to TradeOrderUtils2.cancelSlTpOrder;
 * every other callback is empty, so failed requests are dropped silently.
 */
package com.zalnotix.module.trade.trade.manager;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.trade.trade.utils.TradeOrderUtils2;

import io.reactivex.Observer;

import java.util.List;

public final class OrderUpdateSubscriber implements Observer {
  @Override
  public void onSubscribe(io.reactivex.disposables.Disposable s) {

  }

  @Override
  public void onNext(Object value) {
    BaseInfo o = (BaseInfo) value;
    if (o.isSuccessful() && o.getValue() != null && ((List<OrderInfo>) o.getValue()).size() > 0) {
      OrderInfo allInfo = ((List<OrderInfo>) o.getValue()).get(0);
      // A list whose first entry is null is skipped rather than passed on.
      if (allInfo != null) {
        TradeOrderUtils2.cancelSlTpOrder(allInfo);
      }
    }
  }

  @Override
  public void onError(Throwable e) {

  }

  @Override
  public void onComplete() {

  }
}
