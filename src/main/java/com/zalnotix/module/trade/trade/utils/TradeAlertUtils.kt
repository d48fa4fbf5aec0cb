/*
 * Builds the Rx streams the trade screens use to load symbol, instrument, status, quotation,
 * alert, monitor, balance and trade-sort data from services created through
 * ServiceFactory.INSTANCE. Most methods attach a doOnNext or doOnSuccess side-effect object to the
 * remote call, and several attach an onErrorReturn handler. State shared between calls lives in
 * TradeDataManager.shareManager(). The alert, monitor and balance loaders clear that state when no
 * user is logged in and return a successful BaseInfo with a null value instead of calling the
 * service. getMonitorListBySymbol reads the same manager's monitorMap before falling back to the
 * network.
 */
package com.zalnotix.module.trade.trade.utils

import app.alert.api.AlertApi
import android.support.v4.media.MonitorListConsumer
import androidx.constraintlayout.core.state.DispatchingCallback
import androidx.constraintlayout.core.state.SymbolConsumer
import balance.BalanceService
import app.dispatch.CallbackDispatcher
import app.dispatch.MixedActionHandler
import com.orhanobut.hawk.Hawk
import com.zalnotix.module.base.models.BaseInfo
import app.util.PackageUtils
import mvp.RxSchedulers
import com.zalnotix.module.core.model.BalanceInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.utils.LoadUserInfoSource
import com.zalnotix.module.core.utils.SymbolDataConsumer
import com.zalnotix.module.trade.alert.model.AlertInfo
import com.zalnotix.module.trade.alert.model.MonitorInfo
import com.zalnotix.module.trade.dialog.MultiActionListener
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.position.view.PositionResultHandler
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import com.zalnotix.module.trade.trade.model.StatusInfo
import com.zalnotix.module.trade.trade.model.TradeSortMixModel
import app.alertparams.AlertCondition
import condition.AlertPriceType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import locator.ServiceLocator2
import tradeprovider.TradeMapper
import data.resource.NetworkErrors
import network.ServiceFactory
import quote.TradeChartService
import push.registration.RegistrationMapper
import java.math.BigDecimal

/**
 * A Kotlin object, so every caller uses one shared instance; the methods below keep no fields of
 * their own.
 */
object TradeAlertUtils : NetworkErrors() {
    /**
     * 获取商品详情
     */
    fun fetchSymbolInfo(
        symbol: String,
        cache: Boolean
    ): Observable<BaseInfo<String?>> {
        // Declared as var so the stream can be replaced by the wrapped version when caching is
        // requested.
        var stream =
            ServiceFactory.INSTANCE.create(TradeChartService::class.java)
                .getSymbolInfo(symbol)
        // With cache false the bare service stream is returned, and no scheduler is set here, so
        // the caller chooses the threads.
        if (cache) {
            stream = stream.doOnNext(SymbolConsumer(symbol))
        }
        return stream
    }

    /**
     * 查询合约信息
     */
    fun getInstrumentList(instrumentId: String): Observable<BaseInfo<List<InstrumentInfo?>?>> =
        ServiceFactory.INSTANCE.create(TradeChartService::class.java)
            .getInstrumentList(instrumentId).onErrorReturn(RegistrationMapper(3))
            .subscribeOn(Schedulers.io())

    /**
     * 创建价格提醒
     */
    fun createAlert(
        isNew: Boolean,
        symbol: String,
        priceType: AlertPriceType,
        direction: AlertCondition,
        price: Double
    ): Single<*> {
        // isNew picks the first argument: true sends "ONCE" and false sends "DAILY".
        val single = ServiceFactory.INSTANCE.create(AlertApi::class.java).addAlert(
            if (isNew) "ONCE" else "DAILY",
            symbol,
            priceType,
            direction,
            price
        )
        val listener = MultiActionListener(symbol, 2)
        // doOnSuccess runs the listener only when the request succeeds; an error reaches the
        // subscriber without passing through it.
        return single.doOnSuccess(listener)
    }

    /**
     * 获取交易状态
     */
    fun getStatusList(instrumentId: String): Observable<BaseInfo<List<StatusInfo?>?>> =
        ServiceFactory.INSTANCE.create(TradeChartService::class.java)
            .getStatusList(instrumentId)
            .subscribeOn(Schedulers.io())
            .onErrorReturn(TradeMapper(2))
            .doOnNext(DispatchingCallback(29))

    /**
     * 比较方向
     */
    fun compareDirection(
        currentPrice: BigDecimal?,
        futurePrice: BigDecimal?
    ): AlertCondition? {
        // Stays null when either price is null or both compare equal; compareTo ignores scale, so
        // 1.0 against 1.00 also gives null.
        var direction: AlertCondition? = null
        if (currentPrice != null && futurePrice != null) {
            // Example: current 12 with future 10 gives HIGHER_OR_EQUAL, while current 10 with
            // future 12 gives LOWER_OR_EQUAL.
            if (currentPrice.compareTo(futurePrice) > 0) {
                direction = AlertCondition.HIGHER_OR_EQUAL
            } else if (currentPrice.compareTo(futurePrice) < 0) {
                direction = AlertCondition.LOWER_OR_EQUAL
            }
        }
        return direction
    }

    /**
     * 获取报价信息
     */
    fun getQuotationList(symbol: String): Observable<BaseInfo<List<QuotationInfo?>?>> =
        ServiceFactory.INSTANCE.create(TradeChartService::class.java)
            .getQuotationList(symbol).subscribeOn(Schedulers.io())
            .doOnNext(PositionResultHandler(0))

