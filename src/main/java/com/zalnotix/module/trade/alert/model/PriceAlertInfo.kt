package com.zalnotix.module.trade.alert.model

import java.math.BigDecimal

/** 自动订阅预警提示 */
class PriceAlertInfo(
    var id:String = "",
    var instrumentSymbol: String = "", // 交易工具代码
    var creationDatetime: String = "", // 创建时间
    var type: String = "", // 警报类型：PRICE(价格)
    var trigger: String = "",   // 上涨或下跌 ABOVE:上涨 BELOW:下跌
    var value: BigDecimal = BigDecimal(0),// 价格
    var rate: String = "",  // 方式 1:涨跌额（保持百分比） 0:涨跌幅（保持金额）
    var isMonitor: Boolean = false // 是否监控列表中数据 true：是 false:否
)
