package com.zalnotix.module.trade.trade.model

/**
 * name is an Int, not display text; the counts are preformatted strings.
 */
data class IndexTitleInfo(
    var name: Int,//指标名称
    var upCountStr: String,//涨个数
    var middleCountStr: String,//平个数
    var downCountStr: String,//跌个数
    var isDefaultLineBreak: Boolean = false,//是否强制换行
)
