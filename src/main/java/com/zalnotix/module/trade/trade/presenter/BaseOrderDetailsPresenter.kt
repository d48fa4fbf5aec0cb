/*
 * Presenter that loads the details of one order or, when no order id is bound, the instrument data
 * for one symbol, and keeps bid and ask prices current. Callers bind the order id, symbol, prices
 * and direction first, then call getOrderDetails, which also requests quotations for the symbol
 * and its related symbols. Results go to the view, are cached in TradeDataManager and are passed
 * to the overridable details hooks. refreshQuotationInfo updates the stored prices while the
 * presenter is registered with b.b() through bindSymbol.
 */
package com.zalnotix.module.trade.trade.presenter

import io.reactivex.Observable
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ErrorMessageUtils
import app.util.StringUtils
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.position.view.PositionRequestAdapter
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.OrderInfo
import com.zalnotix.module.trade.TradeApi
import ik.b
import ik.i_2
import io.reactivex.observers.DisposableObserver
import java.math.BigDecimal
import mvp.RxSchedulers
import contract.ProgressBaseView
import order.OrderDirection
import order.OrderStatus
import service.TradeService
import org.greenrobot.eventbus.ThreadMode

open class BaseOrderDetailsPresenter<V : ProgressBaseView> : RxSchedulers<V>() {
    /**
     * Setters of these fields are private, so they change only through the bind methods,
     * refreshQuotationInfo and the load callbacks.
     */
    var orderId: String? = null
        private set
    var symbol: String? = null
        private set

    var buyPrice: BigDecimal? = null
        private set
    var sellPrice: BigDecimal? = null
        private set


    var orderDirection: OrderDirection? = null
        private set

    var orderInfo: OrderInfo? = null
        private set


    var instrumentInfo: InstrumentInfo? = null
        private set

    override fun onDetachMvpView() {
        // Undoes the registration made in bindSymbol before the base class detaches the view.
        b.b().m(this)
        super.onDetachMvpView()
    }

    override fun bindOrderId(orderId: String?) {
        this.orderId = orderId
    }

    override fun bindSymbol(symbol: String?) {
        this.symbol = symbol
        // j runs only when e(this) is false, so repeated bindSymbol calls just replace symbol.
        if (!b.b().e(this)) {
            b.b().j(this)
        }
    }

    override fun bindPrice(buyPrice: BigDecimal?, sellPrice: BigDecimal?) {
        this.buyPrice = buyPrice
        this.sellPrice = sellPrice
    }

    override fun bindOrderDirection(orderDirection: OrderDirection?) {
        this.orderDirection = orderDirection
    }

    /**
     * Requires symbol to be bound beforehand, since both load paths and the quotation request
     * dereference it with !!. A null orderId selects the instrument-only path.
     */
    override fun getOrderDetails() {
        loadSymbolRelateQuotations()
        if (orderId == null) {
            loadSymbolInstrumentInfo()
        } else {
            loadOrderInfo()
        }
    }

    @i_2(threadMode = ThreadMode.MAIN)
    fun refreshQuotationInfo(info: QuotationInfo) {
        // The two checks are independent. With symbol "A" and an order on "A", a quote for "B"
        // changes neither the presenter prices nor the order prices.
        if (info.symbol == symbol) {
            buyPrice = info.buyPrice
            sellPrice = info.sellPrice
        }
        orderInfo?.let {
            if (it.instrumentSymbol == info.symbol) {
                it.currentBuyPrice = info.buyPrice
                it.currentSellPrice = info.sellPrice
            }
        }
    }

