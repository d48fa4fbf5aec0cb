package com.zalnotix.app

import com.zalnotix.module.base.BaseApplication
import com.zalnotix.module.base.ExceptionHandler
import io.reactivex.plugins.RxJavaPlugins

/**
 * The app's Application, named in the manifest. BaseApplication.onCreate does the set-up; the
 * app adds no modules or features of its own to it.
 */
class Application : BaseApplication() {

    /**
     * Requests are subscribed without an error consumer throughout, their failures handled
     * elsewhere: an error RxJava cannot deliver goes to the app's ExceptionHandler (unwrapped from
     * RxJava's OnErrorNotImplemented/Undeliverable wrapper) instead of ending the app.
     */
    override fun onCreate() {
        RxJavaPlugins.setErrorHandler { ExceptionHandler.instance.uncaughtException(Thread.currentThread(), it.cause ?: it) }
        super.onCreate()
    }

    override fun initFeatures() {
    }

    override fun initModules() {
    }

    companion object {
        const val ZERO = 0
        const val defaultFlag = 0
        const val DEFAULT_STATE = 0
    }
}
