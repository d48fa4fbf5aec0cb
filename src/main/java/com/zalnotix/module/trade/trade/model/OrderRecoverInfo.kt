/*
 * Carries a serializable snapshot of an order's direction, pending flag and price strings.
 */
package com.zalnotix.module.trade.trade.model

import order.OrderDirection
import java.io.Serializable

/**
 * Defaults give a non-pending order with no direction and an empty order price.
 */
data class OrderRecoverInfo(
    var isFromTrade: Boolean = false,
    var direction: OrderDirection? = null,
    var isPending: Boolean = false,
    var orderPrice: String = "",
    var tpPrice: String? = null,
    var slPrice: String? = null,
    var tslPrice: String? = null
) : Serializable
