/*
 * One lazily created handler serves as the web socket callback and an EventBus subscriber for
 * trade data. Typed pushes are dispatched by body type: balances and terminal order messages go to
 * observers through a computation-scheduler timer, create, execute, pending and modify messages
 * become stored orders, quotations are throttled then stored and re-posted, and status, reminder
 * and trailing-stop messages are re-posted as events. Static helpers refresh the balance,
 * reconnect and reset the session; the instance starts a polling timer or tears the connection
 * down.
 */
package app.lambdas;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zalnotix.easybridge.util.GsonUtils;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.event.UserBalanceEvent;
import com.zalnotix.module.core.model.BalanceInfo;
import com.zalnotix.module.core.model.EmptyImplObserver;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.socket.WebSocketCallback;
import com.zalnotix.module.core.socket.WebSocketManager;
import com.zalnotix.module.core.socket.WebSocketService;
import com.zalnotix.module.core.utils.LocalPushUtils;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.market.model.TrailingStopLossInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.AccountMode;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.trade.trade.model.OrderStatisticsInfo;
import com.zalnotix.module.trade.trade.model.StatusInfo;

import java.util.concurrent.TimeUnit;

import com.zalnotix.module.base.BaseApplication;
import app.dispatch.CompatHelper;
import app.dispatch.StartupCallback;
import app.dispatch.TradeEventHandler;
import app.order.OrderInfo2;
import app.order.SocketPushMessage;
import app.picker.OrderUtils;
import app.picker.PickerCache;
import app.picker.TradeRequests;
import app.trade.TradeOrderRepository;
import app.util.AppUtils;
import app.util.ActivityStackManager;
import app.util.NetworkUtils;
import app.util.NumberFormatter;
import app.util.StringUtils;
import locator.ServiceLocator2;
import order.OrderDirection;
import order.OrderStatus;
import event.LogoutEvent;
import listener.ResultObserver;
import org.greenrobot.eventbus.ThreadMode;
import trade.event.OrderEvent;
import trade.event.QuotationRemindEvent;
import events.LoginStateEvent;

public final class TradeSocketHandler implements WebSocketCallback {
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed handler.
     */
    public static volatile TradeSocketHandler instance;
    /**
     * Subscription of the polling interval; non-null means polling is running, which startPolling
     * checks to avoid a second timer, and only disconnect disposes and clears it.
     */
    public io.reactivex.disposables.Disposable pollTimer;

