/*
 * Builds RxJava streams for watchlist, alert, monitor, balance, instrument, order and quotation
 * requests, each using an API proxy made by ServiceFactory. Many methods first check the user
 * provider from ServiceLocator2. When no user is logged in, they skip the request and emit a ready
 * successful BaseInfo, and some also clear the matching cache in TradeDataManager's shared
 * manager. Answers are written into that shared manager through doOnNext or doOnSuccess hooks.
 * Several requests turn errors into failed results with errorResult or other handlers, and
 * scheduling differs per method. refreshQuotation and deleteSymbol subscribe by themselves, while
 * the rest leave subscribing to the caller.
 */
package app.picker;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.BalanceInfo;
import com.zalnotix.module.core.model.InstrumentTypeInfo;
import com.zalnotix.module.core.model.TrendModel;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.trade.alert.model.AlertInfo;
import com.zalnotix.module.trade.alert.model.MonitorInfo;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.InstrumentTranslateInfo;
import com.zalnotix.module.trade.trade.model.MixOrder;
import com.zalnotix.module.trade.trade.model.StatusInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import app.util.StringUtils;
import locator.ServiceLocator2;
import app.util.ToastUtils;

/**
 * Has only static members and keeps no state of its own, so any cached data lives in
 * TradeDataManager's shared manager.
 */
public final class TradeRequests extends network.NetworkErrorChecker {

    /**
     * 关注品种
     */
    public static Observable<BaseInfo<String>> fetchSymbolInfo(String symbol, boolean dispatcher) {
        Observable<BaseInfo<String>> observable = network.ServiceFactory.INSTANCE.create(com.zalnotix.module.trade.TradeApi.class).addWatchLists(symbol);
        // The flag only decides whether each result also passes through an ErrorReportTask built
        // with the symbol; without it the request stream is returned untouched.
        return dispatcher ? observable.doOnNext(new app.dispatch.ErrorReportTask(symbol)) : observable;
    }


    public static Single<BaseInfo<AlertInfo>> createPriceAlert(boolean once, String symbol, order.OrderDirection tradeSide, app.alertparams.AlertCondition condition, double amount) {
        // once selects the "ONCE" frequency, otherwise "DAILY"; each successful result also goes
        // to a DelegatingListener built with the symbol and 25.
        Single<BaseInfo<AlertInfo>> observable = network.ServiceFactory.INSTANCE.create(app.alert.api.AlertApi.class).addAlert(once ? "ONCE" : "DAILY", symbol, tradeSide, condition, amount);


        return observable.doOnSuccess(new app.callbacks.DelegatingListener(symbol, 25));
    }
    /**
     * Returns null when either price is null or the two compare equal, otherwise the sign of the
     * comparison picks one of two conditions; compareTo ignores scale, so 1.0 and 1.00 count as
     * equal and give null.
     */
    @Nullable
    public static app.alertparams.AlertCondition getAlertDirection(@Nullable BigDecimal current, @Nullable BigDecimal targetPrice) {
        if (current != null && targetPrice != null) {
            if (current.compareTo(targetPrice) > 0) {
                return app.alertparams.AlertCondition.HIGHER_OR_EQUAL;
            }

            if (current.compareTo(targetPrice) < 0) {
                return app.alertparams.AlertCondition.LOWER_OR_EQUAL;
            }
        }

        return null;
    }

