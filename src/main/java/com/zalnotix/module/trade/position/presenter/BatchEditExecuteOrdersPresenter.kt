/*
 * Loads a batch of executed orders on one symbol and edits their take-profit, stop-loss and
 * trailing-stop levels together. Orders and instruments are fetched in parallel and merged by
 * combineOrderDetails. The result is stored in mOrderInfoList and cached in TradeDataManager, and
 * details then seeds the inherited editing state. The aggregate getters read mOrderInfoList to
 * produce summed quantity, funding and volume, a quantity-weighted price, and protection levels
 * only when every order agrees. update sends one batch request, writes accepted values back into
 * the cached orders, posts update events and records per-order and batch analytics; orders not in
 * the cache take the statistics-update path instead.
 */
package com.zalnotix.module.trade.position.presenter

import com.google.gson.Gson
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.trade.OrderApi
import com.zalnotix.module.trade.apiencrypty.SecurityState
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import com.zalnotix.module.trade.trade.model.OrderBatchUpdateParam
import com.zalnotix.module.trade.trade.model.OrderBatchUpdateResult
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.OrderInfo
import com.zalnotix.module.trade.trade.model.OrderStatisticsInfo
import io.reactivex.observers.DisposableObserver
import app.trade.TradeOrderRepository
import app.picker.TradeRequests
import analytics.EventTracker
import trade.event.OrderEvent
import order.OrderStatus
import app.order.edit.BatchEditOrdersPresenter
import servicelocator.AppUtils
import network.ServiceFactory
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import mvp.RxSchedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

class BatchEditExecuteOrdersPresenter : BatchEditOrdersPresenter() {

    /**
     * Quotations and orders are requested independently with no ordering between them, so onNext
     * copies current prices only if a quote for the symbol is already cached; otherwise
     * refreshQuotation fills them later.
     */
    override fun getBatchOrdersDetails(orderIds: String?) {
        loadSymbolRelateQuotations()
        loadOrdersInfo(orderIds)
    }

