/*
 * Settings entry holding a title resource id, index, URL and hint flag.
 */
package com.zalnotix.module.trade.funds.model

data class FundSettingsInfo(var titleId: Int = 0, var index: Int = 0, var url: String = "", var hasHint: Boolean = false)
