/*
 * After an instrument query succeeds, caches the first returned instrument in the shared
 * TradeDataManager and then starts loading the price symbols that TradeDataManager relates to the
 * stored symbol. The loaded symbols go to SymbolSubscriber together with this observer and the
 * symbol set, so the constructor values (symbol, statistics, flag, extra) reach that step. Failed,
 * null or empty results, errors and completion do nothing.
 */
package com.zalnotix.module.trade.trade.manager;

import io.reactivex.Observer;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.utils.EmailParser;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderStatisticsInfo;
import com.zalnotix.module.trade.trade.utils.InstrumentUtils;

import java.util.HashSet;
import java.util.List;

public final class InstrumentLoadObserver implements Observer<BaseInfo<List<InstrumentInfo>>> {
    public final String symbol;
    public final String extra;
    public final OrderStatisticsInfo statisticsInfo;
    public final boolean flag;

    public InstrumentLoadObserver(String symbol,
                                  OrderStatisticsInfo statisticsInfo,
                                  boolean flag, String extra) {
        this.symbol = symbol;
        this.statisticsInfo = statisticsInfo;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public final void onSubscribe(final io.reactivex.disposables.Disposable d) {

    }

    @Override
    public final void onNext(final BaseInfo<List<InstrumentInfo>> baseInfo) {
        if (baseInfo.isSuccessful() && baseInfo.getValue() != null && baseInfo.getValue().size() > 0){
            // The instrument is added before the price symbols are looked up, so the lookup runs
            // on a manager that already holds it.
            TradeDataManager.Companion.shareManager().addInstrument(baseInfo.getValue().get(0));
            HashSet<String> priceSymbolList = TradeDataManager.Companion.shareManager().getPriceSymbols(symbol);
            InstrumentUtils.loadSymbols(EmailParser.joinSymbols(priceSymbolList))
                    .subscribeOn(jh.a_2.b)
                    .subscribe(new SymbolSubscriber(this, priceSymbolList));
        }
    }

    @Override
    public final void onError(final Throwable t) {

    }

    @Override
    public final void onComplete() {

    }
}
