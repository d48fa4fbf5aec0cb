package com.zalnotix.module.trade.alert.model

import java.math.BigDecimal

/**
 * 上涨/下跌警报 或监控列表中数据
 */
data class AlertInfo(
        var id: String = "",
        var exId: String = "", // 交易所id
        var instrumentSymbol: String = "", // 交易工具代码
        var creationDatetime: String = "", // 创建时间
        var type: String = "", // 警报类型：PRICE(价格)
        var trigger: String = "",   // 上涨或下跌 ABOVE:上涨 BELOW:下跌
        var value: BigDecimal, // 价格
        var rate: String = ""   // 方式 1:涨跌额（保持百分比） 0:涨跌幅（保持金额）
)
