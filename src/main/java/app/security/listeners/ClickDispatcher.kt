/*
 * Routes clicks from many screens through one listener: the integer type picks a branch, and that
 * branch casts target to the one screen, dialog, fragment or view it expects, so type and target
 * must be paired when the listener is built. Each branch first reports the click to FTAutoTrack,
 * and most then gate the action behind an AppUtils click check before acting on the target's
 * binding, presenter or navigation. Every path ends with exactly one
 * SensorsDataAutoTrackHelper.trackViewOnClick call: branches that stop early make it themselves
 * before returning, and the rest reach the shared call after the when.
 */
package app.security.listeners

import app.action.WebUrls
import app.popup.LoginFlow
import app.popup.VerifyRouter
import app.startup.SplashRetryDialog
import app.util.AppUtils
import ui.keyboard.KeyboardUtils
import app.util.KeyValueStore
import android.view.View
import com.ft.sdk.FTAutoTrack
import com.zalnotix.app.widgets.HomeNewComerActivityView
import com.zalnotix.module.base.R
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.constants.RegisterType
import com.zalnotix.module.core.manager.PageRouteManager2
import com.zalnotix.module.core.model.CaptchaResultInfo
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.trade.search.view.RankDetailActivity
import com.zalnotix.module.trade.search.view.RankFragment
import com.zalnotix.module.user.databinding.ActivityForgetPwdBinding
import com.zalnotix.module.user.databinding.ActivityRegisterPwdBinding
import com.zalnotix.module.user.databinding.ActivityVerify2FaBinding
import com.zalnotix.module.user.dialog.LockTimeDialog
import com.zalnotix.module.user.info.verify.view.EmailPhoneBoundActivity
import com.zalnotix.module.user.login.view.ConfirmQrLoginActivity
import com.zalnotix.module.user.login.view.QuickLoginDialogFragment
import com.zalnotix.module.user.login.view.RegisterPwdActivity
import com.zalnotix.module.user.setting.security.view.LockSettingsActivity
import com.zalnotix.module.user.setting.security.view.LockTimeSelectListener
import com.zalnotix.module.user.setting.security.view.NetworkDetectionActivity
import com.zalnotix.module.user.setting.security.view.SecuritySettingActivity
import com.zalnotix.module.user.setting.security.view.SetPwdWithTicketActivity
import com.zalnotix.module.user.setting.security.view.Verify2FAActivity
import com.zalnotix.module.user.setting.security.view.VerifyEmailMobileActivity
import com.zalnotix.module.user.widgets.NpsView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Click listener shared by several screens; [type] selects which action runs on [target].
 */
