package com.zalnotix.app

import app.account.RegisterInfoObserver
import app.channel.CountryConfigManager
import app.kline.ChartSettings
import app.util.KeyValueStore
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.base.BaseApplication
import com.zalnotix.module.base.ExceptionHandler
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins

/**
 * The app's Application, named in the manifest. BaseApplication.onCreate does the set-up and runs
 * initModules; the app's start-up work is in the two hooks.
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

    /** The signed-in user's own store (its lock time, ...), which otherwise only a login or member-info answer opens. */
    override fun initFeatures() {
        if (!UserManager.isLoggedOut()) UserManager.getInstance().saveUserInfo(UserManager.getInstance().getUserInfo())
    }

    /** The stored quote colours and chart price side, then the user's features. */
    override fun initModules() {
        Observable.just(CountryConfigManager.getInstance().registerDefaultInfo).subscribe(RegisterInfoObserver())
        ChartSettings.klineDirection = KeyValueStore.getBooleanFlag("kline_direction", true)
        initFeatures()
    }

    companion object {
        const val ZERO = 0
        const val defaultFlag = 0
        const val DEFAULT_STATE = 0
    }
}
