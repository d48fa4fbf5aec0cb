/*
 * Holds serializable quotation changes for three spans (five-minute, sixty-minute and daily), each
 * a QuotationChangeItem.
 */
package com.zalnotix.module.trade.market.model

import java.io.Serializable
import java.math.BigDecimal

/**
 * 行情界面 行情变化 数据实体类.
 */
data class QuotationChangeInfo(
        var `5M`: QuotationChangeItem,
        var `60M`: QuotationChangeItem,
        var DAY: QuotationChangeItem
) : Serializable {
    /**
     * min and max are non-null; value is nullable.
     */
    data class QuotationChangeItem(
            var min: BigDecimal,
            var max: BigDecimal,
            var value: BigDecimal?
    ) : Serializable
}
