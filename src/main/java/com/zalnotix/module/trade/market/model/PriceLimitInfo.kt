package com.zalnotix.module.trade.market.model

import java.math.BigDecimal

/**
 * 行情界面表单限价配置数据实体类.
 */
data class PriceLimitInfo(
        var scale: Int,
        var max: BigDecimal,
        var min: BigDecimal,
        var difference: BigDecimal
)