    private fun loadOrderInfo() {
        mvpView?.showLoading()

        // Both values must be bound here, because a null in either throws before any request is
        // made.
        val orderId = orderId!!
        val symbol = symbol!!
        val orderRequest = TradeService.fetchOrderInfo(orderId)
        val instrumentsRequest = TradeApi.fetchInstruments(symbol)

        // combines the order and instrument responses into one order details result
        m_2.zip(orderRequest, instrumentsRequest, PositionRequestAdapter(2))
                .compose(androidx.constraintlayout.core.state.RxCallbackDispatcher(0))
                .compose(RxSchedulers.rxSchedulerHelper())
                .subscribe(object : DisposableObserver<BaseInfo<OrderDetailsInfo>>() {
                    override fun onComplete() = Unit

                    override fun onError(e: Throwable) {
                        mvpView?.hideLoading()
                        mvpView?.showError(ErrorMessageUtils.getErrorMessage(e))
                    }

                    override fun onNext(info: BaseInfo<OrderDetailsInfo>) {
                        mvpView?.hideLoading()
                        // An unsuccessful response or a null value shows the server message
                        // instead of details.
                        if (info.isSuccessful && info.value != null) {
                            instrumentInfo = info.value!!.instrumentInfo
                            orderInfo = info.value!!.orderInfo
                            // The direction is overwritten with the order's type, replacing any
                            // direction bound earlier.
                            bindOrderDirection(orderInfo!!.type)
                            // Only executed or pending orders get current prices, taken from the
                            // cached quotationMap. If no quote is cached for the symbol, the
                            // prices from the response stay unchanged.
                            if ((orderInfo!!.status == OrderStatus.EXECUTED) || (orderInfo!!.status == OrderStatus.PENDING)) {
                                val quotationInfo = TradeDataManager.shareManager().quotationMap[symbol]
                                if (quotationInfo != null) {
                                    // Writes to the same object that was assigned to orderInfo
                                    // above, so details and the view both see these prices.
                                    info.value!!.orderInfo.currentSellPrice = quotationInfo.sellPrice
                                    info.value!!.orderInfo.currentBuyPrice = quotationInfo.buyPrice
                                }
                            }
                            // The subclass hook runs before the instrument and order are cached
                            // and before the view is updated.
                            details(orderInfo!!, instrumentInfo)
                            TradeDataManager.shareManager().putInstrument(instrumentInfo)
                            if ((orderInfo!!.status == OrderStatus.EXECUTED) || (orderInfo!!.status == OrderStatus.PENDING)) {
                                // Only executed and pending orders are stored in the shared
                                // manager. Other statuses are shown but not cached.
                                TradeDataManager.shareManager().upsertOrder(info.value!!, false)
                            }
                            mvpView?.showOrderDetails(info.value!!)
                        } else {
                            mvpView?.showError(info.message)
                        }
                    }
                })

    }

    private fun loadSymbolInstrumentInfo() {
        mvpView?.showLoading()
        TradeApi.fetchInstruments(symbol!!)
                .compose(RxSchedulers.rxSchedulerHelper())
                .subscribe(object : DisposableObserver<BaseInfo<List<InstrumentInfo>>>() {
                    override fun onComplete() = Unit

                    override fun onError(e: Throwable?) {
                        mvpView?.hideLoading()
                        // A null error falls back to the literal "ERROR" text.
                        mvpView?.showError(if (e != null) ErrorMessageUtils.getErrorMessage(e) else "ERROR")
                    }

                    override fun onNext(info: BaseInfo<List<InstrumentInfo>>) {
                        mvpView?.hideLoading()
                        if (!info.isSuccessful) {
                            mvpView?.showError(info.message)
                        } else if (info.value == null || info.value!!.size == 0) {
                            // An empty list reaches this branch too. It is reported as an error
                            // rather than passed to the hooks.
                            mvpView?.showError("no data")
                        } else {
                            // Only the first instrument in the response is used, and any further
                            // entries are ignored.
                            instrumentInfo = info.value!![0]
                            TradeDataManager.shareManager().putInstrument(instrumentInfo)
                            details(info.value!![0])
                            mvpView?.showInstrumentInfo(info.value!![0])
                        }
                    }
                })
    }

    private fun loadSymbolRelateQuotations() {
        val code = symbol!!
        val relatesCode = TradeDataManager.shareManager().getRelatedSymbols(code)
        // Builds the request from the related symbols that TradeDataManager returns for the bound
        // symbol.
        val symbols = StringUtils.join(relatesCode)

        TradeApi.fetchQuotation(symbols)
                .subscribe()
    }

    /**
     * No-op hooks that subclasses override. The first runs on the order path, and the second
     * receives the instrument on the symbol-only path.
     */
    open fun details(orderInfo: OrderInfo, instrumentInfo: InstrumentInfo?) = Unit
    open fun details(instance: InstrumentInfo?) = Unit
}