class ClickDispatcher(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val activity = target as LockSettingsActivity
                FTAutoTrack.trackViewOnClick(v)
                // The lock-time dialog opens only when AppUtils.isDoubleClick(v) returns true, and
                // it is shown on the activity's fragment manager under the tag "LockTimeDialog".
                if (AppUtils.isDoubleClick(v)) {
                    val instance = LockTimeDialog.getInstance(LockTimeSelectListener(activity))
                    UiUtils.showDialogForced(instance, activity.supportFragmentManager, "LockTimeDialog")
                }
            }

            1 -> {
                val activity = target as SecuritySettingActivity
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isDoubleClick(v)) {
                    // With an email already bound, the bound-account screen opens for "email" with
                    // the stored address; otherwise the verify prompt is shown with the arguments
                    // true and 1.
                    if (com.google.android.gms.internal.fido.UserManager.getInstance().isEmailBound()) {
                        EmailPhoneBoundActivity.startActivity(activity, "email", com.google.android.gms.internal.fido.UserManager.getInstance().getUserInfo().email, true)
                    } else {
                        VerifyRouter.showVerifyPrompt(activity, true, 1)
                    }
                }
            }

            2 -> {
                val activity = target as SetPwdWithTicketActivity
                FTAutoTrack.trackViewOnClick(v)
                (activity.binding as ActivityRegisterPwdBinding).pwdInputView.clearInputFocus()
                KeyboardUtils.hideSoftInput(v)
            }

            3 -> {
                val activity = target as Verify2FAActivity
                FTAutoTrack.trackViewOnClick(v)
                (activity.binding as ActivityVerify2FaBinding?)?.titleView?.setTitle(R.string.title_reset_2fa)
                activity.resetScene!!.enter()
            }

            4 -> {
                val activity = target as VerifyEmailMobileActivity
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isDoubleClick(v)) {
                    activity.hideKeyboard(v)
                    val binding = activity.binding as ActivityForgetPwdBinding
                    // invalid checks only the field for the current mode: email mode validates the
                    // email view, and phone mode validates the phone view. The SMS code must also
                    // validate before any request goes out.
                    val invalid = if (activity.isEmailMode) !binding.eivEmailView.validate() else !binding.pivGetPhone.validatePhone()
                    if (!invalid && binding.civSmsCode.validate()) {
                        // The button is disabled before the presenter call, so a disabled button
                        // delivers no further taps while the check runs; nothing in this listener
                        // enables it again.
                        binding.btnRegister.isEnabled = false
                        val holder = activity.presenterHelper
                        if (activity.isEmailMode) {
                            holder.presenter.checkEmailCode(activity.email, activity.smsCode)
                        } else {
                            holder.presenter.checkMobileSmsCode(activity.callingCode, activity.phoneNumber, activity.smsCode)
                        }
                    }
                }
            }

            5 -> {
                val activity = target as ConfirmQrLoginActivity
                FTAutoTrack.trackViewOnClick(v)
                activity.finish()
            }

            7 -> {
                val fragment = target as QuickLoginDialogFragment
                FTAutoTrack.trackViewOnClick(v)
                // A click for which isFastClick(500L, v) returns true is dropped before the dialog
                // is dismissed, and it still gets its Sensors report.
                if (AppUtils.isFastClick(500L, v)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // The dialog is dismissed first. A registered btnClickListener then takes over,
                // and without one the "/user/loginActivity" route is opened with the fragment's
                // context.
                fragment.dismissAllowingStateLoss()
                val listener = fragment.btnClickListener
                if (listener != null) {
                    listener.onBtnClick()
                } else {
                    ARouter.getInstance()
                    ARouter.getInstance().build("/user/loginActivity").navigation(fragment.context)
                }
            }

            8 -> {
                val activity = target as RegisterPwdActivity
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isDoubleClick(v)) {
                    KeyboardUtils.hideKeyboard(activity)
                    // Only email and phone registrations log an analytics event; any other
                    // register type skips it.
                    when (activity.registerType) {
                        RegisterType.REGISTER_EMAIL -> AnalyticsTracker.trackEvent("SignUpMail_CreateAccount")
                        RegisterType.REGISTER_PHONE -> AnalyticsTracker.trackEvent("SignUpPhoneNum_CreateAccountBtn")
                        else -> {}
                    }
                    com.google.android.gms.internal.fido.UserManager.getInstance()
                    // Without a network the click ends here, before password validation or captcha
                    // handling.
                    if (!com.google.android.gms.internal.fido.UserManager.isNetworkAvailable()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                    if ((activity.binding as ActivityRegisterPwdBinding).pwdInputView.isInputValid()) {
                        // pendingResult pairs a timestamp in milliseconds with a captcha token.
                        // Example: a token stored at t and a click at t + 100000 ms gives 100000 ≤
                        // 110000, so the token is used; a click at t + 120000 ms, or with no
                        // stored result, shows the robot-check failure with an empty
                        // CaptchaResultInfo.
                        val result = activity.pendingResult
                        // A captcha token obtained within the last 110 seconds is reused
                        if (result != null && System.currentTimeMillis() - result.first <= 110_000L) {
                            // The stored result is cleared before registering, so this branch
                            // never sends the same token twice.
                            activity.pendingResult = null
                            activity.registerAccount(result.second, "google")
                        } else {
                            activity.showRobotCheckFailed(CaptchaResultInfo())
                        }
                    }
                }
            }

            10 -> {
                val view = target as NpsView
                FTAutoTrack.trackViewOnClick(v)
                // The never-show flag is stored under NpsView.neverShowLabel before the view is
                // hidden.
                KeyValueStore.putBoolean(NpsView.neverShowLabel, true, true)
                // View.GONE also gives up the view's layout space.
                view.setVisibility(View.GONE)
            }

            11 -> {
                val dialog = target as SplashRetryDialog
                FTAutoTrack.trackViewOnClick(v)
                // Opens the network detection screen with the dialog's context, only when
                // isDoubleClick returns true.
                if (AppUtils.isDoubleClick(v)) NetworkDetectionActivity.startActivity(dialog.context)
            }

            12 -> {
                val view = target as HomeNewComerActivityView
                FTAutoTrack.trackViewOnClick(v)
                // Unlike the other gated branches, this check takes a 300L interval and not the
                // clicked view.
                if (AppUtils.isWithinInterval(300L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                view.buttonAction = ""
                // With no stored "USER_MODEL" key, the user is handled as signed out: a sign_up
                // event is tracked and the login flow opens.
                if (!app.util.KeyValueStore.containsKey("USER_MODEL")) {
                    HomeNewComerActivityView.trackEvent("link", "sign_up", view.buttonAction)
                    LoginFlow.navigateToLogin(view.context)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                val item = view.currentItem
                // With no current item there is no task to route, so the click ends after its
                // Sensors report.
                if (item == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                when {
                    item.task.isInfoTask || item.task.isAssessmentTask -> {
                        HomeNewComerActivityView.trackEvent("link", "open_live", view.buttonAction)
                        HomeNewComerActivityView.showGuideDialog(NavigationTarget.GO_TO_OPEN_LIVE)
                    }

                    item.task.isVerifyTask -> {
                        HomeNewComerActivityView.trackEvent("link", "open_live", view.buttonAction)
                        HomeNewComerActivityView.showGuideDialog(NavigationTarget.GO_TO_ID_VERIFICATION)
                    }

                    item.task.isDepositTask -> {
                        // When the secondary action is visible, a deposit task
                        // follows the configured link instead of the deposit guide. A null or
                        // empty link does nothing.
                        if (view.binding?.tvSecondaryAction?.getVisibility() == View.VISIBLE) {
                            val link = view.newComerInfo?.link
                            if (!link.isNullOrEmpty()) {
                                HomeNewComerActivityView.trackEvent("link", link, view.buttonAction)
                                PageRouteManager2.instance.navigate(view.context, link)
                            }
                        } else {
                            HomeNewComerActivityView.trackEvent("link", "deposit_page", view.buttonAction)
                            HomeNewComerActivityView.showGuideDialog(NavigationTarget.GO_TO_DEPOSIT)
                        }
                    }

                    else -> {
                        // orEmpty turns a null link into an empty one, so any other task navigates
                        // only when a non-empty link is configured.
                        val link = view.newComerInfo?.link.orEmpty()
                        if (!link.isNullOrEmpty()) {
                            HomeNewComerActivityView.trackEvent("link", link, view.buttonAction)
                            PageRouteManager2.instance.navigate(view.context, link)
                        }
                    }
                }
            }

            else -> {
                // Every type without its own branch lands here, so target must be a RankFragment
                // or the cast throws ClassCastException.
                val fragment = target as RankFragment
                FTAutoTrack.trackViewOnClick(v)
                val context = fragment.context
                // A fragment with no context opens nothing.
                if (context == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // Rise and fall rankings open the leaderboard web page with true or false; any
                // other rankType opens RankDetailActivity with that type.
                when (fragment.rankType) {
                    "RANK_TYPE_RISE" -> WebActivity.startActivity(context, WebUrls.getLeaderBoardUrl(true), false)
                    "RANK_TYPE_FALL" -> WebActivity.startActivity(context, WebUrls.getLeaderBoardUrl(false), false)
                    else -> RankDetailActivity.start(context, fragment.rankType)
                }
            }
        }
        // Reached by every path that did not return early, giving one Sensors click report per
        // click.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
