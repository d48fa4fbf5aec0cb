/*
 * On a successful, non-empty instrument response, stores the first instrument in the shared
 * TradeDataManager, then requests quotations for the symbols related to this subscriber's symbol.
 * The reply goes to a QuotationSubscriber that receives this object and the symbol set, so the
 * public fields set in the constructor are reachable from it. Errors and completion are ignored.
 */
package com.zalnotix.module.trade.trade.manager;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.utils.ParamUtils;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderStatisticsInfo;
import com.zalnotix.module.trade.trade.utils.TradeRepository;

import io.reactivex.Observer;

import java.util.HashSet;
import java.util.List;

public final class InstrumentUpdateSubscriber implements Observer {

  public final String symbol;

  public final OrderStatisticsInfo statisticsInfo;

  public final boolean removeFlag;

  public final String tag;

  public InstrumentUpdateSubscriber(String symbol, OrderStatisticsInfo statisticsInfo, boolean removeFlag, String tag) {
    this.symbol = symbol;
    this.statisticsInfo = statisticsInfo;
    this.removeFlag = removeFlag;
    this.tag = tag;
  }

  @Override
  public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
  }

  @Override
  public void onNext(Object value) {
    BaseInfo baseInfo = (BaseInfo) value;
    if (baseInfo.isSuccessful()
        && baseInfo.getValue() != null
        && ((List<InstrumentInfo>) baseInfo.getValue()).size() > 0) {
      TradeDataManager.Companion companion = TradeDataManager.Companion;
      // Only the first instrument in the list is stored, even if the response holds several.
      companion.shareManager().addInstrument((InstrumentInfo) ((List) baseInfo.getValue()).get(0));

      HashSet<String> symbolCodes = companion.shareManager().getRelatedSymbols(symbol);
      // The related symbols are joined into one string so that a single fetch covers all of them.
      String protos = ParamUtils.joinToString(symbolCodes);

      // The fetch is subscribed on the pg.a_2.b scheduler, and the subscription is not kept, so it
      // cannot be disposed from here.
      TradeRepository.fetchQuotation(protos)
          .subscribeOn(pg.a_2.b)
          .subscribe(new QuotationSubscriber(this, symbolCodes));
    }
  }

  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onComplete() {
  }
}
