/*
 * Gates the app behind a biometric or device-credential prompt. The companion's launch brings this
 * screen over the top activity, and timeOut decides from stored settings whether an elapsed delay
 * calls for it. initView starts the prompt at once. Success finishes this screen to reveal the
 * activity below, while cancelling finishes every tracked activity and ends the process.
 */
package com.zalnotix.app.main.view

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.addCallback
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalnotix.app.databinding.ActivityLockBinding
import com.zalnotix.mobile.R
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.user.dialog.BiometricTipsDialog
import com.zalnotix.module.user.dialog.LockTimeDialog
import app.util.ActivityStackManager
import app.util.KeyValueStore
import analytics.EventTracker
import app.main.RegularLoginListener
import app.popup.LoginFlow
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.system.exitProcess

@Route(path = "/app/LockActivity")
class LockActivity : BaseVBActivity<ActivityLockBinding>() {

    companion object {
        /**
         * Uses the top activity as the navigation context and launches nothing if there is none;
         * CLEAR_TOP reuses an existing lock screen rather than stacking another one above it.
         */
        fun launch() {
            val activity = ActivityStackManager.getInstance().topActivity
            activity?.let {
                ARouter.getInstance()
                ARouter.getInstance().build("/app/LockActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(it)
            }
        }
        @JvmStatic
        fun exitApp(lockActivity: LockActivity) {
            // Finishes each stacked activity whose reference is still live, emptying the stack,
            // then ends the process with status 0.
            val store = ActivityStackManager.getInstance().activityStack
            while (!store.isEmpty()) {
                val activity = store.pop()
                if (activity.get() != null) {
                    activity.get()?.finish()
                }
            }
            exitProcess(0)
        }
        /**
         * True only when USER_MODEL is set and the stored lock time is not TIME_NO, which is also
         * the default when none is stored. The check is inclusive: with lock_time 300, a delay of
         * 300 returns true and 299 returns false.
         */
        fun timeOut(delayTime: Long): Boolean {
            if (KeyValueStore.getBoolean("USER_MODEL")) {
                val lockTime = KeyValueStore.getIntValue(LockTimeDialog.TIME_NO, "lock_time", true)
                if (lockTime != LockTimeDialog.TIME_NO && delayTime >= lockTime) {
                    return true
                }
            }
            return false
        }
    }

    override fun initView() {
        // Intercept back presses while the lock screen is shown
        this.onBackPressedDispatcher.addCallback(this) {}
        showBiometricPrompt()
    }

    fun showBiometricPrompt() {
        val promptInfoBuilder = BiometricPrompt.PromptInfo.Builder()
        // Credential fallback is allowed on API 30+ and below 28; on 28 and 29 only strong
        // biometrics count, so a cancel button is supplied there. The library rejects a negative
        // button alongside device credential, hence the empty text in the other branches.
        val (negativeButtonText, allowedAuthenticators) = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> "" to (BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> getString(R.string.all_cancel) to BiometricManager.Authenticators.BIOMETRIC_STRONG
            else -> "" to (BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL)
        }
        promptInfoBuilder.setTitle(getString(R.string.unlock_app)).setSubtitle(getString(R.string.verify_fingerprint)).setAllowedAuthenticators(allowedAuthenticators).run {
            if (negativeButtonText.isNotEmpty()) setNegativeButtonText(negativeButtonText)
        }
        val promptInfo = promptInfoBuilder.build()
        val biometricPrompt = BiometricPrompt(this, ContextCompat.getMainExecutor(this), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) =
                    when (errorCode) {
                        // Lockout or no enrolled biometrics means this prompt cannot succeed, so a
                        // dialog offers regular login instead; cancel quits the app, and any other
                        // error leaves the screen up for a retry via the unlock text.
                        BiometricPrompt.ERROR_LOCKOUT,
                        BiometricPrompt.ERROR_NO_BIOMETRICS ->
                            BiometricTipsDialog(this@LockActivity, getString(R.string.system_lock_changed_alert), getString(R.string.use_regular_login), RegularLoginListener(this@LockActivity)).show()

                        BiometricPrompt.ERROR_NEGATIVE_BUTTON ->
                            exitApp(this@LockActivity)

                        else ->
                            Unit
                    }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                EventTracker.trackAppLock("app_lock", "click", "unlock", "lock", "fingertips", if (result.authenticationType == BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC) "success" else "success_with_downgrade")
                finish()
            }

            // A single failed match is ignored because the prompt stays open for another attempt.
            override fun onAuthenticationFailed() = Unit
        })
        biometricPrompt.authenticate(promptInfo)
    }

    override fun initData() {
        EventTracker.trackAppLock("app_lock", "show", "", "", "", "")
    }

    override fun onClick(v: View) {
    }

    override fun initListener() {
        binding.run {
            tvUnlock.setOnClickListener { showBiometricPrompt() }
            tvOtherLogin.setOnClickListener {
                LoginFlow.navigateToLogin(this@LockActivity)
            }
        }
    }
}
