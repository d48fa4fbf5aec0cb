/*
 * Implements the trade provider interface by forwarding each call to request helpers, the shared
 * TradeDataManager, the favourites watchlist, a key-value store, dialogs or activity launchers.
 * Many network calls subscribe on the io scheduler, deliver on the main thread and report through
 * a CallBack. queryTradeStatus zips mixed orders, sort-mix data and balance through mergeStatus
 * into one success flag. clearSessionData wipes favourites, orders, quotations and the cached
 * session subscription before calling it, and logout and registerWebHandler both go through
 * clearSessionData. All state lives outside the class: TradeDataManager, FavouriteWatchlist,
 * PickerCache.cachedSessionSource, TradeSocketHandler and stored boolean flags.
 */
package trade.provider;

import app.dispatch.CompatHelper;
import app.dispatch.SdkInitTask;
import app.dispatch.TradeEventHandler;
import app.lambdas.QuoteSubscribeTask;
import app.lambdas.TaskExecutor;
import app.lambdas.TradeSocketHandler;
import app.picker.PickerCache;
import app.picker.TradeActions;
import app.picker.TradeRequests;
import app.dialog.ClosePositionHandler;
import app.dialog.MultiActionListener;
import app.dialog.ShareDataObserver;
import app.dialog.TradeDialogs;
import app.trade.TradeOrderRepository;
import app.camera.upload.FavouriteWatchlist;
import app.util.ActivityStackManager;
import app.util.PackageUtils;
import app.util.KeyValueStore;
import app.util.StringUtils;
import listener.ResultObserver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import com.zalnotix.module.trade.search.view.RankDetailActivity;
import java.util.Locale;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.event.LoginStatusChangeEvent;
import com.zalnotix.module.core.model.BalanceInfo;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.model.CoreCallbackDispatcher;
import com.zalnotix.module.core.model.DepositLimitInfo;
import com.zalnotix.module.core.model.EmptyImplObserver;
import com.zalnotix.module.core.model.EmptyImplSingle;
import com.zalnotix.module.core.model.TrendModel;
import com.zalnotix.module.core.model.WithdrawLimitInfo;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.socket.WebSocketManager;
import com.zalnotix.module.trade.TradeApi;
import com.zalnotix.module.trade.BonusApi;
import com.zalnotix.module.trade.gpt.GptAnalysisActivity;
import com.zalnotix.module.trade.market.view.QuotationSettingActivity;
import com.zalnotix.module.trade.market.view.TradeSettingActivity;
import com.zalnotix.module.trade.strategy.StrategyDetailActivity;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.TradeSortMixModel;
import com.zalnotix.module.trade.trade.model.TradeTabInfo;
import com.zalnotix.module.trade.trade.view.PositionsCloseInfoActivity;
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity;
import com.zalnotix.module.user.info.verify.presenter.ModeDispatcher;

import network.ServiceFactory;

import locator.ServiceLocator2;

import funds.api.FundsApi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;


import mvp.RxSchedulers;

import factory.BaseInfoFactory;

/**
 * Registered with ARouter at /trade/provider so callers obtain it by path; it has no fields, so
 * every method works through static helpers and singletons.
 */
