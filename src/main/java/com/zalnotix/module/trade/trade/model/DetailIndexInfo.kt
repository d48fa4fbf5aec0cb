/*
 * Holds a symbol's up, middle and down counts plus its display items.
 */
package com.zalnotix.module.trade.trade.model

data class DetailIndexInfo(
    val symbol: String,
    val upCount: Int,
    val middleCount: Int,
    val downCount: Int,
    val updateTime: String,
    var indexList: MutableList<IndexMultiItem>
)
