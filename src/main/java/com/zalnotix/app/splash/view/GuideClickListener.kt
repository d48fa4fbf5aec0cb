package com.zalnotix.app.splash.view

import com.zalnotix.module.core.constants.RegisterType
import com.zalnotix.module.user.login.view.ManualRegisterActivity

/**
 * The onboarding sign-up actions that GuideActivity.requireLogin runs: kind 0 opens the email/phone
 * registration (the open-live row), kind 1 starts the Google sign-up.
 */
class GuideClickListener(private val activity: GuideActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                activity.onRegisterTypeSelected(RegisterType.REGISTER_EMAIL)
                ManualRegisterActivity.startActivity(activity)
            }
            else -> activity.onRegisterTypeSelected(RegisterType.REGISTER_GOOGLE)
        }
    }
}
