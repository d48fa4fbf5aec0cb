/*
 * Receives instrument details and stores the first entry in the shared trade data manager. It then
 * requests quotations for every symbol related to the constructor's symbol and passes the result
 * to an OrderUpdateObserver. That observer receives this instance along with the symbol set, so
 * the statistics, market and refresh flag held here travel with it.
 */
package com.zalnotix.module.trade.trade.manager;

import io.reactivex.Observer;

import com.zalnotix.module.base.models.BaseInfo;
import app.util.StringUtils;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderStatisticsInfo;
import com.zalnotix.module.trade.trade.utils.TradeAlertUtils;

import java.util.HashSet;
import java.util.List;

// 品种信息观察者 - 处理品种信息更新
public final class InstrumentInfoObserver implements Observer<BaseInfo<List<InstrumentInfo>>> {
    public final OrderStatisticsInfo statistics;
    public final String market;
    public final boolean needsRefresh;
    public final String symbol;

    public InstrumentInfoObserver(String symbol, OrderStatisticsInfo statistics, boolean needsRefresh, String market) {
        this.symbol = symbol;
        this.statistics = statistics;
        this.needsRefresh = needsRefresh;
        this.market = market;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    @Override
    public void onNext(BaseInfo<List<InstrumentInfo>> infoBaseInfo) {
        if (infoBaseInfo.isSuccessful() && infoBaseInfo.getValue() != null && infoBaseInfo.getValue().size() > 0) {
            TradeDataManager.Companion companion = TradeDataManager.Companion;
            // Only the first instrument in the list is stored; any further entries are ignored.
            companion.shareManager().putInstrumentInfo(infoBaseInfo.getValue().get(0));

            HashSet<String> symbols = companion.shareManager().getRelatedSymbols(symbol);
            // The related symbols are joined into one string, so a single quotation request covers
            // all of them.
            TradeAlertUtils.getQuotationList(StringUtils.join(symbols))
                    .subscribeOn(lh.a_2.b)
                    .subscribe(new OrderUpdateObserver(this, symbols));
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
