/*
 * Holds the home header's data: an operation config, breadcrumb entry configs and an announcement
 * string, all nullable.
 */
package com.zalnotix.app.home.model

import com.zalnotix.module.core.model.OperationEntryInfo
import com.zalnotix.module.core.model.OperationInfo

data class HomeTopInfo(
    var operationInfo: OperationInfo? = null,
    var crumbs: List<OperationEntryInfo.ConfigInfo>? = null,
    var announceZeroString: String? = null
)
