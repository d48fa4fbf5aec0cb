/*
 * Holds a hot symbol's display data; the symbol-only constructor sets icon to an empty string
 * rather than the default null.
 */
package com.zalnotix.app.home.model

import com.zalnotix.module.trade.market.model.QuotationInfo

open class HotPopularInfo(
    var symbol: String = "",
    var name: String = "",
    var hotLevel: String = "",
    var icon: String? = null,
    var quotationInfo: QuotationInfo?
) {
    constructor(symbol: String) : this(symbol, "", "", "", null)

    constructor() : this("")
}
