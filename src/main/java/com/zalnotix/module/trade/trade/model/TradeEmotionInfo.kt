package com.zalnotix.module.trade.trade.model

import java.io.Serializable

/**
 * 买卖情绪
 */
data class TradeEmotionInfo(
        var buyer: Double,
        var seller: Double
) : Serializable
