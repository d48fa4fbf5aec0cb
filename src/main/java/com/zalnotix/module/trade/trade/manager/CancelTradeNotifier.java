/*
 * An RxJava observer that turns a successful order response into a local push notification when
 * the first order in it was not cancelled by hand, as reported by notManualCancel. It builds a
 * localized title, the instrument's display name, a direction and quantity line and a cancel
 * reason, then passes them to LocalPushUtils with two symbols. Only onNext does work; errors and
 * completion are ignored, so a failed request shows nothing.
 */
package com.zalnotix.module.trade.trade.manager;

import android.content.Context;

import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.base.models.BaseInfo;
import app.util.NumberFormatter;
import com.zalnotix.module.base.utils.ParamUtils;
import com.zalnotix.module.core.utils.LocalPushUtils;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import io.reactivex.Observer;
import trading.OrderSide;

import java.util.List;

public final class CancelTradeNotifier implements Observer {

  public final String symbol;

  public CancelTradeNotifier(String symbol) {
    this.symbol = symbol;
  }

  @Override
  public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
  }

  @Override
  public void onNext(Object value) {
    // The cast assumes every emitted value is a BaseInfo; any other type throws ClassCastException
    // here.
    BaseInfo o = (BaseInfo) value;
    // Success, a non-null payload and a non-empty list are all required before index 0 is read,
    // and only that first order is considered.
    if (o.isSuccessful()
        && o.getValue() != null
        && !((List<OrderInfo>) o.getValue()).isEmpty()) {
      OrderInfo order = ((List<OrderInfo>) o.getValue()).get(0);
      if (order.notManualCancel()) {
        Context ctx = BaseApplication.instance;
        String title = ctx.getString(R.string.pending_order_cancelled);
        String instName = (String) TradeDataManager.Companion.shareManager()
            .getDisplayNameAndDescription(order.getInstrumentSymbol()).getFirst();
        // Any side other than BUY is shown with the sell label.
        String dir = order.getType() == OrderSide.BUY
            ? ctx.getString(R.string.all_buy)
            : ctx.getString(R.string.all_sell);
        // The line is the direction label, a space, the formatted quantity, a space and the lots
        // label.
        String desc =
            String.format("%s %s",
                dir,
                NumberFormatter.formatWithDefaults(order.getQuantity(), false)
                    + " "
                    + ctx.getString(R.string.lots));

        String reason = ParamUtils.formatLabel(ctx, ctx.getString(R.string.hint_revoke_reaseon))
            .concat(order.getReason());

        // Both the cancelled order's instrument symbol and the symbol given to the constructor are
        // passed on.
        LocalPushUtils.Companion.notManualCancel(
            ctx,
            title,
            instName,
            desc,
            reason,
            order.getInstrumentSymbol(),
            symbol);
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
