// Stand-in for the ixrerex SDK's start-up preloader of on-device models: the models and their CDN are not here, so there is nothing to fetch and preloading finishes at once.
package com.ixrerex.sdk.preload

import android.app.Application

object IxrerexPreloader {
    private var application: Application? = null
    private var callback: IxrerexPreloadCallback? = null

    fun init(application: Application) {
        this.application = application
    }

    fun setCallback(callback: IxrerexPreloadCallback?) {
        this.callback = callback
    }

    fun preloadIfNeeded() {
        if (application == null) return
        callback?.preloadFinished()
    }

    fun dispose() {
        callback = null
        application = null
    }
}
