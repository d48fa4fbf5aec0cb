package app.picker;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.alert.model.MonitorInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import scheduling.EventScheduler;
import sync.LockGuard;
import transport.RequestParams;
import transport.TransportEvent;

public final class MonitorRateUpdateTask implements Consumer, LockGuard.ListenerCallback {

    // The fields hold either a scheduler, its params and event, or a symbol, rate and monitor ids
    public MonitorRateUpdateTask(EventScheduler task, RequestParams params, TransportEvent event) {
        this.symbol = task;
        this.rate = params;
        this.ids = event;
    }

    public final Object symbol;
    public final Object rate;
    public final Object ids;

    /**
     * Only valid for objects built with the scheduler constructor; the other constructor's fields
     * fail these casts. The event is persisted before its params are scheduled.
     */
    @Override // sync.LockGuard.ListenerCallback
    public Object execute() {
        EventScheduler task = (EventScheduler) this.symbol;
        RequestParams params = (RequestParams) rate;
        TransportEvent event = (TransportEvent) ids;

        task.eventStore.persist(params, event);

        task.workScheduler.schedule(params, 1);
        return null;
    }

    @Override // functions.Consumer
    public void accept(Object obj) {
        // Only valid for the symbol, rate and ids constructor. On success, it sets the new rate on
        // every cached monitor for the symbol whose id is in ids. A failed response, empty ids or
        // no cached list leaves the cache untouched.
        String symbol = (String) this.symbol;
        ArrayList ids = (ArrayList) this.ids;
        String rate = (String) this.rate;
        if (((BaseInfo) obj).isSuccessful()) {
            TradeDataManager manager = TradeDataManager.Companion.shareManager();
            if (!ids.isEmpty()) {
                Iterable monitors = (List) manager.getMonitorsBySymbol().get(symbol);
                if (monitors != null) {
                    for (MonitorInfo info : (Iterable<MonitorInfo>) monitors) {
                        if (ids.contains(info.getId())) {
                            info.setRate(rate);
                        }
                    }
                }
            }
        }
    }

    public MonitorRateUpdateTask(String symbol, String rate, ArrayList ids) {
        this.symbol = symbol;
        this.ids = ids;
        this.rate = rate;
    }
}
