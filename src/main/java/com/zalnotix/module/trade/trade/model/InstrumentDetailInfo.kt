/*
 * Bundles an instrument's status, static info, latest quotation and notice into one serializable
 * holder, where each part may be null.
 */
package com.zalnotix.module.trade.trade.model

import com.zalnotix.module.core.model.InstrumentNoticeInfo
import com.zalnotix.module.trade.market.model.QuotationInfo

import java.io.Serializable

data class InstrumentDetailInfo(
    var statusInfo: StatusInfo? = null,
    var instrumentInfo: InstrumentInfo? = null,
    var quotationInfo: QuotationInfo? = null,
    var noticeInfo: InstrumentNoticeInfo? = null
) : Serializable
