/*
 * Runs after the language request finishes. It clears needLoadLanguage only on a successful
 * response. A null or failed result still dismisses loading, configures the loading layout and
 * opens the next page.
 */
package com.zalnotix.app.splash.view

import com.zalnotix.module.base.BaseApplication
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.constants.AppConstants
import com.zalnotix.module.core.model.CallBack
import locator.ServiceLocator2

class GuideCallback(private val activity: GuideActivity) : CallBack<Any?>() {

    override fun complete(result: Any?) {
        val languages = result as BaseInfo<*>?
        languages?.let {
            if (it.isSuccessful) {
                AppConstants.needLoadLanguage = false
            }
        }
        activity.dismissLoading()
        BaseApplication.configureLoadingLayout(activity)
        ServiceLocator2.getInstance().appProvider.openPage(activity, null, null)
    }
}
