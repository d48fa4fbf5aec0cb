/*
 * Disposes the IxrerexPreloader once the SDK reports that its preload has finished.
 */
package app.kyc

import com.ixrerex.sdk.preload.IxrerexPreloadCallback
import com.ixrerex.sdk.preload.IxrerexPreloader

class IxrerexPreloadFinishedListener : IxrerexPreloadCallback {

    override fun preloadFinished() {
        IxrerexPreloader.dispose()
    }
}
