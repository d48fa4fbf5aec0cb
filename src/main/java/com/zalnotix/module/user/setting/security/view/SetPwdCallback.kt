package com.zalnotix.module.user.setting.security.view

import com.zalnotix.module.base.utils.ActivityStack
import com.zalnotix.module.core.model.CallBack
import router.RouterManager

class SetPwdCallback(val activity: SetPwdWithTicketActivity) : CallBack<Any>() {

    override fun complete(o: Any?) {
        // All screens except main are closed first. Login opens only if an activity is still on
        // the stack to host the navigation.
        ActivityStack.getInstance().finishAllExceptMain()
        if (ActivityStack.getInstance().topActivity != null) {
            RouterManager.getInstance().build("/user/loginActivity").navigation(activity)
        }
    }
}
