package com.zalnotix.module.user.setting.security.view

import com.alibaba.android.arouter.facade.Postcard
import com.zalnotix.module.base.utils.ActivityStackManager
import com.zalnotix.module.core.model.CallBack
import router.AccountHelper

class LogoutCallback(val activity: SetPwdWithTicketActivity) :
    CallBack<Any>() {
    override fun complete(t: Any?) {
        // Everything but the main activity is closed first; login opens only if a top activity
        // still remains.
        ActivityStackManager.getInstance().finishExceptMain()
        ActivityStackManager.getInstance().topActivity?.run {
            val postcard: Postcard = AccountHelper.getInstance().build("/user/loginActivity")
            postcard.navigation(activity)
        }
    }

}
