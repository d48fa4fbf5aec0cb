package app.lambdas;

import com.zalnotix.module.trade.alert.model.AlertInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Returns alerts for symbol whose rate is "ONCE" and whose exId equals, ignoring case, exchange.
 * Null when symbol has no alert list, empty when none match.
 */
public final class OnceAlertFilter implements Function0 {
    public final TradeDataManager manager;
    public final String symbol;
    public final String exchange;

    public OnceAlertFilter(TradeDataManager manager, String symbol, String exchange) {
        this.manager = manager;
        this.symbol = symbol;
        this.exchange = exchange;
    }

    @Override
    public final Object invoke() {
        List<AlertInfo> list = (List<AlertInfo>) this.manager.getAlertsBySymbol().get(this.symbol);
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            for (AlertInfo alertInfo : list) {
                String exId = alertInfo.getExId();
                // Rate compared ignoring case; a null rate never matches.
                if (kotlin.text.StringsKt.equals(this.exchange, exId, true) && "ONCE".equalsIgnoreCase(alertInfo.getRate())) {
                    arrayList.add(alertInfo);
                }
            }
            return arrayList;
        }
        return null;
    }
}
