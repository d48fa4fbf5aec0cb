/*
 * Holds a display title together with its English-language variant.
 */
package com.zalnotix.module.trade.trade.model

data class DetailItemInfo(
    val title: String,//中文
    val engTitle: String//英文
)
