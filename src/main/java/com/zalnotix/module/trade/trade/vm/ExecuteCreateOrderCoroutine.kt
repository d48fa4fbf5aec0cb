/*
 * Places an order on the IO dispatcher, records the attempt in analytics, and returns a BaseInfo
 * describing the outcome. The CreateOrderCoroutine result drives one tracking event and then
 * either an early failure return or a chain of side effects on success. Those side effects are a
 * symbol-info fetch for symbols not in the favourites list, an upsert plus OrderEvent for new
 * order ids, and a PickerCache update. When a bind code is present, the view model's
 * coupon-binding coroutine produces the final result. Exceptions become a failed result with a
 * second tracking event.
 */
package com.zalnotix.module.trade.trade.vm

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.trade.apiencrypty.CreateOrderCoroutine
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.CreateOrderInfo
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.OrderInfo
import analytics.EventTracker
import app.camera.upload.FavouriteWatchlist
import app.picker.PickerCache
import app.picker.TradeRequests
import lambdas.MultiCaseFunction1W
import trade.event.OrderEvent
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 创建订单协程任务
 */
class ExecuteCreateOrderCoroutine(
    private val createOrderInfo: CreateOrderInfo,
    private val vm: CreateOrderVM
) {
    /**
     * Exceptions are caught and turned into a failed result. On success the returned value is
     * either the placed OrderInfo or whatever coupon binding returns.
     */
    suspend operator fun invoke(): BaseInfo<OrderInfo> {
        val orderInfo = BaseInfo<OrderInfo>()

        // This lookup happens before the try so the catch block's tracking event can still report
        // the instrument type. An unknown symbol is reported as "none".
        val instrument = TradeDataManager.shareManager().getInstrumentInfo(createOrderInfo.symbol)
        val type = instrument?.type ?: "none"
        val symbol = createOrderInfo.symbol
        val sourceModule = createOrderInfo.sourceModule
        // The click time is taken before the request, so openSuccessTime minus openClickTime spans
        // the request's duration.
        val actionTime = System.currentTimeMillis()

        try {
            val createOrderResultInfo = withContext(Dispatchers.IO) {
                CreateOrderCoroutine(createOrderInfo).invoke()
            }

            // Only isSuccess decides the tracked status and trackFinishOpenPosition. The null
            // check below affects only the returned result.
            val isSuccess = createOrderResultInfo.isSuccessful
            val orderInfoTmp = createOrderResultInfo.value
            // The status is the literal "success"; otherwise it is the server error code as text,
            // so an errCode of 500 is tracked as "500".
            EventTracker.trackCreateOrderClick(
                instrumentType = type,
                instrumentSymbol = symbol,
                sourceModule = sourceModule,
                tradeDirection = createOrderInfo.orderDirection.name.lowercase(),
                statusCode = if (isSuccess) "success" else createOrderResultInfo.errCode.toString(),
                instrumentId = orderInfoTmp?.orderId ?: "none",
                openClickTime = actionTime,
                openSuccessTime = System.currentTimeMillis(),
                activityId = createOrderInfo.bindCode,
                isAuto = createOrderInfo.isAuto,
                isSelectQuick = createOrderInfo.isSelectQuick,
                isTimeInForce = createOrderInfo.expireTime != null,
                isAutoClose = createOrderInfo.autoCloseTime != null,
                strategyId = createOrderInfo.strategyId,
                pageType = createOrderInfo.pageType.orEmpty()
            )

            if (isSuccess) {
                AnalyticsTracker.trackFinishOpenPosition()
            }
            // On failure, errCode and message are copied but value is left unset.
            if (!isSuccess || orderInfoTmp == null) {
                orderInfo.isSuccessful = false
                orderInfo.errCode = createOrderResultInfo.errCode
                orderInfo.message = createOrderResultInfo.message
                return orderInfo
            }

            orderInfo.isSuccessful = true

            // The symbol info is fetched on an IO thread without waiting, so the order result is
            // returned before that fetch completes.
            if (!FavouriteWatchlist.getInstance().favourites.contains(symbol)) {
                val symbolInfoSource = TradeRequests.fetchSymbolInfo(symbol, true)
                    .subscribeOn(Schedulers.io())
                symbolInfoSource.subscribe { MultiCaseFunction1W(4).invoke(it) }
            }

            val tradeManager = TradeDataManager.shareManager()
            // Only order ids absent from extraList are added to the shared manager and announced
            // through OrderEvent.postCreate.
            if (!tradeManager.extraList.contains(orderInfoTmp.orderId)) {
                val orderDetailsInfo = OrderDetailsInfo.createOrderDetailsInfo(orderInfoTmp)
                // The instrument is looked up by the symbol in the server's returned order, not
                // the requested one.
                orderDetailsInfo.instrumentInfo = TradeDataManager.shareManager()
                    .getInstrumentInfo(orderInfoTmp.instrumentSymbol)
                TradeDataManager.shareManager().upsertOrder(orderDetailsInfo)
                OrderEvent.postCreate(
                    orderInfoTmp.orderId,
                    orderInfoTmp.instrumentSymbol,
                    orderInfoTmp.status
                )
            }

            PickerCache.cachedTime += 3

            // Without a bind code, the placed order is returned directly. Otherwise the
            // coupon-binding result is what the caller sees, even though the order itself was
            // already placed.
            if (createOrderInfo.bindCode.isEmpty()) {
                orderInfo.value = orderInfoTmp
                return orderInfo
            } else {
                return withContext(Dispatchers.IO) {
                    vm.createOrderBindCouponCoroutine(
                        orderInfoTmp,
                        createOrderInfo.bindCode,
                        createOrderInfo.bindType,
                        createOrderInfo.isRefreshCoupon
                    )
                }
            }
        } catch (e: Exception) {
            // No errCode is set here. The message comes from ThrowableMessages, and the tracking
            // event reports "none" for both status and id.
            orderInfo.isSuccessful = false
            orderInfo.message = ThrowableMessages.getMessage(e)
            EventTracker.trackCreateOrderClick(
                instrumentType = type,
                instrumentSymbol = symbol,
                sourceModule = sourceModule,
                tradeDirection = createOrderInfo.orderDirection.name.lowercase(),
                statusCode = "none",
                instrumentId = "none",
                openClickTime = actionTime,
                openSuccessTime = System.currentTimeMillis(),
                activityId = createOrderInfo.bindCode,
                isAuto = createOrderInfo.isAuto,
                isSelectQuick = createOrderInfo.isSelectQuick,
                isTimeInForce = createOrderInfo.expireTime != null,
                isAutoClose = createOrderInfo.autoCloseTime != null,
                strategyId = createOrderInfo.strategyId,
                pageType = createOrderInfo.pageType.orEmpty()
            )
            return orderInfo
        }
    }
}
