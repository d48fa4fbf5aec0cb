/*
 * Drives a strategy order form: it keeps the entered direction, quantity, prices and toggles,
 * loads the strategy detail together with quote, instrument and status data, and recomputes
 * take-profit and stop-loss amounts for the view. bindSymbol registers with EventBus and collects
 * related symbols. getData zips four requests, caches the first instrument and sets onCreated once
 * the combined result arrives. Before that, setters only store values; afterwards each change
 * recalculates through TradeCalculator, and so does each pushed quote for the symbol or a related
 * one. The calculation uses the pending price when a pending order applies and the market price
 * otherwise.
 */
package com.zalnotix.module.trade.strategy.presenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import order.OrderDirection
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.core.model.CallBack
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.core.model.info.StrategyDetailsInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import com.zalnotix.module.trade.trade.model.StatusInfo
import module.trade.calc.TradeCalculator
import com.zalnotix.module.trade.TradeApi
import app.picker.TradeRequests
import java.math.BigDecimal
import java.util.HashSet
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import order.form.OrderFormPresenter
import mvp.RxSchedulers
import network.ServiceFactory
import locator.ServiceLocator2
import repository.AccountRepository
import org.greenrobot.eventbus.ThreadMode

class StrategyDetailPresenter : OrderFormPresenter() {
    /**
     * Set by bindSymbol and compared case-insensitively with pushed quotations.
     */
    private var symbol = ""

    private var quantity: BigDecimal? = null
    /**
     * Live market price, replaced by pushSymbol with the buy or sell quote that matches the
     * direction.
     */
    private var price: BigDecimal? = null
    /**
     * A null direction makes currentIsBuyOrder false, so the sell side is used.
     */
    private var orderDirection: OrderDirection? = null
    private var openSp: Boolean = false //是否开止损
    private var stopPrice: BigDecimal? = null //止损价格
    private var instrumentInfo: InstrumentInfo? = null
    private var openTp: Boolean = false //是否开止盈
    private var takePrice: BigDecimal? = null //止盈价格
    private var openPending: Boolean = false //是否开挂单
    private var orderPrice: BigDecimal? = null //挂单价格
    private var userCode: String = "" //国家区域代码
    /**
     * When true, getPrice uses orderPrice whatever the pending switch says.
     */
    private var isOnlyOpenPending = false
    /**
     * Quotes for these symbols trigger recalculation without changing the stored price.
     */
    private val symbols = HashSet<String>() //交易产品相关的序列
    /**
     * Gates recalculation in the setters; it is set in onNext even when the combined flag is
     * false.
     */
    private var onCreated = false //详情数据加载完毕

    override fun bindOnlyOpenPending(isOnlyOpenPending: Boolean) {
        this.isOnlyOpenPending = isOnlyOpenPending
    }

    override fun bindOrderDirection(orderDirection: OrderDirection) {
        this.orderDirection = orderDirection
    }

    override fun bindOrderPrice(orderPrice: BigDecimal) {
        this.orderPrice = orderPrice
    }

    override fun bindPrice(price: BigDecimal) {
        this.price = price
    }

    override fun bindSymbol(symbol: String) {
        // The guard stops repeated bindSymbol calls from registering twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        this.symbol = symbol

        // Clearing first stops symbols from an earlier binding from triggering recalculation.
        symbols.clear()
        symbols.addAll(TradeDataManager.shareManager().getRelatedSymbols(symbol))

        // The region is passed to the calculator as its last argument.
        userCode =
            (ServiceLocator2.getInstance().userProvider).getRegion()
    }

    override fun calStopLossAmountByPrice(price: BigDecimal, checkSLDistance: Boolean) {
        // The stop price is always stored; it is only computed once the details are loaded, and
        // checkSLDistance is forwarded to the view.
        stopPrice = price
        if (onCreated) {
            calculateSLValue(checkSLDistance)
        }
    }

    override fun calTakeProfitAmountByPrice(price: BigDecimal) {
        // The take price is always stored; the amount is only computed once the details are
        // loaded.
        takePrice = price
        if (onCreated) {
            calculateTPValue()
        }
    }