@Route(path = "/trade/provider", name = "trade")
public final class TradeProviderImpl implements ITradeProvider {
    /**
     * A dead activity gets no dialog. When the dialog invokes the UserFlagUpdater, it saves
     * re_flag under the key it is given, not the Boolean the dialog passes.
     */
    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void showAgreementDialog(final Activity activity, final boolean re_flag) {
        if (ActivityStackManager.isActivityAlive(activity)) {
            TradeDialogs.showSpanishAgreementDialog(activity, re_flag, new UserFlagUpdater(re_flag));
        }
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void openPositionPage(Activity activity, boolean reFlag) {
        // The interceptor's deal type 2 (a first live trade under CNMV) asks for the agreement dialog.
        showAgreementDialog(activity, reFlag);
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void refreshBalance() {
        // fetchBalance stores the balance in TradeDataManager and posts it; the stream's own result is not used.
        TradeRequests.fetchBalance(false).observeOn(AndroidSchedulers.mainThread()).subscribe(new EmptyImplObserver<>());
    }

    /**
     * Returns the balance cached in TradeDataManager without sending a request.
     */
    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final BalanceInfo getBalanceInfo() {
        return TradeDataManager.Companion.shareManager().getBalanceInfo();
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void agreeTranslate() {
        TradeDataManager.Companion.shareManager();
        // Writes agree_translate, the key isMarketOpen reads.
        KeyValueStore.putBoolean("agree_translate", true, false);
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void clearTradeData() {
        TradeDataManager.Companion.shareManager().quotations.clear();
        // Quotations are cleared first. The observer below ignores both the emitted BaseInfo and
        // any error, so the caller gets no signal about the request.
        ServiceFactory.INSTANCE.create(TradeApi.class).getWatchLists().subscribeOn(Schedulers.io())
                .flatMap(new ModeDispatcher(22)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public final void onComplete() {
                    }

                    @Override
                    public final void onError(Throwable error) {
                    }

                    @Override
                    public final void onNext(Object obj) {
                        BaseInfo baseInfo = (BaseInfo) obj;
                    }

                    @Override
                    public final void onSubscribe(Disposable disposable) {
                    }
                });
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void closeTradePages() {
        if (KeyValueStore.getBooleanOr("isTradedLive", false, true)) {
            return;
        }
        // The error consumer is empty, so a failed request leaves isTradedLive unset and the next
        // call sends the request again.
        UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(BonusApi.class).getUserInfo()).subscribe(info -> {
            // A traded account stores the flag, so the request is not sent again.
            if (info.isSuccessful() && info.getValue() != null && info.getValue().isTraded()) {
                KeyValueStore.putBoolean("isTradedLive", true, true);
            }
        }, error -> {
        });
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final Observable<BaseInfo<DepositLimitInfo>> fetchDepositLimit() {
        // Returned without subscribeOn or observeOn, so the caller picks the threads and starts
        // the request by subscribing.
        return ServiceFactory.INSTANCE.create(FundsApi.class).getDepositLimit();
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final Observable<BaseInfo<WithdrawLimitInfo>> fetchWithdrawLimit() {
        return ServiceFactory.INSTANCE.create(FundsApi.class).getWithdrawLimit();
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final int getTradeCode(String categoryType) {
        return TradeDataManager.Companion.shareManager().indexOfTab(categoryType);
    }

    /**
     * The stored favourite symbols joined by StringUtils.join, the same joining submitBatchRequest
     * uses to build its request.
     */
    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final String getTradeToken() {
        return StringUtils.join(FavouriteWatchlist.getInstance().loadFavourites());
    }

    /**
     * True only for an executed count above zero; queryTradeStatus uses the same test before
     * subscribing to quotes.
     */
    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final boolean hasTradePermission() {
        TradeDataManager shareManager = TradeDataManager.Companion.shareManager();
        return shareManager.getExecutedCount() > 0;
    }

    /**
     * Empty: nothing is prepared here, so the other methods do not depend on it being called.
     */
    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void init(Context context) {
    }

    /**
     * Returns the agree_translate flag written by agreeTranslate, false until that has been
     * stored.
     */
    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final boolean isMarketOpen() {
        TradeDataManager shareManager = TradeDataManager.Companion.shareManager();
        return KeyValueStore.getBooleanFlag("agree_translate", false);
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final boolean isPageVisible(AppCompatActivity appCompatActivity) {
        return TradeActions.checkTradeEligibility(appCompatActivity);
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final boolean isTradeEnabled() {
        // True once the trade tabs have been loaded into the tab cache.
        return !TradeDataManager.Companion.shareManager().getTabCache().isEmpty();
    }

    /**
     * Runs clearSessionData for its side effects; the callback only casts the result and drops it.
     */
    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void logout() {
        clearSessionData(new CallBack() {
            @Override
            public final void complete(Object obj) {
                BaseInfo baseInfo = (BaseInfo) obj;
            }
        });
    }

    /**
     * Local state is wiped before the status query starts, so the callback's result reflects fresh
     * server data rather than cached favourites, orders or quotations.
     */
    public final void clearSessionData(final CallBack<BaseInfo<Boolean>> result) {
        FavouriteWatchlist.getInstance().clear();
        TradeDataManager.Companion companion = TradeDataManager.Companion;
        companion.shareManager().clearOrders();
        companion.shareManager().quotations.clear();
        // Same dispose-and-null step as setTradeVisible(false): the check skips an absent or
        // already disposed subscription, and the field is nulled either way.
        Disposable disposable = PickerCache.cachedSessionSource;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        PickerCache.cachedSessionSource = null;
        queryTradeStatus(result);
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void openInstrumentPage(Context context, String symbolId, String indexPeriod) {
        // Both source extras are fixed to opportunity, whichever caller opens the page.
        Intent intent = new Intent(context, TradeDetailsActivity.class);
        intent.putExtra("extra_symbol", symbolId);
        intent.putExtra("extra_index_period", indexPeriod);
        intent.putExtra("extra_source_module", "opportunity");
        intent.putExtra("extra_source_page", "opportunity");
        // a context outside an activity needs its own task
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void openOrderPage(Context context, String source, String orderId, String orderType) {
        TradeDetailsActivity.launch(context, source, orderId, orderType);
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    @SuppressLint("CheckResult")
    public final void openTradeDetail(Activity source, String sessionId) {
        // Orders for sessionId arrive on the main thread and go to ConsumerActionDispatcher type 7
        // with the activity and the id; the returned Disposable is not kept, which the CheckResult
        // suppression allows.
        TradeOrderRepository.queryOrders(sessionId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new androidx.privacysandbox.ads.adservices.java.internal.ConsumerActionDispatcher(7, source, sessionId));
    }

    /**
     * Only starts GptAnalysisActivity from source; no trade list is loaded here.
     */
    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void openTradeList(Activity source) {
        GptAnalysisActivity.Companion.start(source);
    }

    /**
     * title is not passed on, and a null type throws NullPointerException. Locale.ROOT keeps the
     * upper-casing independent of the device language, so a Turkish locale cannot turn i into a
     * dotted capital.
     */
    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void openHotTradeInfoList(Context context, String title, String type) {
        // "hot" opens the hot ranking (RANK_TYPE_HOT).
        RankDetailActivity.Companion.start(context, "RANK_TYPE_" + type.toUpperCase(Locale.ROOT));
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void openTradeRecord(Context context, String entityClass, long searchVal2, String searchVal3) {
        StrategyDetailActivity.Companion.startActivity(context, entityClass, searchVal2, searchVal3);
    }

    /**
     * The activity receives searchValue first and entityId second, the reverse of this method's
     * parameter order.
     */
    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void openTradeWebPage(Activity source, String entityId, String searchValue) {
        PositionsCloseInfoActivity.Companion.startActivity(source, searchValue, entityId);
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void queryBalance(final CallBack<BaseInfo<Boolean>> result) {
        TradeSocketHandler tradeSocketHandler = TradeSocketHandler.getInstance();
        // Instrument types are fetched and mapped by CompatHelper(28) on io. On error the callback
        // gets a BaseInfo with code 404, the error's message and the throwable; on success it gets
        // the mapped BaseInfo.
        TradeRequests.fetchInstrumentTypes().map(new CompatHelper(28)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public final void onComplete() {
            }

            @Override
            public final void onError(Throwable e) {
                BaseInfo baseInfo = new BaseInfo();
                baseInfo.setErrCode(404);
                baseInfo.setMessage(ThrowableMessages.getMessage(e));
                baseInfo.setThrowable(e);
                result.complete(baseInfo);
            }

            @Override
            public final void onNext(Object obj) {
                BaseInfo baseInfo2 = (BaseInfo) obj;
                IUserProvider iUserProvider = ServiceLocator2.getInstance().userProvider;
                // The translation prefetch runs only for a logged-in user. With no favourites it
                // requests the first tab's code, unless there are no tabs or that tab is popular;
                // otherwise it requests exactly the favourite symbols. Both results are discarded.
                if (iUserProvider != null && iUserProvider.isLoggedIn()) {
                    TradeDataManager.Companion companion = TradeDataManager.Companion;
                    TradeDataManager shareManager = companion.shareManager();
                    List<String> loadFavourites = FavouriteWatchlist.getInstance().loadFavourites();
                    if (loadFavourites.isEmpty()) {
                        ArrayList tabs = companion.shareManager().getTabs();
                        if (!tabs.isEmpty()) {
                            TradeTabInfo tradeTabInfo = (TradeTabInfo) tabs.get(0);
                            if (!tradeTabInfo.isPopular()) {
                                TradeRequests.fetchInstrumentTranslations(tradeTabInfo.getTabCode(), null).subscribe(new EmptyImplSingle<>());
                            }
                        }
                    } else {
                        TradeRequests.fetchInstrumentTranslations(null, loadFavourites).subscribe(new EmptyImplSingle<>());
                    }
                }
                TradeSocketHandler tradeSocketHandler2 = TradeSocketHandler.getInstance();
                TradeDataManager shareManager2 = TradeDataManager.Companion.shareManager();
                // Mixed orders are fetched only while the manager is not marked loaded. The result
                // goes to an empty observer.
                if (!shareManager2.getLoaded()) {
                    TradeRequests.fetchMixOrders()
                            .doOnSubscribe(new TradeEventHandler(22)).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new EmptyImplObserver());
                }
                // Completed right away, without waiting for the mixed-order request started above.
                result.complete(baseInfo2);
            }

            @Override
            public final void onSubscribe(Disposable disposable) {
            }
        });
    }

    /**
     * queryTradeStatus' zip: combines the orders, sort mix and balance results, none of which may
     * be null. Success needs all three successful, plus values in data and data2, and in data3 only
     * when logged in. The success result carries nothing but the flag.
     */
    private static BaseInfo mergeStatus(Object data, Object data2, Object data3) {
        BaseInfo baseInfo;
        BaseInfo baseInfo2;
        BaseInfo baseInfo3;
        baseInfo = (BaseInfo) data;
        baseInfo2 = (BaseInfo) data2;
        baseInfo3 = (BaseInfo) data3;
        // failed is 0 only when all three results report success.
        int failed = baseInfo2.isSuccessful() && baseInfo.isSuccessful() && baseInfo3.isSuccessful() ? 0 : 1;
        boolean loggedIn = ServiceLocator2.getInstance().userProvider.isLoggedIn();
        // the third result only needs a value when the user is logged in
        int missingValue = baseInfo2.getValue() != null && baseInfo.getValue() != null && (!loggedIn || baseInfo3.getValue() != null) ? 0 : 1;
        // Example: all three successful while logged out, with a null value in data3, give failed
        // 0 and missingValue 0, so success. The same inputs while logged in give missingValue 1
        // and a failure.
        if (failed == 0 && missingValue == 0) {
            BaseInfo result = new BaseInfo<>();
            result.setSuccessful(true);
            return result;
        }
        // When several results match, later checks overwrite earlier ones, in the order data2,
        // data, data3. A throwable's message replaces a 20005 message, while the 20005 code stays
        // set.
        BaseInfo result = new BaseInfo<>();
        // error code 20005 from any result is passed on to the merged result
        if (baseInfo2.getErrCode() == 20005) {
            result.setErrCode(baseInfo2.getErrCode());
            result.setMessage(baseInfo2.getMessage());
        }
        if (baseInfo.getErrCode() == 20005) {
            result.setErrCode(baseInfo.getErrCode());
            result.setMessage(baseInfo.getMessage());
        }
        if (baseInfo3.getErrCode() == 20005) {
            result.setErrCode(baseInfo3.getErrCode());
            result.setMessage(baseInfo3.getMessage());
        }
        if (baseInfo2.getThrowable() != null) {
            result.setThrowable(baseInfo2.getThrowable());
            result.setMessage(baseInfo2.getMessage());
        }
        if (baseInfo.getThrowable() != null) {
            result.setThrowable(baseInfo.getThrowable());
            result.setMessage(baseInfo.getMessage());
        }
        if (baseInfo3.getThrowable() != null) {
            result.setThrowable(baseInfo3.getThrowable());
            result.setMessage(baseInfo3.getMessage());
        }
        result.setSuccessful(false);
        return result;
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void queryTradeStatus(final CallBack<BaseInfo<Boolean>> result) {
        TradeSocketHandler tradeSocketHandler = TradeSocketHandler.getInstance();
        Observable fetchMixOrders = TradeRequests.fetchMixOrders();
        Observable just;
        // On the first start after install no sort-mix request is sent; a successful BaseInfo
        // holding a new TradeSortMixModel fills that slot, so mergeStatus finds a value there.
        if (PackageUtils.isFirstStartAfterInstall()) {
            BaseInfo baseInfo = BaseInfoFactory.create(true);
            baseInfo.setValue(new TradeSortMixModel());
            just = Observable.just(baseInfo);
        } else {
            IUserProvider iUserProvider = ServiceLocator2.getInstance().userProvider;
            // The same values TradeRequests.buildUserParams sends as nationalityCode and license.
            String nationalityCode = iUserProvider.getUserToken2();
            String license = iUserProvider.getAccountName();
            // guest when logged out, otherwise gray or normal according to the user info's gray
            // flag.
            String userType = iUserProvider.isLoggedIn() ? iUserProvider.getUserInfo().isGray() ? "gray" : "normal" : "guest";
            // onErrorReturn turns a failed sort-mix request into an emitted value, so that source
            // alone cannot end the zip with onError.
            just = ServiceFactory.INSTANCE.create(TradeApi.class).getSortMixData(nationalityCode, license, userType)
                    .onErrorReturn(new ModeDispatcher(3)).subscribeOn(Schedulers.io());
        }
        // zip waits for one item from each source and passes them to mergeStatus. An error from
        // the orders or balance source ends the stream, and onError below reports 404 with the
        // throwable.
        Observable.zip(fetchMixOrders, just, TradeRequests.fetchBalance(false), TradeProviderImpl::mergeStatus)
                .compose(new SdkInitTask(25))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver() {
            @Override
            public final void onComplete() {
            }

            @Override
            public final void onError(Throwable e) {
                BaseInfo baseInfo = new BaseInfo();
                baseInfo.setErrCode(404);
                baseInfo.setMessage(ThrowableMessages.getMessage(e));
                baseInfo.setThrowable(e);
                result.complete(baseInfo);
            }

            @Override
            public final void onNext(Object obj) {
                BaseInfo baseInfo2 = (BaseInfo) obj;
                // On success a login status change is posted. Quotes are subscribed on
                // TaskExecutor only when no quotation symbols are set yet, the executed count is
                // above zero and the executor exists. A failure goes straight to the callback.
                if (baseInfo2.isSuccessful()) {
                    LoginStatusChangeEvent.Companion.post();
                    if (TextUtils.isEmpty(WebSocketManager.getInstance().getQuotationSymbols())) {
                        TradeDataManager shareManager = TradeDataManager.Companion.shareManager();
                        if (shareManager.getExecutedCount() > 0) {
                            Executor executor = TaskExecutor.instance.executor;
                            if (executor != null) {
                                executor.execute(new QuoteSubscribeTask(0));
                            }
                        }
                    }
                }
                result.complete(baseInfo2);
            }
        });
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void refreshTradeData() {
        TradeRequests.fetchPositions(null);
    }

    /**
     * The withdraw limit is fetched on io and delivered on the main thread to ResultObserver type
     * 3 along with the given callback.
     */
    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void registerTradeCallback(CallBack withdrawCallBack) {
        ServiceFactory.INSTANCE.create(FundsApi.class).getWithdrawLimit().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(withdrawCallBack, 3));
    }

    /**
     * Same as clearSessionData: local favourites, orders and quotations are wiped before the
     * callback gets the status.
     */
    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void registerWebHandler(CallBack verifyCheckCallBack) {
        clearSessionData(verifyCheckCallBack);
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void resetTrade() {
        Single single;
        IUserProvider iUserProvider = ServiceLocator2.getInstance().userProvider;
        if (iUserProvider.isLoggedIn()) {
            // When auto_close_agree is already stored, and for logged-out users, an empty BaseInfo
            // is emitted and nothing is requested.
            if (KeyValueStore.getBooleanOr("auto_close_agree", false, true)) {
                single = Single.just(new BaseInfo<>());
            } else {
                Single<BaseInfo<List<Object>>> autoCloseAgreement = ServiceFactory.INSTANCE.create(TradeApi.class).getAutoCloseAgreement();
                Scheduler scheduler = Schedulers.io();
                Single<BaseInfo<List<Object>>> observed = autoCloseAgreement.subscribeOn(scheduler).observeOn(scheduler);
                single = observed.doOnSuccess(agreementsResult -> {
                    // The flag is stored only when the request succeeds with a null or empty list,
                    // so a non-empty list makes later calls ask again.
                    if (agreementsResult.isSuccessful() && (agreementsResult.getValue() == null || agreementsResult.getValue().isEmpty())) {
                        KeyValueStore.putBoolean("auto_close_agree", true, true);
                    }
                });
            }
        } else {
            single = Single.just(new BaseInfo<>());
        }
        // Subscribing with no handlers is what starts the request; the emitted value is discarded.
        single.subscribe();
    }

    /**
     * Only cached orders are cleared; quotations and favourites stay.
     */
    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void resumeTrade() {
        TradeDataManager.Companion.shareManager().clearOrders();
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void setDemoFundsListener(final CallBack demoFundsListener) {
        // Passes true to fetchBalance, where refreshBalance and queryTradeStatus pass false.
        // Threads come from RxSchedulers.rxSchedulerHelper(), and ClosePositionHandler type 1
        // reports to demoFundsListener.
        TradeRequests.fetchBalance(true).compose(RxSchedulers.rxSchedulerHelper()).subscribe(new ClosePositionHandler(demoFundsListener, 1));
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void setGuideCallback(final CallBack callbackFailureHandler) {
        // The value mapped by CoreCallbackDispatcher(22) must be a Boolean, because
        // CallbackObserver type 0 casts to Boolean; a stream error reaches the callback as FALSE.
        TradeRequests.fetchInstrumentTypes().map(new CoreCallbackDispatcher(22)).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver(callbackFailureHandler, 0));
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void setTradeListener(final CallBack callBack) {
        ServiceFactory.INSTANCE.create(FundsApi.class).getDepositLimit().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShareDataObserver(callBack, 1));
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void setTradeVisible(boolean visible) {
        // When visible, polling starts only for a logged-in, unverified user. When hidden, the
        // cached session subscription is disposed and cleared, as in clearSessionData.
        if (visible) {
            IUserProvider iUserProvider = ServiceLocator2.getInstance().userProvider;
            // interval(0, 5, SECONDS) fires at once and then repeatedly, each tick going to
            // ResultObserver type 1 with the user provider.
            if (iUserProvider != null && iUserProvider.isLoggedIn() && !iUserProvider.isVerified()) {
                // poll every five seconds
                Observable.interval(0L, 5L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).subscribe(new ResultObserver(iUserProvider, 1));
            }
            return;
        }
        Disposable disposable = PickerCache.cachedSessionSource;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        PickerCache.cachedSessionSource = null;
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void showDepositPage(FragmentActivity fragmentActivity) {
        TradeDialogs.showMarginLevelDialog(fragmentActivity, null);
    }

    /**
     * The callback gets FALSE at once for a dead activity and TRUE at once once
     * agree_gpt_disclaimer is stored. Otherwise the disclaimer dialog decides through
     * MultiActionListener type 19.
     */
    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void showTradeDialog(final FragmentActivity fragmentActivity, final CallBack<Boolean> tradeDialogCallback) {
        if (!ActivityStackManager.isActivityAlive(fragmentActivity)) {
            tradeDialogCallback.complete(Boolean.FALSE);
        } else if (KeyValueStore.getBoolean("agree_gpt_disclaimer")) {
            tradeDialogCallback.complete(Boolean.TRUE);
        } else {
            TradeDialogs.showGptDisclaimerDialog(fragmentActivity, new MultiActionListener(tradeDialogCallback, 19));
        }
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void openSettings(Activity settingsActivity) {
        TradeSettingActivity.Companion.startActivity(settingsActivity, true);
    }

    /**
     * Disposes the socket handler's poll timer and nulls the field only while it is running; a
     * null or already disposed timer is left as it is.
     */
    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void startTradeService() {
        TradeSocketHandler tradeSocketHandler = TradeSocketHandler.getInstance();
        Disposable disposable = tradeSocketHandler.pollTimer;
        if (disposable != null && !disposable.isDisposed()) {
            tradeSocketHandler.pollTimer.dispose();
            tradeSocketHandler.pollTimer = null;
        }
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void stopTradeService() {
        TradeSocketHandler tradeSocketHandler = TradeSocketHandler.getInstance();
        TradeSocketHandler.syncConnection();
    }

    /**
     * Only starts the quotation settings screen; no setting is applied here.
     */
    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void applySettings(Activity settingsActivity) {
        QuotationSettingActivity.Companion.startActivity(settingsActivity);
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final String getInstrumentName(String symbol) {
        TradeDataManager shareManager = TradeDataManager.Companion.shareManager();
        return shareManager.getCustomAliasOrSymbol(symbol);
    }

    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final Single<BaseInfo<List<TrendModel>>> fetchTrendList(String symbolId) {
        return TradeRequests.fetchTrendModels(symbolId);
    }

    /**
     * The verification status arrives on the main thread in CallbackObserver type 1, which passes
     * the BaseInfo on, or null on error.
     */
    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void bindTradeObservable(final CallBack openAccountCallBack) {
        (ServiceLocator2.getInstance().userProvider).fetchVerificationStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver(openAccountCallBack, 1));
    }

    /**
     * The ids are joined into one request string. SymbolListObserver then updates favourites:
     * isTopMode true replaces the whole list, and false moves or appends each id to the end.
     */
    @Override // com.zalnotix.module.core.provider.ITradeProvider
    public final void submitBatchRequest(@NonNull final CallBack result, final ArrayList symbolIds, final boolean isTopMode) {
        TradeRequests.fetchSymbolInfo(StringUtils.join(symbolIds), false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SymbolListObserver(result, symbolIds, isTopMode));
    }
}
