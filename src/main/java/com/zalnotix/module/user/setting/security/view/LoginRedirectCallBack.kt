/*
 * On completion, finishes all activities tracked by ActivityUtils, then routes to the login screen
 * with the given activity as navigation context.
 */
package com.zalnotix.module.user.setting.security.view

import com.zalnotix.module.base.utils.ActivityUtils
import com.zalnotix.module.core.model.CallBack
import com.alibaba.android.arouter.launcher.ARouter

class LoginRedirectCallBack(val activity: SetPwdWithTicketActivity)
    : CallBack<Any?>() {
    override fun complete(result: Any?) {
        ActivityUtils.getInstance().finishAll()
        // Routing is skipped when no current activity remains after finishAll.
        if (ActivityUtils.getInstance().currentActivity() != null) {
            ARouter.getInstance().run {
                build("/user/loginActivity")
            }.navigation(activity)
        }
    }
}
