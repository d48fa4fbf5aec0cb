// Stand-in for the ixrerex SDK's error handed back with a failed scan: where it came from, its code and its text.
package com.ixrerex.sdk.error

import java.io.Serializable

data class IxrerexError(val domain: String, val code: String, val message: String) : Serializable
