/*
 * First stage of a two-step chain for an order whose symbol is not yet quoted: on a successful,
 * non-empty response it stores the first instrument in the shared trade data manager, then
 * requests quotations for that symbol's related symbols on the io scheduler. The order statistics,
 * pending flag and earlier quoted symbols given to the constructor are read by
 * QuotationSubscribeObserver in the second step.
 */
package app.lambdas;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderStatisticsInfo;

import app.picker.TradeRequests;
import app.util.StringUtils;

import java.util.HashSet;
import java.util.List;

/** Observer that stores the fetched instrument of an order symbol and then fetches quotations for related symbols. */
public final class OrderSymbolObserver implements io.reactivex.Observer {
    public final String symbol;
    public final OrderStatisticsInfo statistics;
    public final boolean pending;
    public final String quotationSymbols;

    public OrderSymbolObserver(final String symbol, final OrderStatisticsInfo statistics,
                                final boolean pending, final String quotationSymbols) {
        this.symbol = symbol;
        this.statistics = statistics;
        this.pending = pending;
        this.quotationSymbols = quotationSymbols;
    }

    @Override public final void onComplete() {}
    @Override public final void onError(final Throwable e) {}
    @Override public final void onSubscribe(final io.reactivex.disposables.Disposable d) {}

    @Override
    public final void onNext(final Object result) {
        final BaseInfo response = (BaseInfo) result;
        if (!response.isSuccessful() || response.getValue() == null) return;
        // An empty instrument list ends the chain: no instrument is stored, no quotation is
        // requested and the order never reaches the manager through this path.
        if (((List) response.getValue()).size() <= 0) return;

        final TradeDataManager mgr = TradeDataManager.Companion.shareManager();
        mgr.putInstrumentInfo((InstrumentInfo) ((List) response.getValue()).get(0));

        // The related set is sent both joined, as the request argument, and as the set itself, so
        // the next stage can add those still missing from the quoted list.
        final HashSet relatedSymbolsSet = TradeDataManager.Companion.shareManager().getRelatedSymbols(symbol);
        TradeRequests.fetchQuotations(StringUtils.join(relatedSymbolsSet))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new QuotationSubscribeObserver(this, relatedSymbolsSet));
    }
}
