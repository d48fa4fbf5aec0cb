package com.zalnotix.module.trade.alert.model

/**
 * 监控列表
 */
data class MonitorInfo(
        var id:String = "",
        var instrumentSymbol: String = "", // 交易工具代码
        var creationDatetime: String = "", // 创建时间
        var type: String = "", // 警报类型：PRICE(价格)
        var trigger: String = "",   // 上涨或下跌 ABOVE:上涨 BELOW:下跌
        var rate: String = "KEEP"   // KEEP:保持价格或百分比不变 RESET:重置
)
