package com.zalnotix.app.splash.view

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.constants.AppConstants
import com.zalnotix.module.core.model.CallBack
import com.zalnotix.module.core.provider.IAppProvider
import locator.ServiceLocator2

class GuideLoginCallback(private val activity: GuideActivity) : CallBack<Any?>() {
    /**
     * guideFlag is cleared only on success. Loading is dismissed, the main page reloads
     * even when the result is null or failed.
     */
    override fun complete(result: Any?) {
        val info = result as BaseInfo<*>?
        if (info != null && info.isSuccessful) AppConstants.guideFlag = false
        activity.dismissLoading()
        (ServiceLocator2.getInstance().appProvider as IAppProvider).showPopupWindow(activity, true, null, null)
    }
}
