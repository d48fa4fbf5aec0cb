// Stand-in for the ixrerex SDK's callback when model preloading is over.
package com.ixrerex.sdk.preload

fun interface IxrerexPreloadCallback {
    fun preloadFinished()
}