    public static Observable<BaseInfo<List<AlertInfo>>> fetchAlerts() {
        IUserProvider service = ServiceLocator2.getInstance().userProvider;
        // With no provider or no login no request is made: the cached alerts are cleared and a
        // successful result with a null value is emitted at once, so callers see the same shape as
        // a real answer.
        if (service == null || !service.isLoggedIn()) {
            BaseInfo<List<AlertInfo>> root = new BaseInfo<>();
            root.setSuccessful(true);
            root.setValue(null);
            TradeDataManager.Companion.shareManager().updateAlerts(null);
            return Observable.just(root);
        } else {
            // Each answer also passes through a CoreCallbackDispatcher before reaching the
            // subscriber; errors are not caught here.
            return com.zalnotix.module.base.utils.UiUtils.subscribeIoObserveMain(network.ServiceFactory.INSTANCE.create(app.alert.api.AlertApi.class).getAlerts().doOnNext(
              new com.zalnotix.module.core.model.CoreCallbackDispatcher(6)));
        }
    }
    public static Observable<BaseInfo<List<MonitorInfo>>> fetchMonitors() {
        IUserProvider service = ServiceLocator2.getInstance().userProvider;
        // Same login gate as fetchAlerts, but it clears the cached monitors instead.
        if (service == null || !service.isLoggedIn()) {
            BaseInfo<List<MonitorInfo>> root = new BaseInfo<>();
            root.setSuccessful(true);
            root.setValue(null);
            TradeDataManager.Companion.shareManager().updateMonitors(null);
            return Observable.just(root);
        } else {
            return com.zalnotix.module.base.utils.UiUtils.subscribeIoObserveMain(network.ServiceFactory.INSTANCE.create(app.alert.api.AlertApi.class).getWatchingReminders()
              .doOnNext(info -> {
                  // A successful answer replaces the cached monitors.
                  if (info.isSuccessful()) {
                      TradeDataManager.Companion.shareManager().updateMonitors(info.getValue());
                  }
              }));
        }
    }


    public static Observable<BaseInfo<BalanceInfo>> fetchBalance(boolean refresh) {
        if (!(ServiceLocator2.getInstance().userProvider).isLoggedIn()) {
            BaseInfo<BalanceInfo> root = new BaseInfo<>();
            root.setSuccessful(true);
            root.setValue(null);
            TradeDataManager.Companion.shareManager().setBalanceInfo(null);
            return Observable.just(root);
        } else {
            // errorResult sits before BalanceRefreshListener, so the listener also receives the
            // failed result made from an error, and the refresh flag is handed to it; the request
            // stream never ends in onError.
            return network.ServiceFactory.INSTANCE.create(funds.api.FundsApi.class).getBalances().subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .onErrorReturn(TradeRequests::errorResult)
              .doOnNext(new BalanceRefreshListener(refresh));
        }

    }

    public static Single<BaseInfo<List<TrendModel>>> fetchTrendModels(String symbol) {
        // No result is cached and no error is caught here, so failures reach the subscriber.
        return network.ServiceFactory.INSTANCE.create(com.zalnotix.module.trade.TradeApi.class).getInstrumentTrend(symbol).compose(mvp.RxSchedulers.rxSingleSchedulerHelper());
    }



