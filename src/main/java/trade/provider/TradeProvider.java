/*
 * Implements ITradeProvider, registered with ARouter under the path /trade/provider, as the entry
 * point other modules call for trade features. Most methods either open a screen or start an Rx
 * request whose result goes to one of the observer classes in this package, which reports back
 * through a CallBack. Shared state lives in singletons: the TradeEventHandler disposable for trade
 * events, the PollingTaskHolder disposable for quote polling, the favourites managers and
 * TradeDataManager. The session validity reported by the user provider from ServiceLocator2
 * decides between local-only storage and server calls in fetchTradeStatus and queryTradeRecords.
 */
package trade.provider;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnotix.app.splash.view.GuideActivity$GuideCallBack;
import com.orhanobut.hawk.Hawk;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.utils.MmkvUtils;
import com.zalnotix.module.base.utils.ParamUtils;
import com.zalnotix.module.base.utils.SingleHelper;
import com.zalnotix.module.core.model.BalanceInfo;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.model.DepositLimitInfo;
import com.zalnotix.module.core.model.WithdrawLimitInfo;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.widgets.DepositLimitCallBack;
import com.zalnotix.module.core.widgets.WithdrawPrecheckCallBack;
import com.zalnotix.module.core.widgets.WithdrawResultCallBack;
import com.zalnotix.module.trade.dialog.TradeDialogHelper;
import com.zalnotix.module.trade.gpt.GptResultsActivity;
import com.zalnotix.module.trade.market.view.QuickCloseSettingActivity;
import com.zalnotix.module.trade.market.view.QuotationSettingActivity;
import com.zalnotix.module.trade.strategy.StrategyDetailActivity;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.manager.TradeEventHandler;
import com.zalnotix.module.trade.trade.model.MixOrder;
import com.zalnotix.module.trade.trade.utils.PollingTaskHolder;
import com.zalnotix.module.trade.trade.utils.QuotePoller;
import com.zalnotix.module.trade.trade.utils.TradeRepository;
import com.zalnotix.module.trade.trade.view.PositionsCloseInfoActivity;
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity;
import com.zalnotix.module.user.mine.view.DemoFundsActivity$DemoFundsCallBack;
import com.zalnotix.module.user.setting.SettingsActivity;

import api.SubjectApiService;
import api.market.TradeApiService;
import io.reactivex.disposables.Disposable;
import favourites.LocalFavouritesManager;
import favourites.WatchlistFavouritesManager;
import limits.LimitApiService;
import locator.ServiceLocator2;
import app.device.login.LoginResultMapper;
import network.ServiceFactory;
import app.trade.order.OrderRepository;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import rxutil.RxUtil;
import io.reactivex.schedulers.Schedulers;
import order.OrderStatus;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * description：交易提供者
 */
@Route(path = "/trade/provider",name = "trade")
public final class TradeProvider implements ITradeProvider{
    @Override
    public final void openTradePage(FragmentActivity activity) {
        TradeDialogHelper.showMarginLevelTipDialog(activity, null);
    }

    @Override
    public final void init(Context context) {

    }

    @Override
    public final void stopTradeEvents() {
        TradeEventHandler handler = TradeEventHandler.getInstance();
        Disposable disposable = handler.disposable;
        // Only a live subscription is disposed, and the field is nulled so startTradeEvents can
        // subscribe anew. A call with nothing running does nothing.
        if (disposable != null && !disposable.isDisposed()) {
            handler.disposable.dispose();
            handler.disposable = null;
        }
    }

    @Override
    public final void setPollingEnabled(boolean enabled) {
        if (enabled) {
            IUserProvider userProvider = ServiceLocator2.getInstance().userProvider;
            // Polling starts only for a valid session that does not ask to skip polling; otherwise
            // an enable request is ignored.
            if (userProvider != null && userProvider.isSessionValid() && !userProvider.shouldSkipPolling()) {
                // Ticks every 5 seconds, starting immediately. The Observer form of subscribe
                // returns nothing, so this method keeps no handle to the interval. Each enabled
                // call starts a new interval, and stopPolling disposes only what PollingTaskHolder
                // holds.
                Observable.interval(0L, 5L, TimeUnit.SECONDS).subscribeOn(Schedulers.b)
                        .subscribe(new QuotePoller(userProvider));
            }
        } else {
            stopPolling();
        }
    }

