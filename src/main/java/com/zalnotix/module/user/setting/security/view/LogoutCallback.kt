/*
 * On completion, closes every activity except the main one and routes to the login screen through
 * ARouter, ignoring the completion value.
 */
package com.zalnotix.module.user.setting.security.view

import android.app.Activity
import com.alibaba.android.arouter.facade.Postcard
import app.util.ActivityStackManager
import com.zalnotix.module.core.model.CallBack
import com.alibaba.android.arouter.launcher.ARouter

class LogoutCallback(val activity: Activity) :
    CallBack<Any>() {
    override fun complete(t: Any?) {
        ActivityStackManager.getInstance().finishActivitiesExceptMain()
        // Navigation runs only if a top activity remains after the clear-out, and it uses the
        // stored activity as context.
        ActivityStackManager.getInstance().topActivity?.run {
            val postcard: Postcard = ARouter.getInstance().build("/user/loginActivity")
            postcard.navigation(activity)
        }
    }

}