    public static Observable<BaseInfo<List<InstrumentInfo>>> fetchInstruments(String type) {
        // Errors become a failed result with code 404, so subscribers get onNext and completion
        // instead of onError; there is no observeOn, so delivery is not moved to the main thread
        // here.
        return network.ServiceFactory.INSTANCE.create(com.zalnotix.module.trade.TradeApi.class).getInstruments(type)
          .onErrorReturn(TradeRequests::errorResult)
          .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public static Observable<BaseInfo<List<StatusInfo>>> fetchStatuses(String type) {
        // The fallback comes before ResultConsumer, so the consumer also sees the result that
        // CoreCallbackDispatcher produces for an error.
        return network.ServiceFactory.INSTANCE.create(com.zalnotix.module.trade.TradeApi.class).getInstrumentStatuses(type)
               .subscribeOn(io.reactivex.schedulers.Schedulers.io())
               .onErrorReturn(new com.zalnotix.module.core.model.CoreCallbackDispatcher(5))
               .doOnNext(new com.zalnotix.module.trade.trade.manager.ResultConsumer(1));
    }



    public static void fetchPositions(com.zalnotix.module.core.model.CallBack listener) {
        IUserProvider service = ServiceLocator2.getInstance().userProvider;
        // Needs a provider, a login and SMS verification; otherwise the cached mock trade info is
        // cleared and the listener, when given, is completed with null on the calling thread.
        if (service != null && service.isLoggedIn() && service.isSmsVerified()) {
            // The listener is wrapped in a CallbackAdapter that subscribes here, so in this branch
            // completion comes later from the stream.
            com.zalnotix.module.base.utils.UiUtils.subscribeIoObserveMain(network.ServiceFactory.INSTANCE.create(com.zalnotix.module.trade.BonusApi.class).getMockTradeInfo()).subscribe(new app.lambdas.CallbackAdapter(listener, 2));
        } else {
            TradeDataManager.Companion.shareManager().setMockTradeInfo(null);
            if (listener != null) {
                listener.complete(null);
            }
        }
    }

    public static Observable<BaseInfo<List<MonitorInfo>>> getMonitorsBySymbol(String symbol) {
        // A non-empty cached list answers without a request; an empty list counts as a miss, so a
        // symbol without monitors is fetched again on every call.
        List<MonitorInfo> item = (List) TradeDataManager.Companion.shareManager().getMonitorsBySymbol().get(symbol);
        if (item != null && item.size() > 0) {
            BaseInfo<List<MonitorInfo>> cached = new BaseInfo<>();
            cached.setSuccessful(true);
            cached.setValue(item);
            return com.zalnotix.module.base.utils.UiUtils.subscribeIoObserveMain(Observable.just(cached));
        } else {
            // On a miss only this symbol's monitors are requested, and each answer passes to a
            // MonitorInfoListener built with the symbol.
            return com.zalnotix.module.base.utils.UiUtils.subscribeIoObserveMain(network.ServiceFactory.INSTANCE.create(app.alert.api.AlertApi.class).getWatchingRemindersBySymbol(symbol)
              .doOnNext(new MonitorInfoListener(symbol, 1)));
        }
    }

    public static HashMap buildUserParams() {
        HashMap<String, String> params = new HashMap<>();
        IUserProvider service = ServiceLocator2.getInstance().userProvider;
        // With no provider the returned map is empty; a null token or account name is still
        // stored, since HashMap accepts null values.
        if (service != null) {
            params.put("nationalityCode", service.getUserToken2());
            params.put("license", service.getAccountName());
            // account is "guest" when logged out, "normal" when logged in, and "gray" when the
            // logged-in user's info reports isGray(); e.g. a logged-in gray user sends
            // account=gray.
            String accountType = "guest";
            if (service.isLoggedIn()) {
                accountType = "normal";
                if (service.getUserInfo().isGray()) {
                    accountType = "gray";
                }
            }

            params.put("account", accountType);
        }

        return params;
    }


    public static Single<BaseInfo<InstrumentTranslateInfo>> fetchTradeConfig() {
            HashMap<String, String> params = buildUserParams();
            // Sends only the user parameters, with no type or symbols, and has no observeOn,
            // unlike fetchInstrumentTranslations.
            Single<BaseInfo<InstrumentTranslateInfo>> observable = network.ServiceFactory.INSTANCE.create(com.zalnotix.module.trade.TradeApi.class).getInstrumentTranslations(params);
            // The mappings are stored on success; an error becomes a failed result.
            io.reactivex.functions.Consumer<BaseInfo<InstrumentTranslateInfo>> storeMappings = new com.zalnotix.module.core.model.CoreCallbackDispatcher(7);
            return observable.doOnSuccess(storeMappings)
                    .onErrorReturn(TradeRequests::errorResult)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public static Single<BaseInfo<InstrumentTranslateInfo>> fetchInstrumentTranslations(final String type, List<String> symbols) {
        TradeDataManager dataMgr = TradeDataManager.Companion.shareManager();
        List<String> needRequestSymbols = new ArrayList<>();
        if (symbols != null && !symbols.isEmpty()) {
            for (String symbol : symbols) {
                // Only symbols without an active mapping are requested, each at most once; e.g.
                // [A, B, A] with B already mapped asks for just A.
                if (dataMgr.getActiveMappings().get(symbol) == null && !needRequestSymbols.contains(symbol)) {
                    needRequestSymbols.add(symbol);
                }
            }
        }

        // With no type and nothing missing no request is made, and a successful result with its
        // value left unset is returned.
        if (TextUtils.isEmpty(type) && needRequestSymbols.isEmpty()) {
            BaseInfo<InstrumentTranslateInfo> result = new BaseInfo<>();
            result.setSuccessful(true);
            return Single.just(result);
        } else {
            final String joinSymbols = StringUtils.join(needRequestSymbols);
            HashMap<String, String> params = buildUserParams();
            if (!TextUtils.isEmpty(type)) {
                // A type of "share" in any letter case is sent as father_type, and any other type
                // as type.
                if (type.equalsIgnoreCase("share")) {
                    params.put("father_type", type);
                } else {
                    params.put("type", type);
                }
            }

            // The symbols key is left out when every symbol is already mapped, so the type is the
            // only filter sent.
            if (!TextUtils.isEmpty(joinSymbols)) {
                params.put("symbols", joinSymbols);
            }

            Single<BaseInfo<InstrumentTranslateInfo>> observable = network.ServiceFactory.INSTANCE.create(com.zalnotix.module.trade.TradeApi.class).getInstrumentTranslations(params);

            // The returned mappings are stored on success; an error becomes a failed result.
            io.reactivex.functions.Consumer<BaseInfo<InstrumentTranslateInfo>> storeMappings = new com.zalnotix.module.core.model.CoreCallbackDispatcher(7);
            // Unlike fetchTradeConfig, this chain also delivers its result on the Android main
            // thread.
            return observable.doOnSuccess(storeMappings)
                                      .onErrorReturn(TradeRequests::errorResult)
                                      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        }
    }


    public static Observable<BaseInfo<InstrumentTypeInfo>> fetchInstrumentTypes() {
        // On the first start after install no request is made, and a successful result with a null
        // value is returned, so the key pairs are left as they are.
        if (app.util.PackageUtils.isFirstStartAfterInstall()) {
            BaseInfo<InstrumentTypeInfo> result = new BaseInfo<>();
            result.setSuccessful(true);
            result.setValue(null);
            return Observable.just(result);
        } else {
            HashMap<String, String> params = buildUserParams();
            // ModeDispatcher sits after the doOnNext hook, so the result it makes for an error
            // never updates the key pairs.
            return network.ServiceFactory.INSTANCE.create(com.zalnotix.module.trade.TradeApi.class).getInstrumentTypes(params)
              .doOnNext(info -> {
                  // The answered types become the key pairs that the trade tabs, rankings and search read.
                  if (info.isSuccessful() && info.getValue() != null) {
                      TradeDataManager.Companion.shareManager().setKeyPairs(info.getValue().getResultList());
                  }
              })
              .onErrorReturn(new com.zalnotix.module.user.info.verify.presenter.ModeDispatcher(4))
              .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        }
    }


    public static Observable<BaseInfo<MixOrder>> fetchMixOrders() {
        if (!(ServiceLocator2.getInstance().userProvider).isLoggedIn()) {
            // A logged-out user gets a successful result holding a newly constructed MixOrder
            // rather than null.
            BaseInfo<MixOrder> result =
                                      factory.BaseInfoFactory.create(true);
            result.setValue(new MixOrder());
            return Observable.just(result);
        } else {
            // Executed and pending orders are asked for in one call as a comma-joined list,
            // "EXECUTED,PENDING".
            String statuses = order.OrderStatus.EXECUTED.name() + "," + order.OrderStatus.PENDING.name();
            return network.ServiceFactory.INSTANCE.create(com.zalnotix.module.trade.TradeApi.class)
                   .getMixedOrderData(statuses).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                   .onErrorReturn((io.reactivex.functions.Function) new com.zalnotix.app.splash.view.CompositeCallbackHandler(5));
        }
    }


    public static void refreshQuotation(final String symbol) {
        TradeDataManager dataMgr = TradeDataManager.Companion.shareManager();
        // Quotes are fetched for all symbols related to this one in one call, but only the quote
        // whose symbol equals the given one is posted to the default EventBus.
        java.util.Collection<String> related = dataMgr.getRelatedSymbols(symbol);
        String join = StringUtils.join(related);
        fetchQuotations(join).compose(mvp.RxSchedulers.rxSchedulerHelper())
                .subscribe(new Observer<BaseInfo<List<QuotationInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(BaseInfo<List<QuotationInfo>> baseInfo) {
                        List<QuotationInfo> result = baseInfo.getValue();
                        if (baseInfo.isSuccessful() && result != null) {
                            Iterator iterator = result.iterator();

                            while(iterator.hasNext()) {
                                QuotationInfo val = (QuotationInfo)iterator.next();
                                if (TextUtils.equals(symbol, val.getSymbol())) {
                                    org.greenrobot.eventbus.EventBus.getDefault().post(val);
                                    // Stops at the first match, so at most one QuotationInfo is
                                    // posted per call.
                                    break;
                                }
                            }
                        }
                    }

                    // Errors are ignored, so a failed refresh posts nothing.
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    public static void deleteSymbol(final String symbol) {
        network.ServiceFactory.INSTANCE.create(com.zalnotix.module.trade.TradeApi.class).removeWatchLists(symbol)
               .compose(mvp.RxSchedulers.rxSchedulerHelper())
               .subscribe(new Observer<BaseInfo<String>>() {
                   @Override
                   public void onSubscribe(Disposable disposable) {

                   }

                   @Override
                   public void onNext(BaseInfo<String> baseInfo) {
                       if (baseInfo.isSuccessful()) {
                           app.camera.upload.FavouriteWatchlist watchlist = app.camera.upload.FavouriteWatchlist.getInstance();
                           // The local favourites are changed and saved only after the server
                           // reports success; a failed answer leaves them as they were and toasts
                           // its message.
                           watchlist.favourites.remove(symbol);
                           watchlist.saveFavourites();
                       } else {
                           ToastUtils.show(baseInfo.getMessage());
                       }

                   }

                   @Override
                   public void onError(Throwable throwable) {
                       ToastUtils.show(com.zalnotix.module.base.net.exception.ThrowableMessages.getMessage(throwable));
                   }

                   @Override
                   public void onComplete() {

                   }
               });
    }

   //加载品种行情
    public static Observable<BaseInfo<List<QuotationInfo>>> fetchQuotations(String symbols) {
        // Each answer passes through a CompositeCallbackHandler; errors are not caught here and
        // reach the subscriber's onError.
        return network.ServiceFactory.INSTANCE.create(com.zalnotix.module.trade.TradeApi.class).getQuotations(symbols)
               .subscribeOn(io.reactivex.schedulers.Schedulers.io())
               .doOnNext(new com.zalnotix.app.splash.view.CompositeCallbackHandler(6));
    }

    public static Single<BaseInfo<String>> fetchAutoCloseAgreement() {
        //未登录就直接跳过
        if (!(ServiceLocator2.getInstance().userProvider).isLoggedIn()) {
            return Single.just(new BaseInfo<>());
        } else if (app.util.KeyValueStore.getBooleanOr("auto_close_agree", false, true)) {
            return Single.just(new BaseInfo<>());
        } else {
            Single<BaseInfo<String>> observable = network.ServiceFactory.INSTANCE.create(com.zalnotix.module.trade.TradeApi.class).autoCloseAgreement();
            // Subscription and delivery both stay on IO threads, so the flag is written off the
            // main thread, and subscribers must switch threads themselves before UI work.
            return observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io())
                    .doOnSuccess(info -> {
                        // The agreement counts as signed when the call succeeded and returned no
                        // agreement to sign (a null or empty value).
                        if (info.isSuccessful() && TextUtils.isEmpty(info.getValue())) {
                            app.util.KeyValueStore.putBoolean("auto_close_agree", true, true);
                        }
                    });
        }
    }

    /** A request error as a failed result: 404 with the error's message. */
    static <T> BaseInfo<T> errorResult(Throwable e) {
        // Used as an onErrorReturn method reference by several requests above, so a thrown error
        // becomes an ordinary emitted result.
        BaseInfo<T> info = factory.BaseInfoFactory.create(false);
        info.setMessage(com.zalnotix.module.base.net.exception.ThrowableMessages.getMessage(e));
        info.setErrCode(404);
        return info;
    }
}
