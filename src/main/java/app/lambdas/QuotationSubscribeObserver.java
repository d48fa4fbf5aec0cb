/*
 * Second stage after OrderSymbolObserver: once the quotation request succeeds it converts the
 * saved statistics into order details, upserts them into the trade data manager and posts an
 * OrderEvent, then sends a socket quotation message for the earlier quoted symbols plus any
 * related symbols not among them. A failed response or a null value leaves everything unchanged.
 */
package app.lambdas;

import android.text.TextUtils;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.socket.WebSocketManager;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderStatisticsInfo;

import java.util.Arrays;
import java.util.HashSet;

import trade.event.OrderEvent;

/** Observer that stores the order and subscribes to quotations of its related symbols. */
public final class QuotationSubscribeObserver implements io.reactivex.Observer {
    public final OrderSymbolObserver request;
    public final HashSet symbols;

    public QuotationSubscribeObserver(final OrderSymbolObserver request, final HashSet symbols) {
        this.request = request;
        this.symbols = symbols;
    }

    @Override public final void onComplete() {}
    @Override public final void onError(final Throwable e) {}
    @Override public final void onSubscribe(final io.reactivex.disposables.Disposable d) {}

    @Override
    public final void onNext(final Object result) {
        final BaseInfo response = (BaseInfo) result;
        final OrderSymbolObserver outer = request;
        final OrderStatisticsInfo statistics = outer.statistics;

        if (response.isSuccessful() && response.getValue() != null) {
            final String quotationSymbols = outer.quotationSymbols;
            // The saved pending flag decides the conversion; a null result skips the store and the
            // event, but the quotation message is still sent.
            final OrderDetailsInfo orderInfo = statistics.toOrderInfo(outer.pending);

            if (orderInfo != null) {
                final TradeDataManager manager = TradeDataManager.Companion.shareManager();
                manager.upsertOrder(orderInfo, true, false);
                org.greenrobot.eventbus.EventBus.getDefault().post(OrderEvent.fromStatisticsInfo(statistics));
            }

            final StringBuilder sb = new StringBuilder(quotationSymbols);
            for (final String sym : (HashSet<String>) symbols) {
                // Each related symbol not already in the comma-separated list is appended after a
                // comma; e.g. quoted "A,B" and related {B, C} give "A,B,C".
                if (!Arrays.asList(quotationSymbols.split(",")).contains(sym)) {
                    sb.append(",");
                    sb.append(sym);
                }
            }
            if (!TextUtils.isEmpty(sb)) {
                WebSocketManager.getInstance().sendQuotationMsg(sb.toString());
            }
        }
    }
}
