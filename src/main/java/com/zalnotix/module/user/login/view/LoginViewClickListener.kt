/*
 * Handles login-screen clicks, choosing its behaviour by the action code fixed at construction.
 * Action 0 empties the email, password and phone inputs, drops their focus and hides the keyboard;
 * any other code starts social login through SocialLoginManager with the fragment's activity.
 */
package com.zalnotix.module.user.login.view

import android.view.View
import ui.keyboard.KeyboardUtils
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import a0.ClickGuard
import kc.SocialLoginManager

class LoginViewClickListener(val fragment: LoginFragment, val action: Int) : View.OnClickListener {

    companion object {
        const val ACTION_INPUT_CLEAR = 0


        const val ACTION_SOCIAL_LOGIN = 1
    }

    /**
     * Any code besides the two constants, such as 5, falls through to social login.
     */
    override fun onClick(v: View?) =
        when (action) {
            ACTION_INPUT_CLEAR -> clearInput(v)
            ACTION_SOCIAL_LOGIN -> SocialLogin(v)
            else -> SocialLogin(v)
        }

    private fun clearInput(v: View?) {
        fragment.binding.eivEmailView.clear()
        fragment.binding.emailLayout.inputView.editText?.clearFocus()
        fragment.binding.pivPwdView.clear()

        fragment.binding.pivGetPhone.clear()
        fragment.binding.phoneLayout.inputView.editText?.clearFocus()
        KeyboardUtils.hideKeyboard(v) // 隐藏键盘
    }

    private fun SocialLogin(view: View?) {
        // Login, tracking and initialize run only when ClickGuard.isDuplicateClick returns false
        // for this view.
        if (!ClickGuard.isDuplicateClick(500, view)) {
            SocialLoginManager.getInstance()
                .login(fragment.mActivity, SocialLoginCallback(fragment))
            AnalyticsTracker.trackWithTriggerTime("Start_SignUp")
            SocialLoginManager.getInstance().initialize(fragment)
        }
    }
}
