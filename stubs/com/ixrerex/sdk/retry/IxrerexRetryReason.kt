// Stand-in for the ixrerex SDK's retry reason handed to the retry screens (code and message).
package com.ixrerex.sdk.retry

import java.io.Serializable

data class IxrerexRetryReason(val code: Int, val message: String) : Serializable