    private fun loadOrdersInfo(orderIds: String?) {
        // load order info
        mvpView?.showLoading()
        // zip emits only once both requests have produced a value and merges them into one
        // BaseInfo; an error from either request goes to onError instead.
        Observable.zip(
            TradeOrderRepository.queryOrders(orderIds),
            TradeRequests.fetchInstruments(symbol),
            { t1: BaseInfo<List<OrderInfo>?>, t2: BaseInfo<List<InstrumentInfo>?> ->
                combineOrderDetails(t1, t2)
            }
        )
            .compose(RxSchedulers.rxSchedulerHelper())
            .subscribe(object : DisposableObserver<BaseInfo<List<OrderDetailsInfo>?>>() {
                // Left empty because loading is hidden in onNext or onError, each of which ends
                // the single-emission stream.
                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    mvpView?.hideLoading()
                    mvpView?.showError(ThrowableMessages.getMessage(e))
                }

                override fun onNext(baseInfo: BaseInfo<List<OrderDetailsInfo>?>) {
                    mvpView?.hideLoading()
                    // mOrderInfoList is replaced before the success check, so a failed response
                    // still overwrites it, with null when the value is null.
                    val orderDetailsList = baseInfo.value
                    mOrderInfoList = orderDetailsList?.map { it.orderInfo }
                    // The first order and its instrument stand for the whole batch; every detail
                    // carries the same instrument, since combineOrderDetails pairs all orders with
                    // instrumentList[0].
                    val firstOrderInfo: OrderInfo? = orderDetailsList?.get(0)?.orderInfo
                    val instrumentInfo: InstrumentInfo? = orderDetailsList?.get(0)?.instrumentInfo
                    if (!baseInfo.isSuccessful || firstOrderInfo == null || instrumentInfo == null) {
                        mvpView?.showError(baseInfo.message)
                        return
                    }

                    // Only the first order's type is passed on, so the screen's buy or sell
                    // direction comes from that order alone.
                    bindOrderDirection(firstOrderInfo.type)
                    orderDetailsList?.let { list ->
                        list.forEach {
                            // The lookup key is the presenter's symbol, not each order's own
                            // instrumentSymbol, so every order receives the same quote.
                            val quotationInfo =
                                TradeDataManager.shareManager().quotations[symbol]
                            if (quotationInfo != null) {
                                it.orderInfo.currentSellPrice = quotationInfo.sellPrice
                                it.orderInfo.currentBuyPrice = quotationInfo.buyPrice
                            }
                        }
                    }
                    // details runs after mOrderInfoList is set, because it sums quantities from
                    // that list and calls putCurrentPrice.
                    mInstrumentInfo = instrumentInfo
                    details(instrumentInfo)
                    TradeDataManager.shareManager().putInstrumentInfo(instrumentInfo)

                    // 保存orderInfo
                    orderDetailsList?.forEach { orderDetails ->
                        TradeDataManager.shareManager()
                            .upsertOrder(orderDetails, needCalculateMargin = false)
                    }

                    mvpView?.onOrderDetailsLoaded(orderDetailsList)
                }
            })
    }

    /**
     * The direction comes from currentIsBuyOrder, which bindOrderDirection set from the first
     * order's type.
     */
    override fun isBuyOrder() = currentIsBuyOrder()

    override fun putCurrentPrice() {
        // A buy batch shows sellPrice and a sell batch shows buyPrice.
        mvpView?.showCurrentPrice(if (currentIsBuyOrder()) sellPrice else buyPrice)
    }

    /**
     * Computed lazily and cached in quantitiesSum; details recomputes the field on every load, so
     * the cache matches the latest list. For quantities 1.5 and 2 the result is 3.5, and a null
     * list gives null.
     */
    override fun getQuantitySum(): BigDecimal? {
        if (quantitiesSum == null) {
            quantitiesSum = mOrderInfoList?.map { it.quantity }?.fold(BigDecimal.valueOf(0)) { sum, quantity ->
                sum.add(quantity)
            }
        }
        return quantitiesSum
    }

    /**
     * Returns the quantity-weighted average opening price, rounded HALF_UP to the scale of the
     * last order's sellPrice. Example: 2 at 1.1000 and 3 at 1.1050 give 2.2000 + 3.3150 = 5.5150,
     * divided by 5 = 1.1030 at scale 4.
     */
    override fun getPrice(): BigDecimal? {
        if (mOrderInfoList == null || mOrderInfoList?.isEmpty() == true) {
            return null
        }
        val priceVolume = mOrderInfoList!!.map { it.openingPrice * it.quantity }.fold(BigDecimal.valueOf(0)) { acc, i -> acc + i }
        val priceSum = mOrderInfoList!!.map { it.quantity }.fold(BigDecimal.valueOf(0)) { acc, i -> acc + i }
        val last = mOrderInfoList!!.last()
        val precision = last.sellPrice.scale()
        return priceVolume.divide(priceSum, precision, RoundingMode.HALF_UP)

    }

    /**
     * Sums overnight funding over all orders; an empty list gives 0 and a null list gives null.
     */
    override fun getOvernightFunding(): BigDecimal? {
        mOrderInfoList?.let { list ->
            return list
                .map { it.overnightFunding }
                .fold(BigDecimal.valueOf(0)) { sum, funding -> sum.add(funding) }
        }
        return null
    }

    /**
     * Same summing rule as getOvernightFunding: an empty list gives 0, a null list gives null.
     */
    override fun getVolume(): BigDecimal? {
        mOrderInfoList?.let { list ->
            return list
                .map { it.volume }
                .fold(BigDecimal.valueOf(0)) { sum, volume -> sum.add(volume) }
        }
        return null
    }


    /**
     * Returns the last order's take-profit only if every order matches it by compareTo, so 1.2 and
     * 1.20 count as equal. 1.2 and 1.3 give null, and so does any order with no take-profit.
     */
    override fun getTakeProfitPrice(): BigDecimal? {
        if (mOrderInfoList == null || mOrderInfoList?.isEmpty() == true) {
            return null
        }
        val takeProfitPrice = mOrderInfoList!!.last().takeProfitPrice ?: return null
        val isAllTakeProfitPrice =
            mOrderInfoList!!.all { it.takeProfitPrice?.compareTo(takeProfitPrice) == 0 }
        return if (isAllTakeProfitPrice) takeProfitPrice else null
    }

    /**
     * Same rule as getTakeProfitPrice: the shared stop-loss is returned only when every order has
     * an equal, non-null value.
     */
    override fun getStopLossPrice(): BigDecimal? {
        if (mOrderInfoList == null || mOrderInfoList?.isEmpty() == true) {
            return null
        }
        val stopLossPrice = mOrderInfoList!!.last().stopLossPrice ?: return null
        val isAllStopLossPrice = mOrderInfoList!!.all { it.stopLossPrice?.compareTo(stopLossPrice) == 0 }
        return if (isAllStopLossPrice) stopLossPrice else null
    }

    /**
     * Same rule for trailing-stop pips: null unless every order matches the last order's non-null
     * value.
     */
    override fun getTrailingStopLossPips(): BigDecimal? {
        if (mOrderInfoList == null || mOrderInfoList?.isEmpty() == true) {
            return null
        }
        val trailingStopLossPips = mOrderInfoList!!.last().trailingStopLossPips ?: return null
        val isAllTrailingStopLossPips =
            mOrderInfoList!!.all { it.trailingStopLossPips?.compareTo(trailingStopLossPips) == 0 }
        return if (isAllTrailingStopLossPips) trailingStopLossPips else null
    }

    /**
     * A constant, because this presenter edits only executed orders.
     */
    override fun getStatus(): OrderStatus? {
        return OrderStatus.EXECUTED
    }

    /**
     * The recalculation runs before the new prices are copied onto the orders. Symbols are matched
     * ignoring case.
     */
    override fun refreshQuotation(quotationInfo: QuotationInfo) {
        calculateOpenEditPositionInfo()
        mOrderInfoList?.forEach {
            if (it.instrumentSymbol.equals(quotationInfo.symbol, true)) {
                it.currentBuyPrice = quotationInfo.buyPrice
                it.currentSellPrice = quotationInfo.sellPrice
            }
        }
    }

    override fun update(params: List<OrderBatchUpdateParam>) {
        // An empty batch sends no request and shows no loading state.
        if (params.isEmpty()) return
        mvpView?.showLoading()
        // The body holds a single "orders" field containing the JSON array of params; finalParam
        // turns it into "orders=<json>" as input to the signer.
        val requestBody = mutableMapOf(
            "orders" to Gson().toJson(params),
        )
        val finalParam = requestBody.entries.joinToString("&") { (k, v) -> "$k=$v" }
        val v3data = AppUtils.buildSignedUrl(finalParam)
        // An empty signature is recorded as a security event with code "-999", but the request
        // still goes out through the unsigned endpoint.
        if (v3data.isEmpty()) {
            EventTracker.trackDataReview(
                "security_exception",
                "security",
                "-999"
            )
        }
        // The field-based endpoint is the default. The signed V3 endpoint is used only when
        // signing produced data and SecurityState reports it as valid. Both run on the IO
        // scheduler and deliver on the main thread.
        val observable: Single<BaseInfo<List<OrderBatchUpdateResult>>> = run {
            val orderApi = ServiceFactory.INSTANCE.create(OrderApi::class.java)
            var observable = orderApi.updateSpBatchByFields(requestBody)
            if (v3data.isNotEmpty() && SecurityState.securityValid) {
                observable = orderApi.updateSpBatchV3(v3data)
            }
            UiUtils.subscribeIoObserveMain(observable.map { orderResults -> orderResults })
        }
        observable.subscribe(object : SingleObserver<BaseInfo<List<OrderBatchUpdateResult>>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onSuccess(resultInfo: BaseInfo<List<OrderBatchUpdateResult>>) {
                mvpView?.hideLoading()
                if (!resultInfo.isSuccessful) {
                    mvpView?.showError(resultInfo.message)
                    return
                }
                val results = resultInfo.value
                // A successful response with a null or empty list is reported as an error, and no
                // analytics are sent.
                if (results.isNullOrEmpty()) {
                    mvpView?.showError("Empty List")
                    return
                }

                // A result counts as a failure only when one of its three flags is exactly false;
                // a null flag does not make it fail.
                val errorResults = results.filter {
                    it.takeProfitPrice == false || it.stopLossPrice == false || it.trailingStopLossPips == false
                }
                // If there are no failures, every cached order gets the full param through
                // updateOrderInfo plus an OrderEvent. Uncached ids post a statistics update, and
                // the success view follows.
                if (errorResults.isEmpty()) {
                    params.forEach {
                        val orderDetailsInfo =
                            TradeDataManager.shareManager().findOrder(it.orderId)
                        if (orderDetailsInfo != null) {
                            orderDetailsInfo.updateOrderInfo(it)
                            OrderEvent.postUpdate(it.orderId, symbol, OrderStatus.EXECUTED)
                        } else {
                            OrderStatisticsInfo.postUpdate(it.orderId, symbol)
                        }
                    }
                    mvpView?.showBatchEditSuccess()
                } else {
                    // On partial failure, orders without an error result are updated in full.
                    // Orders with an error result get only the fields whose flag is true; for
                    // example, tp=true and sl=false writes the take-profit and keeps the old
                    // stop-loss. Those orders are collected and passed back to the view.
                    val orders: MutableList<OrderDetailsInfo> = mutableListOf()
                    params.forEach {
                        val orderDetailsInfo =
                            TradeDataManager.shareManager().findOrder(it.orderId)
                        val result = errorResults.find { result -> result.orderId.equals(it.orderId, true) }
                        if (result != null) {
                            // The elvis branch fires only when the order is not cached, because
                            // the let block ends with orders.add, which never returns null.
                            orderDetailsInfo?.let { orderDetail ->
                                if (result.takeProfitPrice == true && it.takeProfitPrice != "") {
                                    orderDetail.orderInfo.takeProfitPrice = it.takeProfitPrice.toBigDecimal()
                                }
                                if (result.stopLossPrice == true && it.stopLossPrice != "") {
                                    orderDetail.orderInfo.stopLossPrice = it.stopLossPrice.toBigDecimal()
                                }
                                if (result.trailingStopLossPips == true && it.trailingStopLossPips != "") {
                                    orderDetail.orderInfo.trailingStopLossPips = it.trailingStopLossPips.toBigDecimal()
                                }
                                OrderEvent.postUpdate(it.orderId, symbol, OrderStatus.EXECUTED)
                                orders.add(orderDetail)
                            } ?: OrderStatisticsInfo.postUpdate(it.orderId, symbol)
                        } else {
                            if (orderDetailsInfo != null) {
                                orderDetailsInfo.updateOrderInfo(it)
                                OrderEvent.postUpdate(it.orderId, symbol, OrderStatus.EXECUTED)
                            } else {
                                OrderStatisticsInfo.postUpdate(it.orderId, symbol)
                            }
                        }
                    }
                    // The collected orders are copied into an ArrayList before reaching the view.
                    mvpView?.onBatchOrdersLoaded(ArrayList(orders))
                }

                // Analytics are sent only after a successful, non-empty response, in both the full
                // and partial branches.
                trackEvent(params, results)
                trackBatchEvent(params, results)

            }

            override fun onError(e: Throwable) {
                mvpView?.hideLoading()
                mvpView?.showError(ThrowableMessages.getMessage(e))
            }
        })
    }

    /**
     * Sends one edit-order analytics event per param, using cached order data for the symbol,
     * direction, currency and lot size.
     */
    private fun trackEvent(
        params: List<OrderBatchUpdateParam>,
        results: List<OrderBatchUpdateResult>,
    ) {
        params.forEach { p ->
            val orderId = p.orderId
            val find = TradeDataManager.shareManager().findOrder(orderId)
            // An uncached order is skipped, and the remaining params are still tracked.
            if (find == null) return@forEach
            val instrumentSymbol = find.orderInfo?.instrumentSymbol
            val instrumentType =
                TradeDataManager.shareManager().getInstrumentType(instrumentSymbol)
            val orderType =
                find.orderInfo?.type?.name?.lowercase(Locale.ROOT)
            val currencyCode =
                find.instrumentInfo?.currencyCode
            // An empty field is reported as null; anything else is parsed with the BigDecimal
            // constructor.
            val tp = if (p.takeProfitPrice == "") null else BigDecimal(p.takeProfitPrice)
            val sl = if (p.stopLossPrice == "") null else BigDecimal(p.stopLossPrice)
            val tl = if (p.trailingStopLossPips == "") null else BigDecimal(p.trailingStopLossPips)
            val volume = find.orderInfo?.quantity
            // The result is matched ignoring case. A missing result reports ["fail"]; a partial
            // failure lists each failed field, for example ["update_tp_fail", "update_tl_fail"].
            val result = results.find { it.orderId.equals(orderId, true) }
            val reportData = mutableListOf<String>()
            if (result == null) {
                reportData.add("fail")
            } else {
                if (result.takeProfitPrice == false || result.stopLossPrice == false || result.trailingStopLossPips == false) {
                    if (result.takeProfitPrice == false) reportData.add("update_tp_fail")
                    if (result.stopLossPrice == false) reportData.add("update_sl_fail")
                    if (result.trailingStopLossPips == false) reportData.add("update_tl_fail")
                } else {
                    reportData.add("success")
                }
            }
            // orderType is the fixed "executed", while tradeDirection carries the lowercased enum
            // name of the order type.
            EventTracker.trackEditOrderPage(
                orderId = orderId,
                instrumentType = instrumentType,
                instrumentSymbol = instrumentSymbol,
                orderType = "executed",
                tradeDirection = orderType,
                openCurrency = currencyCode,
                takeProfitPrice = tp,
                stopLossPrice = sl,
                trailLossPrice = tl,
                orderLot = volume,
                orderPrice = null,
                statusCodeList = ArrayList<Any>(reportData)
            )
        }
    }

    /**
     * Sends one summary event for the whole batch. params is non-empty here because update returns
     * early on an empty list, and the event is skipped if the first order is not cached.
     */
    private fun trackBatchEvent(
        params: List<OrderBatchUpdateParam>,
        results: List<OrderBatchUpdateResult>
    ) {
        // Ids are joined with commas, for example "a1,b2", and the symbol, type and currency come
        // only from the first param's order.
        val orderId = params.joinToString(",") { it.orderId }
        val orderNum = params.size.toString()
        val find = TradeDataManager.shareManager().findOrder(params[0].orderId) ?: return
        val instrumentSymbol = find.orderInfo?.instrumentSymbol
        val instrumentType =
            TradeDataManager.shareManager().getInstrumentType(find.orderInfo?.instrumentSymbol)
        val orderType = find.orderInfo?.type?.name?.lowercase(Locale.ROOT)

        val currencyCode = find.instrumentInfo?.currencyCode
        // Each level is reported only when all params share it; a level that differs between
        // params is sent as absent with 0 as its price.
        val takeProfit = extractUniformBigDecimal(params) { it.takeProfitPrice }
        val stopLoss = extractUniformBigDecimal(params) { it.stopLossPrice }
        val trailLoss = extractUniformBigDecimal(params) { it.trailingStopLossPips }

        // There is one status per server result, not per param, so the list length follows
        // results.
        val statusList = results.map { result ->
            if (result.takeProfitPrice == false || result.stopLossPrice == false || result.trailingStopLossPips == false) "fail" else "success"
        }
        EventTracker.trackMapEvent(
            eventName = "EditPLBatch",
            parameters = linkedMapOf(
                "order_id" to orderId,
                "order_num" to orderNum,
                "instrument_type" to instrumentType,
                "instrument_symbol" to instrumentSymbol,
                "order_type" to "executed",
                "trade_direction" to orderType,
                "open_currency" to currencyCode,
                "is_take_profit" to (takeProfit != null),
                "take_profit_price" to (takeProfit ?: 0),
                "is_stop_loss" to (stopLoss != null),
                "stop_loss_price" to (stopLoss ?: 0),
                "is_trail_loss" to (trailLoss != null),
                "trail_loss_price" to (trailLoss ?: 0),
                "status_code_list" to statusList
            )
        )
    }

    // Returns the shared value only when every item has the same non-empty, non-zero value
    private fun <T> extractUniformBigDecimal(
        list: List<T>,
        selector: (T) -> String?,
    ): BigDecimal? {
        // An empty list gives null before selector is ever called.
        if (list.isEmpty()) return null
        val last = selector(list.last())
        if (last.isNullOrEmpty() || last == "0") return null
        // Values are compared as strings, so "1.2" and "1.20" differ here, unlike the compareTo
        // checks in the getters. ["1.2","1.2"] gives 1.2, ["0","0"] gives null, and ["1.2",""]
        // gives null.
        val allMatch = list.all { selector(it) == last }
        return if (allMatch) last.toBigDecimal() else null
    }

    /**
     * Copies the instrument's margin rate, decimal places and default pips into inherited fields.
     * It sets the open flags from whether a uniform level exists, then runs the price, protection
     * and quantity calculations in order. onCreated becomes true only if every step finishes. Any
     * exception, including a null instrumentInfo, shows a generic error and leaves onCreated
     * unchanged.
     */
    fun details(instrumentInfo: InstrumentInfo?) {
        try {
            maxPriceMarginRate = instrumentInfo!!.maxPriceMarginRate
            scale = instrumentInfo.decimalPlace
            openTp = null != takeProfitPrice
            openSp = null != stopLossPrice
            openTsl = null != trailingStopLossPips
            putCurrentPrice()

            // Writing the field directly refreshes the cached value that getQuantitySum would
            // otherwise keep.
            quantitiesSum = mOrderInfoList?.fold(BigDecimal.valueOf(0)) { sum, order -> sum.add(order.quantity) }
            defaultTakeProfitOrStopLossPips = instrumentInfo.defaultTakeProfitOrStopLossPips

            calPrice(true)
            caTP(true)
            caSL(true)
            calQuantity()
            caTsl()
            calculateTP()
            calculateSL()
            calculateTslValue()

            onCreated = true
        } catch (e: Exception) {
            mvpView?.showError("NPE Error")
        }
    }

    fun calQuantity() {
    }

    /**
     * Merges the two responses into one result. It succeeds only when both calls succeeded and
     * both lists are non-empty, and every order is paired with the first instrument; for example,
     * three orders and one instrument yield three details sharing that instrument.
     */
    companion object {
        @JvmStatic
        fun combineOrderDetails(
            orderInfoListResult: BaseInfo<List<OrderInfo>?>,
            instrumentListResult: BaseInfo<List<InstrumentInfo>?>,
        ): BaseInfo<List<OrderDetailsInfo>?> {
            val resultInfo: BaseInfo<List<OrderDetailsInfo>?>
                    = BaseInfo<List<OrderDetailsInfo>?>()
            // When both calls succeed but either list is null or empty, the result fails with a
            // fixed message and no errCode.
            if (orderInfoListResult.isSuccessful && instrumentListResult.isSuccessful) {
                val orderInfoList: List<OrderInfo>? = orderInfoListResult.value
                if (orderInfoList.isNullOrEmpty()) {
                    resultInfo.isSuccessful = false
                    resultInfo.message = "数据为空"
                } else {
                    val instrumentList: List<InstrumentInfo>? = instrumentListResult.value
                    if (instrumentList.isNullOrEmpty()) {
                        resultInfo.isSuccessful = false
                        resultInfo.message = "数据为空"
                    } else {
                        resultInfo.isSuccessful = true
                        val detailsList: MutableList<OrderDetailsInfo> = mutableListOf()
                        orderInfoList.forEach { orderInfo ->
                            val details = OrderDetailsInfo()
                            details.instrumentInfo = instrumentList[0]
                            details.orderInfo = orderInfo
                            detailsList.add(details)
                        }
                        resultInfo.value = detailsList
                    }
                }
            } else {
                resultInfo.isSuccessful = false
                // If both calls failed, the order call's message and errCode win, because that
                // call is checked first.
                if (!orderInfoListResult.isSuccessful) {
                    resultInfo.message = orderInfoListResult.message
                    resultInfo.errCode = orderInfoListResult.errCode
                } else {
                    resultInfo.message = instrumentListResult.message
                    resultInfo.errCode = instrumentListResult.errCode
                }
            }
            return resultInfo
        }
    }
}
