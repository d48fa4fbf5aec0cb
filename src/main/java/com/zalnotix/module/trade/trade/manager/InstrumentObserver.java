/*
 * After an instrument query succeeds with at least one result, stores the first instrument in the
 * shared TradeDataManager. It then requests quotations for the symbols related to the stored
 * symbol. That request runs on the io scheduler and its result goes to a
 * QuotationSubscribeObserver, which receives this instance and the symbol set.
 */
package com.zalnotix.module.trade.trade.manager;

import io.reactivex.Observer;

import com.zalnotix.module.base.models.BaseInfo;
import app.util.StringUtils;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderStatisticsInfo;
import com.zalnotix.module.trade.TradeApi;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;

public final class InstrumentObserver implements Observer<BaseInfo<List<InstrumentInfo>>> {

    public final String symbol;
    /**
     * This field and the two below are not read within this class; they reach
     * QuotationSubscribeObserver through the instance passed to it.
     */
    public final OrderStatisticsInfo statisticsInfo;
    public final boolean isRefresh;
    public final String orderId;

    public InstrumentObserver(String symbol, OrderStatisticsInfo statisticsInfo, boolean isRefresh, String orderId) {
        this.symbol = symbol;
        this.statisticsInfo = statisticsInfo;
        this.isRefresh = isRefresh;
        this.orderId = orderId;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseInfo<List<InstrumentInfo>> infoBaseInfo) {
        if (infoBaseInfo.isSuccessful() && infoBaseInfo.getValue() != null  && infoBaseInfo.getValue().size() > 0){
            // Only the first list element is stored, and this happens before related symbols are
            // looked up.
            TradeDataManager.Companion.shareManager().putInstrument(infoBaseInfo.getValue().get(0));
            HashSet<String> set = TradeDataManager.Companion.shareManager().getRelatedSymbols(symbol);
            // The related symbols are joined into one string for a single quotation request, and
            // the same set goes to the observer.
            TradeApi.fetchQuotation(StringUtils.join(set)).subscribeOn(Schedulers.io()).subscribe(new QuotationSubscribeObserver(this, set));
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
