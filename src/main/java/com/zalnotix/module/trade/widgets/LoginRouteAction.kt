/*
 * Serves as both a predicate and a dialog callback over one host. test returns the host's
 * increasing or decreasing state, chosen by emailLogin. navigateToLogin releases the captcha page
 * for the activity's class name, then routes to the login screen with the email flag and the
 * activity's country info.
 */
package com.zalnotix.module.trade.widgets

import android.view.KeyEvent
import app.util.DialogUtils
import com.zalnotix.module.core.utils.CaptchaVerifier
import com.zalnotix.module.user.login.view.ManualRegisterActivity
import eh.p_2
import s.a_2

/**
 * test casts host to ZalnotixLotPointView2 and navigateToLogin casts it to ManualRegisterActivity,
 * so the host must match the method being used.
 */
class LoginRouteAction(val host: KeyEvent.Callback, val emailLogin: Boolean) :
    p_2<Any?>, DialogUtils.Callback {
    override fun test(mExpireTime: Any?): Boolean {
        return if (emailLogin) (host as ZalnotixLotPointView2).isIncreasing else (host as ZalnotixLotPointView2).isDecreasing
    }

    override fun navigateToLogin() {
        val manualRegisterActivity = (host as ManualRegisterActivity)
        CaptchaVerifier.releasePage(manualRegisterActivity.javaClass.simpleName)
        a_2.b()
        a_2
            .a("/user/loginActivity")
            .withBoolean("is_email", emailLogin)
            .withSerializable("country_param", manualRegisterActivity.countryInfo)
            .navigation()
    }

}