    override fun getData(symbol: String, id: Long) {
        // The form is cleared before the requests, so stale values don't show while loading.
        mvpView?.clearOrderForm()
        val stratedObservable = ServiceFactory.INSTANCE.create(
            TradeApi::class.java
        ).getStrategyDetail(id)
        val quotationsObservable = TradeRequests.fetchQuotations(symbol)
        val instrumentsObservable = TradeRequests.fetchInstruments(symbol)
        val statusObservable = TradeRequests.fetchStatuses(symbol)
        //组合数据
        val combineData: (
            BaseInfo<StrategyDetailsInfo>,
            BaseInfo<MutableList<QuotationInfo>>,
            BaseInfo<MutableList<InstrumentInfo>>,
            BaseInfo<MutableList<StatusInfo>>
        ) -> Triple<Boolean, StrategyDetailsInfo?, QuotationInfo?> =
            combineData@{ MetaStrategy, quots, insts, status ->
                if (MetaStrategy.isSuccessful &&
                    quots.isSuccessful && insts.isSuccessful && status.isSuccessful
                ) {
                    // The first instrument is cached globally and locally, because its lotSize and
                    // currencyCode feed both calculations.
                    insts.value?.let {
                        if (it.isNotEmpty() && it.size > 0) {
                            TradeDataManager.shareManager().putInstrumentInfo(
                                it[0]
                            )
                            instrumentInfo = it[0]
                        }
                    }

                    // The first quote goes out with the strategy; a null or empty list still
                    // yields success, with a null quote.
                    quots.value?.let {
                        if (it.isNotEmpty() && it.size > 0) {
                            return@combineData Triple(true, MetaStrategy.value, it[0])
                        }
                    }

                    return@combineData Triple(true, MetaStrategy.value, null)
                }
                // Any failed response yields (false, null, null), and onNext still passes those
                // nulls to the view.
                Triple(false, null, null)
            }
        // zip pairs the first emission of each source; an error in any source goes to onError.
        Observable.zip(
            stratedObservable,
            quotationsObservable,
            instrumentsObservable,
            statusObservable,
            combineData
        )
            .compose(RxSchedulers.rxSchedulerHelper())
            .subscribe(object :
                Observer<Triple<Boolean, StrategyDetailsInfo?, QuotationInfo?>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Triple<Boolean, StrategyDetailsInfo?, QuotationInfo?>) {
                    // The success flag in t.first is ignored here.
                    onCreated = true
                    mvpView?.showStrategyDetails(t.second, t.third)
                }

                override fun onError(e: Throwable) {
                    // The throwable is turned into a display message by ThrowableMessages.
                    mvpView?.showError(ThrowableMessages.getMessage(e))
                }

                override fun onComplete() {

                }
            })
    }

    override fun loadOperation(symbol: String) {
        AccountRepository.getOperationImpression(symbol,
            object : CallBack<OperationImpressionInfo>() {
                override fun complete(data: OperationImpressionInfo?) {
                    // The data may be null and is passed on to the view unchanged.
                    mvpView?.showOperationImpression(data)
                }
            })
    }

    override fun onDetachMvpView() {
        // Unregisters before the base detach, so no pushes arrive after the view is gone.
        EventBus.getDefault().unregister(this)
        super.onDetachMvpView()
    }

    /**
     * The pending price can be the one getPrice returns, so both amounts are recomputed.
     */
    override fun setOrderPrice(orderPrice: BigDecimal) {
        this.orderPrice = orderPrice
        if (onCreated) {
            calculateTP()
            calculateSL()
        }
    }

    override fun setQuantity(quantity: BigDecimal) {
        this.quantity = quantity
        if (onCreated) {
            calculateTP()
            calculateSL()
        }
    }

    /**
     * Toggling pending changes which price getPrice returns, so both amounts are recomputed.
     */
    override fun switchPending(isCheck: Boolean) {
        openPending = isCheck
        if (onCreated) {
            calculateTP()
            calculateSL()
        }
    }

    /**
     * Only the stop-loss amount depends on this switch.
     */
    override fun switchSl(isCheck: Boolean) {
        openSp = isCheck
        if (onCreated) {
            calculateSL()
        }
    }

    /**
     * Only the take-profit amount depends on this switch.
     */
    override fun switchTp(isCheck: Boolean) {
        openTp = isCheck
        if (onCreated) {
            calculateTP()
        }
    }

    /**
     * 计算止损
     */
    private fun calculateSL() {
        // Passes false, so these recalculation paths never ask the view for a distance check.
        calculateSLValue(false)
    }

    /**
     * 仅仅计算止损价值，并显示
     */
    private fun calculateSLValue(SLDistance: Boolean) {
        // Nothing is computed while no view is attached.
        mvpView?.let {
            val price = getPrice()
            // Takes getPrice as the entry price and stopPrice as the exit price, plus direction,
            // quantity and instrument data.
            val slValue = TradeCalculator.calcRoundedOrderProfitLoss(
                null,
                price,
                stopPrice,
                currentIsBuyOrder(),
                quantity,
                instrumentInfo?.lotSize,
                instrumentInfo?.currencyCode,
                userCode
            )

            // On a null result the view is not updated and keeps its previous amount.
            slValue?.let { value: BigDecimal ->
                it.showStopLossAmount(value,SLDistance)
            }
        }
    }

    /**
     * 计算止盈
     */
    private fun calculateTP() {
        calculateTPValue()
    }

    /**
     * 仅仅计算止盈价值，并且显示
     */
    private fun calculateTPValue() {
        mvpView?.let {
            val price = getPrice()
            val tpValue = TradeCalculator.calcRoundedOrderProfitLoss(
                null,
                price,
                takePrice,
                currentIsBuyOrder(),
                quantity,
                instrumentInfo?.lotSize,
                instrumentInfo?.currencyCode,
                userCode
            )

            // On a null result the displayed take-profit amount stays as it was.
            tpValue?.let { value: BigDecimal ->
                it.showTakeProfitAmount(value)
            }
        }
    }

    /**
     * 当前是否是 buy、多仓
     */
    private fun currentIsBuyOrder(): Boolean {
        return this.orderDirection == OrderDirection.BUY
    }

    /**
     * 根据是否是挂单，返回当前对应的价格
     */
    private fun getPrice(): BigDecimal? {
        // For example, with isOnlyOpenPending false, openPending true, orderPrice 1.2000 and price
        // 1.1950, the result is 1.2000.
        return if (this.isCurrentPendingOrder()) orderPrice else price
    }

    /**
     * 当前操作是否是挂单
     */
    private fun isCurrentPendingOrder(): Boolean {
        return this.isOnlyOpenPending || this.openPending
    }

    /**
     * 接收行情推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushSymbol(quotationInfo: QuotationInfo) {
        // Unlike the setters, this runs without checking onCreated; a buy takes buyPrice and a
        // sell takes sellPrice.
        if (quotationInfo.symbol.equals(symbol, true)) {
            price = if (currentIsBuyOrder()) {
                quotationInfo.buyPrice
            } else {
                quotationInfo.sellPrice
            }
            calculateTP()
            calculateSL()
        } else if (symbols.contains(quotationInfo.symbol)) {
            calculateTP()
            calculateSL()
        }
    }
}
