// Stand-in for the ixrerex SDK's scan part (one part of a credential to capture): no camera or scanner here, so a started part never takes an image; it keeps its mode, whether it runs and the reason of the last retry.
package com.ixrerex.sdk.scanpart

import com.ixrerex.sdk.enums.IxrerexScanMode
import com.ixrerex.sdk.retry.IxrerexRetryReason

open class IxrerexScanPart(val scanMode: IxrerexScanMode) {
    var isRunning = false
        private set
    var retryReason: IxrerexRetryReason? = null
        private set

    fun start() {
        isRunning = true
    }

    fun retry(reason: IxrerexRetryReason) {
        retryReason = reason
        start()
    }
}