    /**
     * Registration happens here, so any instance receives EventBus posts and replaces the socket
     * manager's callback; getInstance builds at most one.
     */
    public TradeSocketHandler() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        WebSocketManager.getInstance().setWebSocketCallback(this);
    }

    /**
     * The balance is always requested on the io scheduler, with true only when the socket is
     * already connected; a disconnected socket is also asked to reconnect.
     */
    public static void syncConnection() {
        if (!WebSocketManager.getInstance().isConnected()) {
            TradeRequests.fetchBalance(false)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new EmptyImplObserver());
            WebSocketService.reConnect(true);
        } else {
            TradeRequests.fetchBalance(true)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new EmptyImplObserver());
        }
    }

    /**
     * The cached session subscription is disposed and cleared first; a logged-in user without SMS
     * verification then gets a 5-second interval, first tick at once, handled by ResultObserver,
     * and LogoutEvent is posted last in every case.
     */
    public static void resetSession() {
        io.reactivex.disposables.Disposable src = PickerCache.cachedSessionSource;
        if (src != null && !src.isDisposed()) {
            src.dispose();
        }
        PickerCache.cachedSessionSource = null;

        IUserProvider up = ServiceLocator2.getInstance().userProvider;
        if (up != null && up.isLoggedIn() && !up.isSmsVerified()) {
            io.reactivex.Observable.interval(0L, 5L, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new ResultObserver(up, 1));
        }

        org.greenrobot.eventbus.EventBus.getDefault().post(new LogoutEvent());
    }

    /**
     * Double-checked locking: the outer read skips the lock once the handler exists, and the inner
     * check stops two threads that both saw null from each building one.
     */
    public static TradeSocketHandler getInstance() {
        if (instance == null) {
            synchronized (TradeSocketHandler.class) {
                if (instance == null) {
                    instance = new TradeSocketHandler();
                }
            }
        }
        return instance;
    }

    /**
     * The null and isDisposed checks let this run even when polling or the session subscription
     * never started; pollTimer is cleared so a later startPolling can start again.
     */
    public final void disconnect() {
        if (pollTimer != null && !pollTimer.isDisposed()) {
            pollTimer.dispose();
            pollTimer = null;
        }
        WebSocketService.stopService();
        io.reactivex.disposables.Disposable src = PickerCache.cachedSessionSource;
        if (src != null && !src.isDisposed()) {
            src.dispose();
        }
        PickerCache.cachedSessionSource = null;
        WebSocketManager.getInstance().disConnected();
        WebSocketManager.getInstance().setStartWebSocket(false);
    }

    /**
     * synchronized with the null check, so concurrent callers start at most one interval; it ticks
     * first after 1 s and then every 3 s into TradeEventHandler(23), and nothing starts while
     * logged out.
     */
    public final synchronized void startPolling() {
        if (!(ServiceLocator2.getInstance().userProvider).isLoggedIn()) return;
        if (pollTimer != null) return;
        pollTimer = io.reactivex.Observable.interval(1000L, 3000L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new TradeEventHandler(23));
    }

    @Override
    public final void onClose() {
    }

    @Override
    public final void onFailure(final Throwable t) {
    }

    @Override
    public final void onMessage(String msg) {
        // Only text frames starting with "amc" are handled, and AppUtils.isWithinInterval(2000L)
        // can drop a frame before any parsing.
        if (!msg.startsWith("amc")) return;
        if (AppUtils.isWithinInterval(2000L)) return;

        // The JSON is taken from the first "{" to the end and parsed into AccountMode; a null
        // model ends the method at the check below.
        AccountMode model = GsonUtils.fromJsonIgnoreException(
                msg.substring(msg.indexOf("{")), AccountMode.class);
        IUserProvider up = ServiceLocator2.getInstance().userProvider;
        up.getUserInfo().getLoginType().name();
        Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
        if (model == null || !up.isLoggedIn() || !ActivityStackManager.isActivityAlive(topActivity)) {
            return;
        }
    }

    @Override
    public final void onOpen() {
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.ASYNC)
    public void onStatusUpdate(StatusInfo info) {
        TradeDataManager.Companion.shareManager().putStatus(info);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.ASYNC)
    public void pushBalanceInfo(BalanceInfo info) {
        // The balance is stored before UserBalanceEvent is posted, so any subscriber reacting to
        // the event can already read it from the manager.
        TradeDataManager.Companion.shareManager().setBalanceInfo(info);
        org.greenrobot.eventbus.EventBus.getDefault().post(UserBalanceEvent.Companion.instance());
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.ASYNC)
    public void pushSocketStatus(LoginStateEvent event) {
        // Without a network nothing is started; otherwise polling starts and the balance, symbol
        // statuses and open orders are requested together.
        if (!NetworkUtils.isNetworkAvailable()) return;

        startPolling();

        io.reactivex.Observable openOrders = TradeOrderRepository.fetchOpenOrders();
        io.reactivex.Observable balance = TradeRequests.fetchBalance(false);
        String syms = StringUtils.join(TradeDataManager.Companion.shareManager().getStatusMap().keySet());
        io.reactivex.Observable statuses;
        // With no symbols in the status map, a BaseInfo marked successful is emitted instead of a
        // request, so zip still gets its second item.
        if (syms.isEmpty()) {
            BaseInfo fallback = new BaseInfo();
            fallback.setSuccessful(true);
            statuses = io.reactivex.Observable.just(fallback);
        } else {
            statuses = TradeRequests.fetchStatuses(syms);
        }

        // zip waits for one item from each of the three sources and combines them with
        // CompatHelper(29); StartupCallback(27) sees each combined item before it reaches the
        // EmptyImplObserver.
        io.reactivex.Observable combined = io.reactivex.Observable.zip(balance, statuses, openOrders, new CompatHelper(29));
        combined.doOnNext(new StartupCallback(27))
                .subscribe(new EmptyImplObserver());
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.ASYNC)
    public void pushSymbol(QuotationInfo quotation) {
        TradeDataManager.Companion mgr = TradeDataManager.Companion;
        int execCount = mgr.shareManager().getExecutedCount();
        if (execCount == 0) return;

        // With several executed orders any related symbol triggers a refresh, but only when at
        // least 40 ms have passed since the manager's last update time: last update at 1000 and
        // now 1039 skips, 1040 refreshes.
        if (execCount != 1) {
            if (mgr.shareManager().getRelatedSymbols().contains(quotation.getSymbol())) {
                TradeDataManager m2 = mgr.shareManager();
                if (System.currentTimeMillis() - m2.getLastUpdateTime() >= 40) {
                    mgr.shareManager().refreshBalance();
                }
            }
            return;
        }

        // With exactly one executed order only a quote for that order's own symbol refreshes the
        // balance.
        OrderInfo order = ((OrderDetailsInfo) mgr.shareManager().getOrdersByStatus(OrderStatus.EXECUTED).get(0)).orderInfo;
        if (order != null && order.getInstrumentSymbol().equals(quotation.getSymbol())) {
            mgr.shareManager().refreshBalance();
        }
    }

    @Override
    public final void onMessage(final SocketPushMessage msg) {
        switch (msg.getBodyCase()) {
            case BALANCEPROTO -> {
                // The pushed balance is copied into a new BalanceInfo and handed to
                // CallbackAdapter with 0 through the timer below.
                BalanceInfo model = new BalanceInfo("");
                model.setWsBalance(msg.getBalanceProto());
                TimeUnit unit = TimeUnit.MILLISECONDS;
                io.reactivex.Scheduler sched = io.reactivex.schedulers.Schedulers.computation();
                // The timer's delay is not in the code (only its unit and scheduler): it runs at
                // once, on the computation scheduler.
                io.reactivex.Single.timer(0L, unit, sched)
                        .subscribe(new CallbackAdapter(model, 0));
            }

            case ORDERSTATUSPROTO -> {
                // Every order-status push adds 5 to the shared cachedTime counter, even one
                // rejected by the check below.
                PickerCache.cachedTime += 5L;
                OrderInfo2 orderMsg = msg.getOrderStatusProto();
                TradeDataManager.Companion mgr = TradeDataManager.Companion;
                // The order already held for this id decides below whether a terminal message
                // removes something and whether an execute follows a pending order.
                OrderDetailsInfo existingOrder = mgr.shareManager().findOrder(orderMsg.getOrderId());
                if (orderMsg.getOrderId() == null || orderMsg.getStatus() == null) return;

                // Check terminal type
                boolean isTerminal = kotlin.text.StringsKt.equals(orderMsg.getType(), "CANCEL", true)
                        || kotlin.text.StringsKt.equals(orderMsg.getType(), "CLOSE", true)
                        || kotlin.text.StringsKt.equals(orderMsg.getType(), "PARTIAL_CLOSE", true);

                // CLOSE ids go into the manager's extra list whether or not the order is held
                // locally.
                if (orderMsg.getType().equalsIgnoreCase("CLOSE")) {
                    String oid = orderMsg.getOrderId();
                    mgr.shareManager().getExtraList().add(oid);
                }

                // Cancel, close and partial close only schedule OrderRemovalObserver for an order
                // already held; for an unknown id they fall through to the checks below.
                if (isTerminal && existingOrder != null) {
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    io.reactivex.Scheduler sched = io.reactivex.schedulers.Schedulers.computation();
                    // The timer's delay is not in the code (only its unit and scheduler): it runs at
                    // once, on the computation scheduler.
                    io.reactivex.Single.timer(0L, unit, sched)
                            .subscribe(new OrderRemovalObserver(this, orderMsg));
                    return;
                }

                // && binds tighter than ||, so PENDING status is required only of CREATE; anything
                // OrderUtils.isCreatedAndExecuted accepts and every MODIFY also enter.
                if (OrderUtils.isCreatedAndExecuted(orderMsg)
                        || kotlin.text.StringsKt.equals(orderMsg.getType(), "CREATE", true)
                        && kotlin.text.StringsKt.equals(orderMsg.getStatus(), "PENDING", true)
                        || kotlin.text.StringsKt.equals(orderMsg.getType(), "MODIFY", true)) {
                    OrderStatisticsInfo statInfo = new OrderStatisticsInfo();
                    statInfo.setOrderInfo(orderMsg);


                    // The case-insensitive PENDING check chooses how the statistics are later
                    // turned into order details.
                    boolean isPending = orderMsg.getStatus().equalsIgnoreCase("PENDING");
                    String sym = orderMsg.getSymbol();
                    String quotedSyms = WebSocketManager.getInstance().getQuotationSymbols();
                    // A symbol missing from the socket's quoted list, e.g. "C" against "A,B",
                    // hands the rest to OrderSymbolObserver (instrument, store, event, quotation
                    // subscription), so the settings load and open-trade notification below are
                    // skipped for this message.
                    if (!java.util.Arrays.asList(quotedSyms.split(",")).contains(sym)) {
                        TradeRequests.fetchInstruments(sym)
                                .subscribe(new OrderSymbolObserver(sym, statInfo, isPending, quotedSyms));
                        return;
                    }

                    if (OrderUtils.isCreatedAndExecuted(orderMsg)) {
                        String orderId = orderMsg.getOrderId();
                        if (!TextUtils.isEmpty(orderId)) {
                            // The empty string only carries the delay: CachedSettingsLoader gets
                            // the order id 500 ms later, subscribed on the io scheduler.
                            io.reactivex.Single.just("").delay(500L, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .subscribe(new CachedSettingsLoader(orderId));
                        }
                    }

                    // The open-position notification is sent only when the held order was PENDING
                    // before this execute message; an execute with no held pending order gets none
                    // here.
                    if (OrderUtils.isCreatedAndExecuted(orderMsg)
                            && existingOrder != null
                            && existingOrder.orderInfo.getStatus() == OrderStatus.PENDING) {
                        OrderDetailsInfo detail = mgr.shareManager().findOrder(orderMsg.getOrderId());
                        Context ctx = BaseApplication.instance;
                        if (detail != null) {
                            LocalPushUtils.Companion push = LocalPushUtils.Companion;
                            String titleStr = ctx.getString(R.string.txt_open_position_success);
                            String instrName = (String) mgr.shareManager()
                                    .getDisplayNameAndDescription(orderMsg.getSymbol())
                                    .getFirst();
                            String orderDir = ctx.getString(detail.orderInfo.getType() == OrderDirection.BUY
                                    ? R.string.all_buy : R.string.all_sell);
                            String orderNo = OrderUtils.formatOrderQuantity(sym, detail.orderInfo.getQuantity())
                                    + " " + ctx.getString(R.string.lots);
                            String executePrice = ctx.getString(R.string.execute_order_price);
                            // The price comes from the new statistics, while direction and
                            // quantity come from the held order.
                            String orderPrice = NumberFormatter.formatWithDefaults(statInfo.price, false);

                            String action = CompatHelper.appendTwoStrings(new StringBuilder().append(orderDir)
                                    .append(" ").append(orderNo).append("  ").append(executePrice), " ", orderPrice);

                            push.pushOpenTrade(ctx, titleStr, instrName, action, orderMsg.getOrderId());
                        }
                    }

                    // The message is stored last; the third upsert flag is true only for MODIFY,
                    // and an OrderEvent follows a non-null conversion.
                    OrderDetailsInfo converted = statInfo.toOrderInfo(isPending);
                    if (converted != null) {
                        mgr.shareManager().upsertOrder(converted, true,
                                kotlin.text.StringsKt.equals(orderMsg.getType(), "MODIFY", true));
                        org.greenrobot.eventbus.EventBus.getDefault().post(OrderEvent.fromStatisticsInfo(statInfo));
                    }
                }
            }

            case QUOTATIONPROTO -> {
                QuotationInfo quote = new QuotationInfo();
                quote.setQuotationInfo(msg.getQuotationProto());

                String sym = quote.getSymbol();
                TradeDataManager.Companion mgr = TradeDataManager.Companion;
                if (mgr.shareManager().quotations.containsKey(sym)) {
                    QuotationInfo prev = mgr.shareManager().quotations.get(sym);
                    if (prev != null) {
                        // A first quote for a symbol is always stored; later ones within 200 ms of
                        // the stored timestamp are dropped even with new prices, e.g. stored 1000
                        // and new 1150.
                        long timeDiff = quote.getUpdateTimestamp() - prev.getUpdateTimestamp();
                        boolean bidSame = quote.getBuyPrice().compareTo(prev.getBuyPrice()) == 0;
                        boolean offerSame = quote.getSellPrice().compareTo(prev.getSellPrice()) == 0;
                        // drop updates that come too soon or carry unchanged prices
                        if (timeDiff < 200L || bidSame && offerSame) return;
                    }
                }

                // Stored before posting, so subscribers, including pushSymbol in this class, run
                // after the manager already holds the new quote.
                mgr.shareManager().putQuotation(quote, false);
                org.greenrobot.eventbus.EventBus.getDefault().post(quote);
            }

            case TRADEPERIODSTATUSPROTO -> {
                StatusInfo statusEvent = new StatusInfo();
                statusEvent.setWsStatusInfo(msg.getTradePeriodStatusProto());
                // The StatusInfo post reaches onStatusUpdate above, which stores it.
                org.greenrobot.eventbus.EventBus.getDefault().post(statusEvent);
            }

            case QUOTATIONREMINDERPROTO -> {
                String symbol = msg.getQuotationReminderProto().getSymbol();
                String exchange = msg.getQuotationReminderProto().getId();
                TradeDataManager mgr2 = TradeDataManager.Companion.shareManager();
                // Alerts are matched on both symbol and alert id before the reminder event is
                // sent.
                mgr2.removeAlerts(symbol, new OnceAlertFilter(mgr2, symbol, exchange));
                // The event is posted after the removal, with the same symbol and id.
                org.greenrobot.eventbus.EventBus.getDefault().post(new QuotationRemindEvent(symbol, exchange));
            }

            case TRAILINGSTOPSPROTO -> {
                TrailingStopLossInfo tslEvent = new TrailingStopLossInfo();
                tslEvent.setTrailingStopLoss(msg.getTrailingStopsProto());
                // Trailing-stop pushes are only converted and re-posted; nothing is stored here.
                org.greenrobot.eventbus.EventBus.getDefault().post(tslEvent);
            }

            // Other body types are ignored.
            default -> {}
        }
    }
}
