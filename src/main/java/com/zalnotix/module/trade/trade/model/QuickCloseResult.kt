package com.zalnotix.module.trade.trade.model

import java.io.Serializable

/**
 * Describe: 一键平仓结果
 */
data class QuickCloseResult(
    var successList: List<String>? = null,
    var failList: List<String>? = null
) : Serializable
