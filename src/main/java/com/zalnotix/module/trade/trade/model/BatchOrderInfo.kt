/*
 * Keeps quantity and price as strings and implements Serializable; orderId defaults to empty.
 */
package com.zalnotix.module.trade.trade.model

import java.io.Serializable

data class BatchOrderInfo(
    var orderId: String = "",
    var quantity: String,
    var marketPrice: String
): Serializable
