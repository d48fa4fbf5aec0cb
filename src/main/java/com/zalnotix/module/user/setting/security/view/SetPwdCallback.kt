/*
 * After the password is set, finishes the stacked activities other than the main one. If an
 * activity is still on top, it then routes to the login screen.
 */
package com.zalnotix.module.user.setting.security.view

import app.util.ActivityStackManager
import com.zalnotix.module.core.model.CallBack
import com.alibaba.android.arouter.launcher.ARouter

class SetPwdCallback(val activity: SetPwdWithTicketActivity) : CallBack<Any>() {

    override fun complete(o: Any?) {
        ActivityStackManager.getInstance().finishActivitiesExceptMain()
        if (ActivityStackManager.getInstance().topActivity != null) {
            ARouter.getInstance().build("/user/loginActivity").navigation(activity)
        }
    }
}
