// Stand-in for the ixrerex SDK's scan result put in the scan screen's result intent: the account and workflow ids, or the error.
package com.ixrerex.sdk.result

import com.ixrerex.sdk.error.IxrerexError
import java.io.Serializable

data class IxrerexResult(
    val accountId: String,
    val workflowExecutionId: String,
    val isSuccess: Boolean,
    val error: IxrerexError?,
) : Serializable