    @Override
    public final void bindDemoFundsCallback(final DemoFundsActivity$DemoFundsCallBack callback) {
        // RxUtil.rxSchedulerHelper sets the threading. The callback learns only whether the
        // balance fetch succeeded.
        TradeRepository.fetchBalance(true)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new SuccessCallbackObserver(callback));
    }

    @Override
    public final void bindSettingsPage(SettingsActivity activity) {
        QuickCloseSettingActivity.Companion.startActivity(activity,true);
    }

    @Override
    public final void startTradeEvents() {
        TradeEventHandler.getInstance().start();
    }

    @Override
    public final void openDepositPage(Context context) {
        QuotationSettingActivity.Companion.startActivity(context);
    }

    @Override
    public final void bindGuideCallback(final GuideActivity$GuideCallBack callback) {
        // The sort mix result is mapped by TradePageResult(0) and delivered on the main thread.
        // BooleanCallbackObserver casts each mapped item to Boolean.
        TradeRepository.fetchTradeSortMix()
                .map(new TradePageResult(0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BooleanCallbackObserver(callback));
    }

    @Override
    public final io.reactivex.internal.operators.single.g_2 getTradeSubject() {
        // The subject request is wrapped together with the mapping function and passed through
        // SingleHelper.assemble. It is returned without being subscribed, so the caller triggers
        // the request.
        Single single = ServiceFactory.INSTANCE.create(SubjectApiService.class).getSubject();
        androidx.constraintlayout.core.state.f function = new androidx.constraintlayout.core.state.f(25);
        return SingleHelper.assemble(new io.reactivex.internal.operators.single.c_2<>(single, function));
    }

    @Override
    public final boolean isTranslateAgreed() {
        // The result of shareManager is unused. The flag is read from the MMKV key agree_translate
        // and defaults to false.
        TradeDataManager.Companion.shareManager();
        return MmkvUtils.getBooleanWithFlags(4, "agree_translate", false);
    }

    @Override
    public final String getTradeAccountId() {
        // The result is the watchlist symbols joined by ParamUtils.
        return ParamUtils.join(WatchlistFavouritesManager.getInstance().getSymbols());
    }

    @Override
    public final void resetTradeState() {
        TradeDataManager.Companion.shareManager().reset();
    }

    @Override
    public final void openTradeDetail(Activity activity, String data, String isOpen) {
        PositionsCloseInfoActivity.Companion.startActivity(activity, isOpen, data);
    }

    @Override
    @SuppressLint("CheckResult")
    public final void openOrderPage(Context context, String symbol) {
        // Orders for the symbol are loaded and handled on the main thread. The subscription is not
        // kept, which the CheckResult suppression allows.
        OrderRepository.loadOrdersBySymbol(symbol).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.facebook.login.h_2(6, context, symbol));
    }

    @Override
    public final void agreeTranslate() {
        TradeDataManager.Companion.shareManager();
        // Stores true under agree_translate, the same key that isTranslateAgreed reads.
        MmkvUtils.putBoolean("agree_translate", true, false);
    }

    @Override
    public final void openWithdrawPage(Context context,String data1, String data2, String data3) {
        TradeDetailsActivity.I2(context, data1, data2, data3);
    }

    @Override
    public final BalanceInfo getBalanceInfo() {
        return TradeDataManager.Companion.shareManager().balanceInfo;
    }

    @Override
    public final void logout() {
        // Logout runs in this order: clear the in-memory watchlist and its Hawk entry, reset trade
        // data, stop polling, then refresh trade status with a callback that discards the result.
        // fetchTradeStatus takes its local branch if the session is no longer valid.
        WatchlistFavouritesManager.getInstance().symbols.clear();
        Hawk.delete("WATCHLIST_FAVOURITES");
        resetTradeState();
        stopPolling();
        fetchTradeStatus(new LogoutCallback());
    }


    @Override
    public final void fetchTradeStatus(CallBack<BaseInfo<Boolean>> callback) {
        TradeEventHandler handler = TradeEventHandler.getInstance();
        Observable observable;
        // Without a valid session no order request is made, and a BaseInfo holding an empty
        // MixOrder is emitted instead.
        if (!(ServiceLocator2.getInstance().userProvider).isSessionValid()) {
            BaseInfo info = android.support.v4.media.e_2.d(true);
            info.setValue(new MixOrder());
            observable = Observable.just(info);
        } else {
            // Executed and pending orders are requested together as a comma-joined status list,
            // EXECUTED,PENDING. onErrorReturn turns a failed order request into an item, so this
            // source alone does not fail the zip.
            observable = ServiceFactory.INSTANCE.create(TradeApiService.class).getOrders(OrderStatus.EXECUTED.name() + "," + OrderStatus.PENDING.name()).subscribeOn(Schedulers.b).onErrorReturn(new LoginResultMapper(3));
        }
        // zip waits for one item from each of the three sources: orders, the sort mix and the
        // balance. The combined result passes through the handler's doOnNext step and is delivered
        // on the main thread to LoginObserver.
        Observable.zip(observable, TradeRepository.fetchTradeSortMix(), TradeRepository.fetchBalance(false), new androidx.camera.camera2.interop.e_2(handler, 26))
                .doOnSubscribe(new android.support.v4.media.c_2())
                .doOnNext(new androidx.camera.camera2.internal.compat.workaround.b(handler, 28))
                .compose(new android.support.v4.media.d_2())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginObserver(callback));
    }

    @Override
    public final void queryTradeRecords(ArrayList symbols, boolean replace, @NonNull CallBack callback) {
        // Without a valid session, favourites are kept only in LocalFavouritesManager and the
        // callback is told success at once. With a valid session, the symbols are uploaded first
        // and the watchlist is updated in FavouritesSyncObserver.
        if (!(ServiceLocator2.getInstance().userProvider).isSessionValid()) {
            if (replace) {
                LocalFavouritesManager manager = LocalFavouritesManager.getInstance();
                // Replace mode stores the caller's list object itself, then saves it.
                manager.symbols = symbols;
                manager.save();
            } else {
                for (String symbol : (ArrayList<String>) symbols) {
                    LocalFavouritesManager.getInstance().addSymbol(symbol);
                }
            }
            BaseInfo baseInfo = new BaseInfo<>();
            baseInfo.setSuccessful(true);
            callback.complete(baseInfo);
        } else {
            TradeRepository.fetchTradeInfo(ParamUtils.join(symbols), false).subscribeOn(Schedulers.b).observeOn(AndroidSchedulers.mainThread()).subscribe(new FavouritesSyncObserver(replace, symbols, callback));
        }
    }

    @Override
    public final String formatTradeValue(String value) {
        return TradeDataManager.Companion.shareManager().formatValue(value);
    }

    @Override
    public final int getTradeStatusCode(String symbol) {
        return TradeDataManager.Companion.shareManager().getStatusCode(symbol);
    }

    /**
     * 停止轮询
     */
    private void stopPolling() {
        // Disposes a live polling subscription and always clears the holder, so a later enable
        // starts fresh.
        Disposable disposable = PollingTaskHolder.disposable;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        PollingTaskHolder.disposable = null;
    }

    @Override
    public final void initTradeSdk(Context context) {
        // A null context returns without opening anything.
        if (context == null) {
            return;
        }
        GptResultsActivity.Companion.start(context);
    }

    @Override
    public final void refreshTradeData() {
        // Fetches the server favourites and merges them with the local ones through
        // FavouriteSyncMapper(0). FavouritesClearObserver then wipes the local copy once the
        // upload emits or fails.
        ServiceFactory.INSTANCE.create(TradeApiService.class).getFavourites().subscribeOn(Schedulers.b).flatMap(new FavouriteSyncMapper(0)).observeOn(AndroidSchedulers.mainThread()).subscribe(new FavouritesClearObserver());
    }

    @Override
    public final void openTradeSymbol(FragmentActivity activity, String symbolId, String contract, String symbolName) {
        StrategyDetailActivity.Companion.startActivity(activity, symbolId, contract, symbolName);
    }

    @Override
    public final void addTradeUpdateListener(DepositLimitCallBack callback) {
        // Deposit and withdraw limits are fetched on Schedulers.b and reported on the main thread
        // through their observers. getDepositLimit and getWithdrawLimit below return the same
        // requests without subscribing.
        ServiceFactory.INSTANCE.create(LimitApiService.class).getDepositLimit().subscribeOn(Schedulers.b).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DepositLimitObserver(callback));
    }

    @Override
    public final void addTradeListener(WithdrawResultCallBack callback) {
        ServiceFactory.INSTANCE.create(LimitApiService.class).getWithdrawLimit().subscribeOn(Schedulers.b).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WithdrawLimitObserver(callback));
    }

    /**
     * The verification status goes through ValueCheckObserver, which reports only success or a
     * failure message, never the value.
     */
    @Override
    public final void addBalanceListener(WithdrawPrecheckCallBack callback) {
        (ServiceLocator2.getInstance().userProvider).getVerificationStatus()
                .subscribeOn(Schedulers.b).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ValueCheckObserver(callback));
    }

    @Override
    public final Observable<BaseInfo<WithdrawLimitInfo>> getWithdrawLimit() {
        return ServiceFactory.INSTANCE.create(LimitApiService.class).getWithdrawLimit();
    }

    @Override
    public final Observable<BaseInfo<DepositLimitInfo>> getDepositLimit() {
        return ServiceFactory.INSTANCE.create(LimitApiService.class).getDepositLimit();
    }
}
