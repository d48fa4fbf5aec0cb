/*
 * Builds a create-order request from a CreateOrderInfo and sends it as either a signed query or a
 * plain parameter map. invoke collects the parameters in a fixed order and joins them into a query
 * string. AppUtils.buildSignedUrl signs that string, and createOrder then picks the endpoint. The
 * response's success flag, value, message and error code are copied into a new BaseInfo. The
 * shared SecurityState.securityValid flag is read on every call and cleared by a -4 reply, after
 * which orders use the plain endpoint until something sets the flag back to true.
 */
package com.zalnotix.module.trade.apiencrypty

import com.zalnotix.module.base.BaseApplication
import analytics.EventTracker
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.TradeApi2
import com.zalnotix.module.trade.trade.model.CreateOrderInfo
import com.zalnotix.module.trade.trade.model.OrderInfo
import network.ServiceFactory
import servicelocator.AppUtils

/**
 * 创建订单协程：签名串非空且安全状态有效时走加密下单接口
 */
class CreateOrderCoroutine(
    private val createOrderInfo: CreateOrderInfo,
) {
    suspend operator fun invoke(): BaseInfo<OrderInfo> {
        val result = BaseInfo<OrderInfo>()
        with(createOrderInfo) {
            // List order is query order, because toMap keeps insertion order: marketPrice,
            // instrumentSymbol, type, quantity, then the optional fields, leverage, and the two
            // time fields.
            val paramsList = mutableListOf(
                "marketPrice" to marketPrice,
                "instrumentSymbol" to symbol,
                "type" to orderDirection.name,
                "quantity" to quantity,
            )
            // A null optional field is left out of the request entirely rather than sent as an
            // empty value.
            pendingOrderPrice?.let { paramsList.add("orderPrice" to it) }
            pendingOrderType?.let { paramsList.add("orderPriceType" to it) }
            takeProfitPrice?.let { paramsList.add("takeProfitPrice" to it) }
            stopLossPrice?.let { paramsList.add("stopLossPrice" to it) }
            trailingStopLossPips?.let { paramsList.add("trailingStopLossPips" to it) }
            paramsList.add("leverage" to leverage)
            // toLong() drops any fractional part before the value is turned into a string.
            expireTime?.let { paramsList.add("expireTime" to it.toLong().toString()) }
            autoCloseTime?.let { paramsList.add("autoCloseTime" to it.toLong().toString()) }

            val paramsMap = paramsList.toMap()
            // Values are joined without URL encoding, for example
            // marketPrice=1.2&instrumentSymbol=X&type=BUY.
            val rawQuery = paramsMap.entries.joinToString("&") { "${it.key}=${it.value}" }
            val signedQuery = AppUtils.buildSignedUrl(rawQuery)
            // An empty signature is only logged here under code -999. The order is still sent, and
            // createOrder routes it to the plain endpoint.
            if (signedQuery.isEmpty()) {
                EventTracker.trackDataReview(
                    "security_exception",
                    "security", "-999",
                )
            }

            val response = createOrder(paramsMap, signedQuery)
            result.isSuccessful = response.isSuccessful
            result.value = response.value
            result.message = response.message
            result.errCode = response.errCode
        }
        return result
    }

    /**
     * Uses the signed V3 endpoint only when a signature exists and the security flag is still
     * valid. Otherwise it sends the plain parameter map.
     */
    private suspend fun createOrder(
        params: Map<String, String>,
        signedQuery: String,
    ): BaseInfo<OrderInfo> {
        val api = ServiceFactory.INSTANCE.create(TradeApi2::class.java)
        if (signedQuery.isEmpty() || !SecurityState.securityValid) {
            return api.createOrder(params)
        }
        val response = api.createOrderV3(signedQuery)
        // Only an unsuccessful reply with errCode -4 disables signing and rewrites the message.
        // Any other failure is returned unchanged.
        if (!response.isSuccessful && response.errCode == -4) {
            SecurityState.securityValid = false
            response.message = BaseApplication.instance.getString(R.string.load_failed_retry)
            EventTracker.trackDataReview(
                "security_exception",
                "security", "-4",
            )
        }
        return response
    }
}
