/*
 * After a successful update response, writes a new rate into every stored monitor of one symbol
 * whose id is in a given list. Symbol, rate and ids are fixed at construction and cast back to
 * their types on each call.
 */
package app.picker;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.alert.model.MonitorInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class MonitorRateUpdateTask implements Consumer {

    // The fields hold a symbol, rate and monitor ids (the scheduler role is in
    // MonitorRateUpdateTaskOtherCases.java).

    public final Object symbol;
    public final Object rate;
    public final Object ids;

    @Override // functions.Consumer
    public void accept(Object value) {
        String symbol = (String) this.symbol;
        ArrayList ids = (ArrayList) this.ids;
        String rate = (String) this.rate;
        // Failed responses leave all monitors untouched; an empty id list or a symbol with no
        // stored list also changes nothing.
        if (((BaseInfo) value).isSuccessful()) {
            TradeDataManager manager = TradeDataManager.Companion.shareManager();
            if (!ids.isEmpty()) {
                Iterable monitors = (List) manager.getMonitorsBySymbol().get(symbol);
                if (monitors != null) {
                    for (MonitorInfo info : (Iterable<MonitorInfo>) monitors) {
                        // Matching uses the list's contains, so duplicate ids cause no harm and
                        // unlisted monitors keep their old rate.
                        if (ids.contains(info.getId())) {
                            info.setRate(rate);
                        }
                    }
                }
            }
        }
    }

    /**
     * The fields are typed Object, so the casts in accept depend on this constructor, the only
     * one, supplying a String, String and ArrayList.
     */
    public MonitorRateUpdateTask(String symbol, String rate, ArrayList ids) {
        this.symbol = symbol;
        this.ids = ids;
        this.rate = rate;
    }
}