    /**
     * 获取价格提醒列表
     */
    fun getAlertList(): Observable<BaseInfo<List<AlertInfo?>?>> {
        val provider: IUserProvider? =
            ServiceLocator2.getInstance().userProvider
        // The provider is nullable here, so `== true` treats a missing provider the same as a
        // logged-out user.
        if (provider?.isLoggedIn() == true) {
            return RxSchedulers.applySchedulers(
                ServiceFactory.INSTANCE.create(AlertApi::class.java).alerts
                    .doOnNext(PositionResultHandler(1))
            )
        }
        // The logged-out branch emits one successful result with a null value, so subscribers see
        // an empty state rather than an error.
        val info = BaseInfo<List<AlertInfo?>?>()
        info.successful = true
        info.value = null
        // The cached alert list is cleared when the method is called, not when the stream is
        // subscribed.
        TradeDataManager.shareManager().alertList = null
        return Observable.just(info)
    }

    /**
     * 获取监控计划列表
     */
    fun getMonitorList(): Observable<BaseInfo<List<MonitorInfo?>?>> {
        val provider: IUserProvider? =
            ServiceLocator2.getInstance().userProvider
        if (provider?.isLoggedIn() == true) {
            return RxSchedulers.applySchedulers(
                ServiceFactory.INSTANCE.create(AlertApi::class.java).watchingReminders
                    .doOnNext(MonitorListConsumer())
            )
        }
        val info = BaseInfo<List<MonitorInfo?>?>()
        info.successful = true
        info.value = null
        // Clears the cached monitor list so it does not keep the previous user's plans.
        TradeDataManager.shareManager().monitorList = null
        return Observable.just(info)
    }

    /**
     * 根据交易品种获取监控计划列表
     */
    fun getMonitorListBySymbol(symbol: String): Observable<BaseInfo<List<MonitorInfo?>?>> {
        val list: List<*>? =
            TradeDataManager
                .shareManager().monitorMap[symbol]
        // An empty cached list counts the same as a missing one, so a symbol cached with no plans
        // is fetched from the network again on each call.
        if (list != null && list.size > 0) {
            // The cached list is passed to CallbackDispatcher, which is wrapped by
            // Observable.create, so no request is made on this path.
            return RxSchedulers.applySchedulers(Observable.create(
                CallbackDispatcher(
                    list, 0))
            )
        } else return RxSchedulers.applySchedulers(
            ServiceFactory.INSTANCE.create(AlertApi::class.java)
                .getWatchingRemindersBySymbol(symbol)
                .doOnNext(SymbolDataConsumer(
                    symbol, 2
                ))
        )
    }

    /**
     * 获取资金信息
     */
    fun getBalanceInfo(isHideAsset: Boolean): Observable<BaseInfo<BalanceInfo?>?> {
        // Unlike the alert and monitor loaders, this provider is typed non-null and isLoggedIn is
        // called on it directly.
        val provider: IUserProvider =
            ServiceLocator2.getInstance().userProvider
        if (!provider.isLoggedIn()) {
            val info = BaseInfo<BalanceInfo?>()
            info.successful = true
            info.value = null
            TradeDataManager.shareManager().balanceInfo = null
            return Observable.just(info)
        }
        return ServiceFactory.INSTANCE.create(BalanceService::class.java)
            .fetchBalance()
            .subscribeOn(Schedulers.io())
            .onErrorReturn(MixedActionHandler(7))
            .doOnNext(LoadUserInfoSource(isHideAsset))
    }

    /**
     * 获取交易集合队列
     */
    fun getTradeSortMix(): Observable<BaseInfo<TradeSortMixModel?>?> {
        // True only on a first install whose stored "isAppFirstStart" flag is absent or true. A
        // stored false gives false, and so does any exception thrown while reading.
        val isInitTradeSort = try {
            val firstInstall = PackageUtils.isFirstInstall()
            val isAppFirstStart: Boolean
            if (firstInstall) {
                isAppFirstStart = Hawk.get("isAppFirstStart", true)
            } else {
                // On any later call where this is not a first install and "login_type" exists,
                // "isLoginOldVersion" is written as true again.
                if (Hawk.contains("login_type")) {
                    Hawk.put("isLoginOldVersion", true)
                }
                isAppFirstStart = false
            }
            firstInstall && isAppFirstStart
        } catch (e: Exception) {
            false
        }
        // In the first-start case, a default TradeSortMixModel is emitted locally without calling
        // the service.
        return if (isInitTradeSort) {
            val info = BaseInfo<TradeSortMixModel?>()
            info.successful = true
            info.value = TradeSortMixModel()
            Observable.just<BaseInfo<TradeSortMixModel?>?>(info)
        } else {
            val provider: IUserProvider =
                ServiceLocator2.getInstance().userProvider
            val userId: String? = provider.userId
            val sessionKey: String? = provider.sessionKey
            // A logged-in gray user sends "gray" and any other logged-in user sends "normal". A
            // logged-out user sends "guest", while userId and sessionKey are still passed as read,
            // possibly null.
            val clientType: String = if (provider.isLoggedIn()) {
                if (provider.getUserInfo().isGray) "gray" else "normal"
            } else {
                "guest"
            }
            ServiceFactory.INSTANCE.create(TradeChartService::class.java)
                .getTradeSortMix(userId, sessionKey, clientType).onErrorReturn(MixedActionHandler(6))
                .subscribeOn(Schedulers.io())
        }
    }
}
