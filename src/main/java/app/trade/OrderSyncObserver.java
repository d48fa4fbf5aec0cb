/*
 * Reacts to RxJava responses for two screens, chosen by kind. For kind 0 the target is a list of
 * orders and the value is an instrument list. The instruments go into the shared TradeDataManager,
 * then the orders are published with an OrderEvent. That happens either at once or after a
 * TradeDataObserver receives quotations for symbols still lacking one. For other kinds the target
 * is a SecuritySettingActivity whose items are refreshed once the request ends, whether it
 * succeeded or failed. Completion and subscription are ignored.
 */
package app.trade;

import org.greenrobot.eventbus.EventBus;
import app.picker.TradeRequests;
import app.util.StringUtils;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.user.setting.security.view.SecuritySettingActivity;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

import trade.event.OrderEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class OrderSyncObserver implements Observer {
    public final int kind;
    public final Object target;

    public OrderSyncObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // io.reactivex.Observer
    public final void onNext(Object value) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                BaseInfo baseInfo = (BaseInfo) value;
                // An unsuccessful response or a null value does nothing: the orders are not stored
                // and no event is posted.
                if (baseInfo.isSuccessful() && baseInfo.getValue() != null) {
                    Iterator it = ((List) baseInfo.getValue()).iterator();
                    while (it.hasNext()) {
                        TradeDataManager.Companion.shareManager().putInstrumentInfo((InstrumentInfo) it.next());
                    }
                    List<OrderInfo> list = (List) target;
                    // A set means a symbol related to several orders is checked and requested only
                    // once; for example orders related to {X, Y} and {Y, Z} give {X, Y, Z}, and if
                    // only Y has a quotation, X and Z are fetched.
                    HashSet symbols = new HashSet();
                    for (OrderInfo orderInfo : list) {
                        symbols.addAll(TradeDataManager.Companion.shareManager().getRelatedSymbols(orderInfo.getInstrumentSymbol()));
                    }
                    // symbols that have no quotation yet
                    ArrayList<String> missingSymbols = new ArrayList<>();
                    for (String symbol : (HashSet<String>) symbols) {
                        if (TradeDataManager.Companion.shareManager().quotations.get(symbol) == null) {
                            missingSymbols.add(symbol);
                        }
                    }
                    if (!missingSymbols.isEmpty()) {
                        // TradeDataObserver kind 0 stores the list and posts OrderEvent on both
                        // success and error, so the orders are published even when the quotation
                        // request fails.
                        TradeRequests.fetchQuotations(StringUtils.join(missingSymbols)).subscribe(new TradeDataObserver(list, 0));
                    } else {
                        TradeDataManager.Companion.shareManager().setOrders(list);
                        EventBus.getDefault().post(new OrderEvent());
                    }
                }
                break;
            default:
                BaseInfo response = (BaseInfo) value;
                // The response is not inspected; refreshItems runs for any value.
                SecuritySettingActivity activity = (SecuritySettingActivity) target;
                SecuritySettingActivity.Companion companion = SecuritySettingActivity.Companion;
                activity.refreshItems();
                break;
        }
    }

    @Override // io.reactivex.Observer
    public final void onError(Throwable error) {
        switch (this.kind) {
            case 0:
                // Kind 0 drops errors, so a failed instrument request leaves the stored orders as
                // they were and posts no event.
                break;
            default:
                SecuritySettingActivity activity = (SecuritySettingActivity) this.target;
                SecuritySettingActivity.Companion companion = SecuritySettingActivity.Companion;
                activity.refreshItems();
                break;
        }
    }

    @Override // io.reactivex.Observer
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    private final void clearSubscriptions() {
    }

    private final void handleDisposable(Disposable disposable) {
    }

    private final void logError(Throwable error) {
    }

    private final void release() {
    }

    private final void trackDisposable(Disposable disposable) {
    }
}
