package com.zalnotix.app

import com.zalnotix.module.base.BaseApplication

/**
 * The app's Application, named in the manifest. BaseApplication.onCreate does the set-up; the
 * app adds no modules or features of its own to it.
 */
class Application : BaseApplication() {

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
