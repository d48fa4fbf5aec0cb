/*
 * A single click listener serves many screens by switching on actionId, casting the stored target
 * to the screen type that branch expects and then acting on it. Actions include opening pages,
 * flipping widget state, sending verification codes, restarting captcha and dismissing a dialog.
 * Every branch, including its early-return paths, calls FTAutoTrack.trackViewOnClick first and
 * SensorsDataAutoTrackHelper.trackViewOnClick last, so both trackers see each handled click. The
 * listener keeps no mutable state of its own. Counters, flags and bindings live on the target and
 * are read or written in place. Several branches gate their work on AppUtils helpers
 * (isDoubleClick, isFastClick, isClickAllowed) and do only the two tracker calls when the gate
 * fails.
 */
package app.dialog

import org.json.JSONObject
import app.util.AppUtils
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import locator.ServiceLocator2
import be.EditAction
import order.OrderDirection
import order.OrderStatus
import com.ft.sdk.FTAutoTrack
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.app.home.view.OneDollarTradeFragment
import com.zalnotix.module.base.ui.dialog.CalendarDialog
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.core.web.WebViewFragment
import com.zalnotix.module.core.widgets.ColorConstraintLayout
import com.zalnotix.module.core.widgets.OpenPushView
import com.zalnotix.module.core.widgets.TitleView
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.DialogBottomAddPriceAlertBinding
import com.zalnotix.module.trade.dialog.SelectLeverageDialog
import com.zalnotix.module.trade.dialog.TradeListFilterForexDialog
import com.zalnotix.module.trade.dialog.TradeListSwitchStyleDialog
import com.zalnotix.module.trade.market.view.QuotationSettingActivity
import com.zalnotix.module.trade.position.view.EditPendingOrderActivity
import com.zalnotix.module.trade.position.view.OpenPositionActivity
import com.zalnotix.module.trade.position.view.PositionVerifyView
import com.zalnotix.module.trade.position.view.PositionsOrderInfoFragment
import com.zalnotix.module.trade.position.view.UpdatePositionsActivity
import com.zalnotix.module.user.login.view.LoginFragment
import com.zalnotix.module.user.login.view.ManualRegisterActivity
import com.zalnotix.module.user.login.view.QuickLoginDialogFragment
import com.zalnotix.module.user.setting.language.view.SelectLanguageActivity
import com.zalnotix.module.user.setting.security.view.DeviceManageActivity
import com.zalnotix.module.user.setting.security.view.SecuritySettingActivity
import com.zalnotix.module.user.setting.security.view.Verify2FAActivity
import com.zalnotix.module.user.setting.security.view.VerifyEmailMobileActivity
import com.zalnotix.module.user.setting.security.view.VerifyPwdActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.config.NetworkConfig
import app.action.CaptchaManager
import app.action.DialogHelper
import app.action.WebUrls
import analytics.AdjustTrackingInfo
import analytics.EventTracker
import app.util.DialogHelper as AlertDialogHelper
import app.util.ToastUtils
import app.appinfo.RequestHeaders
import app.util.PackageUtils

/**
 * Each instance binds one target to one actionId, and the actionId decides what type the target is
 * cast to. A mismatched pair throws ClassCastException on click, not at construction. Any actionId
 * outside 0..24, or 11, 12 or 14, falls into the last branch, which expects a QuickLoginDialogFragment.
 */
class ClickDispatcher(
    val target: Any,
    val actionId: Int,
) : View.OnClickListener {
    /**
     * The cast is the first statement of every branch, so a ClassCastException from a wrong target
     * type fires before either tracker records the click.
     */
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val dialog = target as SelectLeverageDialog
                FTAutoTrack.trackViewOnClick(view)
                AnalyticsTracker.trackEvent("Click_Pro_lever")
                // A null context leaves only the tracker calls. The requireContext call further
                // down runs only after context has been seen non-null here.
                if (dialog.context != null) {
                    val info = dialog.mLeverageData
                    if (info != null) {
                        val proAccountInfo = info.proAccountInfo
                        if (proAccountInfo != null) {
                            // The account event is sent whenever proAccountInfo exists, even when
                            // its link is empty; the web page opens only for a non-empty link.
                            AnalyticsTracker.trackEvent(proAccountInfo.event)
                            if (!TextUtils.isEmpty(proAccountInfo.link)) {
                                WebActivity.startActivity(dialog.requireContext(), proAccountInfo.link, false)
                            }
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                val binding = target as DialogBottomAddPriceAlertBinding
                FTAutoTrack.trackViewOnClick(view)
                // Checking once-a-day clears only-once, so after this click exactly one of the two
                // boxes is set.
                binding.onlyOnceCheckBox.isChecked = false
                binding.onceADayCheckBox.isChecked = true
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            2 -> {
                val fragment = target as TradeListFilterForexDialog
                FTAutoTrack.trackViewOnClick(view)
                val binding = fragment.viewBinding
                // viewBinding is null before the view exists or after it is torn down; the click
                // then only tracks.
                if (binding != null) {
                    binding.edtSearch.setText("")
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            3 -> {
                val dialog = target as TradeListSwitchStyleDialog
                FTAutoTrack.trackViewOnClick(view)
                // Applies style index 0 directly on the dialog; no separate confirm step happens
                // here.
                dialog.selectStyle(0)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            4 -> {
                val fragment = target as CalendarDialog
                FTAutoTrack.trackViewOnClick(view)
                val binding = fragment.viewBinding
                // Same null-binding guard as the search reset: without a binding the calendar does
                // not scroll.
                if (binding != null) {
                    binding.calendarView.scrollToPre(true)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            5 -> {
                val fragment = target as OneDollarTradeFragment
                FTAutoTrack.trackViewOnClick(view)
                fragment.showNextPage()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            6 -> {
                val fragment = target as WebViewFragment
                FTAutoTrack.trackViewOnClick(view)
                // The web view reloads only when AppUtils.isDoubleClick returns true for this
                // view; otherwise only tracking runs.
                if (AppUtils.isDoubleClick(view)) {
                    fragment.webView.reload()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            7 -> {
                val layout = target as ColorConstraintLayout
                FTAutoTrack.trackViewOnClick(view)
                // The event is sent before the login page opens, and the page is opened with the
                // layout's own context.
                AnalyticsTracker.trackEvent("Trade_BuySell_ToSignIn")
                (ServiceLocator2.getInstance().userProvider).openLoginPage(layout.context)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            8 -> {
                val pushView = target as OpenPushView
                FTAutoTrack.trackViewOnClick(view)
                // isClosed is set before hiding, so code that reads the flag sees the view as
                // closed even when visibility changes again later.
                pushView.isClosed = true
                pushView.visibility = View.GONE
                EventTracker.trackActionEvent(48, "price_alert_page", "close", "price_alert_notify", "none", null, null)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            9 -> {
                val titleView = target as TitleView
                FTAutoTrack.trackViewOnClick(view)
                // The chat URL gets inputValue=payment appended through WebUrls.appendQuery before
                // the page opens.
                WebActivity.startActivity(
                    titleView.context,
                    WebUrls.appendQuery(WebUrls.getOnlineChatUrl(), "inputValue=payment"),
                    false
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            10 -> {
                val activity = target as SelectLanguageActivity
                FTAutoTrack.trackViewOnClick(view)
                // Rapid repeated taps within the interval reveal environment and channel info
                val clickTimes = activity.clickTimes
                // Shifts the window left by one slot in place, dropping the oldest tap time, so
                // the last slot is free for the new tap.
                System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.size - 1)
                val latestTimes = activity.clickTimes
                // Example with five slots and clickInterval 1000: taps at 1000, 1200, 1400, 1600,
                // 1800 give 1800 - 1000 = 800, which is within the interval, so the info is shown.
                latestTimes[latestTimes.size - 1] = SystemClock.uptimeMillis()
                val times = activity.clickTimes
                // After a reset the array is all zeros, so slot 0 holds 0 and the difference is
                // the full uptime. The check therefore passes only after five real taps, or when
                // uptime itself is within the interval.
                if (times[times.size - 1] - times[0] <= activity.clickInterval) {
                    // A fresh array replaces the old one, so the next sequence must again fill all
                    // five slots before it can fire.
                    activity.clickTimes = LongArray(5)
                    val envName = NetworkConfig.getInstance().domain
                    // The toast joins the NetworkConfig domain and the channel request header with
                    // a space; the token field then shows AdjustTrackingInfo.debugInfo.
                    ToastUtils.show(envName + " " + RequestHeaders.getHeader("channel"))
                    activity.binding.tvToken.text = AdjustTrackingInfo.debugInfo
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            13 -> {
                val activity = target as QuotationSettingActivity
                FTAutoTrack.trackViewOnClick(view)
                // Runs only on a passing isDoubleClick and a non-zero upColorMode, so a mode
                // already at 0 makes this a no-op.
                if (AppUtils.isDoubleClick(view) && activity.upColorMode != 0) {
                    val adapter = activity.colorAdapter
                    if (adapter != null) {
                        // The list is built and the adapter receives the pending mode before
                        // upColorMode is cleared, because the adapter needs the old non-zero
                        // value.
                        val list = activity.buildColorInfoList()
                        adapter.colorScheme = activity.upColorMode
                        adapter.setNewData(list)
                    }
                    // The mode is cleared and the icon refreshed even when the adapter is null, in
                    // which case the list is left unchanged.
                    activity.upColorMode = 0
                    activity.updateSelectedModeIcon()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            15 -> {
                val activity = target as OpenPositionActivity
                FTAutoTrack.trackViewOnClick(view)
                if (AppUtils.isDoubleClick(view)) {
                    DialogHelper.showSimpleBottomTipDialog(
                        activity,
                        activity.getString(R.string.txt_margin),
                        activity.getString(R.string.margin_detail_desc)
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            16 -> {
                val verifyView = target as PositionVerifyView
                FTAutoTrack.trackViewOnClick(view)
                // isFastClick with 500 ms returning true means only tracking happens; otherwise
                // the deposit-help page opens with tab=account.
                if (AppUtils.isFastClick(500L, view)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                } else {
                    val context = verifyView.context
                    if (context != null) {
                        EventTracker.sendEvent("account_help", JSONObject())
                        WebActivity.startActivity(
                            context,
                            NetworkConfig.getInstance().channel + "/h5/assist/deposit-help/index.html?tab=account"
                        )
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
            17 -> {
                val fragment = target as PositionsOrderInfoFragment
                FTAutoTrack.trackViewOnClick(view)
                val info = fragment.orderDetails
                // Missing order details or any status other than PENDING leave the click with
                // tracking only.
                if (info != null) {
                    val status = info.orderInfo.status
                    when (status) {
                        // A BUY order opens the editor with EditOpenBuy; every other direction
                        // opens it with EditOpenSell, along with the order id and symbol.
                        OrderStatus.PENDING -> EditPendingOrderActivity.startActivity(
                            fragment.requireActivity(),
                            if (info.orderInfo.type == OrderDirection.BUY) EditAction.EditOpenBuy else EditAction.EditOpenSell,
                            info.orderInfo.orderId,
                            info.orderInfo.instrumentSymbol
                        )
                        else -> {}
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            18 -> {
                val activity = target as UpdatePositionsActivity
                FTAutoTrack.trackViewOnClick(view)
                // The gates run in order: the 500 ms click gate, then the presence of order
                // details, then unsaved changes, then input checks. Only a click that passes all
                // of them can finish the activity.
                if (!AppUtils.isClickAllowed(500L, view)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                } else if (activity.orderDetails == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                } else {
                    if (activity.hasUnsavedChanges()) {
                        // Unsaved changes are saved and the activity stays open; the input checks
                        // are skipped on this path.
                        activity.saveChanges()
                    } else {
                        val tpSlBinding = activity.tpSlTrailLossBinding
                        val binding = activity.binding
                        // An enabled input that is invalid gets its error hint instead
                        val hasInvalidInput =
                            (tpSlBinding != null && tpSlBinding.switchTakeProfit.isChecked && tpSlBinding.mplTakeProfit.outOfRange) ||
                                (tpSlBinding != null && tpSlBinding.switchStopLoss.isChecked && tpSlBinding.mplStopLoss.outOfRange) ||
                                (tpSlBinding != null && tpSlBinding.switchTrailingStopLoss.isChecked && tpSlBinding.mtsTrailingStopPips.emptyInput) ||
                                (binding != null && binding.switchAutoClose.isChecked && binding.autoCloseView.hasError)
                        if (hasInvalidInput) {
                            // A trailing-stop empty input or an auto-close error keeps the
                            // activity open, but this branch calls no restore for those views.
                            if (tpSlBinding != null) {
                                // Each checked, out-of-range view is restored on its own, so one
                                // click can restore both take-profit and stop-loss.
                                if (tpSlBinding.switchTakeProfit.isChecked) {
                                    val takeProfitView = tpSlBinding.mplTakeProfit
                                    if (takeProfitView.outOfRange) {
                                        takeProfitView.restoreInputTemp()
                                    }
                                }
                                if (tpSlBinding.switchStopLoss.isChecked) {
                                    val stopLossView = tpSlBinding.mplStopLoss
                                    if (stopLossView.outOfRange) {
                                        stopLossView.restoreInputTemp()
                                    }
                                }
                            }
                        } else {
                            // Reached only with no unsaved changes and no enabled invalid input.
                            activity.finish()
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
            19 -> {
                val activity = target as SecuritySettingActivity
                FTAutoTrack.trackViewOnClick(view)
                // Device management opens, and its entrance event is sent, only when isDoubleClick
                // returns true.
                if (AppUtils.isDoubleClick(view)) {
                    EventTracker.trackDeviceManagement("entrance")
                    DeviceManageActivity.startActivity(activity)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            20 -> {
                val activity = target as Verify2FAActivity
                FTAutoTrack.trackViewOnClick(view)
                // The captcha token is read once before the branching and passed to whichever send
                // call is chosen.
                val token = CaptchaManager.getToken()
                val verifyType = activity.modifyType
                val presenterDelegate = activity.presenterHelper
                // modifyType 1 passes countryCode and, when isWhatsApp is set, goes to the
                // WhatsApp sender. Type 2 passes null for the last argument. Any other type sends
                // nothing.
                if (verifyType != 1) {
                    if (verifyType == 2) {
                        // Calls made when isFrom2FA is set omit token2Fa; the others pass token2Fa
                        // ahead of the same remaining arguments. A null presenter skips the send
                        // silently.
                        if (activity.isFrom2FA) {
                            presenterDelegate.presenter?.sendVerificationCode(activity.modifyType, "", token, null)
                        } else {
                            presenterDelegate.presenter
                                ?.sendVerificationCode(activity.modifyType, activity.token2Fa, "", token, null)
                        }
                    }
                } else if (!activity.isWhatsApp) {
                    if (activity.isFrom2FA) {
                        presenterDelegate.presenter?.sendVerificationCode(activity.modifyType, "", token, activity.countryCode)
                    } else {
                        presenterDelegate.presenter
                            ?.sendVerificationCode(activity.modifyType, activity.token2Fa, "", token, activity.countryCode)
                    }
                } else if (activity.isFrom2FA) {
                    presenterDelegate.presenter?.sendVerifyCodeWhatsApp("", token, activity.countryCode)
                } else {
                    presenterDelegate.presenter?.sendVerifyCodeWhatsApp(activity.token2Fa, "", token, activity.countryCode)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            21 -> {
                val activity = target as VerifyEmailMobileActivity
                FTAutoTrack.trackViewOnClick(view)
                // The flag is flipped first so refreshUi redraws using the new mode.
                activity.isEmailMode = !activity.isEmailMode
                activity.refreshUi()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            22 -> {
                val activity = target as VerifyPwdActivity
                FTAutoTrack.trackViewOnClick(view)
                // The page opens only when isDoubleClick returns true, and every route opens it
                // with isForgetPwd set.
                if (AppUtils.isDoubleClick(view)) {
                    val loginType = UserManager.getLastLoginType()
                    val account = UserManager.getInstance().getEmail()
                    // For a third-party login, email mode depends on whether the stored email is
                    // non-empty. Example: an empty email string opens the page with false.
                    if (loginType != null && loginType.isThird()) {
                        if (account.length > 0) {
                            VerifyEmailMobileActivity.startActivity(activity, true, isForgetPwd = true)
                        } else {
                            VerifyEmailMobileActivity.startActivity(activity, false, isForgetPwd = true)
                        }
                    } else {
                        // A null login type falls through to false, as does any type whose
                        // isEmailKind returns false.
                        if (loginType != null && loginType.isEmailKind()) {
                            VerifyEmailMobileActivity.startActivity(activity, true, isForgetPwd = true)
                        } else {
                            VerifyEmailMobileActivity.startActivity(activity, false, isForgetPwd = true)
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            23 -> {
                val fragment = target as LoginFragment
                FTAutoTrack.trackViewOnClick(view)
                // The 5000 ms gate limits how often verification can start. A blocked click skips
                // straight to the final tracker call.
                if (AppUtils.isClickAllowed(5000L, view)) {
                    // An invalid phone number returns early with no event sent and no captcha
                    // reset.
                    if (!fragment.binding.pivGetPhone.validatePhone()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return
                    }
                    if (PackageUtils.isRooted()) {
                        // The tracked duration is the time elapsed since the last phone input, and
                        // the number is the default country code joined directly with the phone
                        // number.
                        AnalyticsTracker.trackDeviceRoot(
                            System.currentTimeMillis() - fragment.lastInputTimeMillis,
                            fragment.defaultCountryCode + fragment.phoneNumber
                        )
                        // On a rooted device the message dialog replaces the captcha step; the
                        // return below keeps captcha from being reset.
                        AlertDialogHelper.showMessageDialog(
                            fragment.activity,
                            fragment.getString(com.zalnotix.module.user.R.string.device_rooted_hint),
                            fragment.getString(com.zalnotix.module.user.R.string.ok),
                            null
                        )
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return
                    }
                    AnalyticsTracker.trackEvent("SignUpPhoneNum_GetVerifyCodeBtn")
                    // Captcha is reset only after validation and the root check have both passed.
                    LoginFragment.resetCaptchaResult(fragment)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            24 -> {
                val activity = target as ManualRegisterActivity
                FTAutoTrack.trackViewOnClick(view)
                if (AppUtils.isClickAllowed(5000L, view)) {
                    // Same order as the login fragment: 5000 ms gate, input validation, root
                    // check, then captcha.
                    if (!activity.isInputValid()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return
                    }
                    if (PackageUtils.isRooted()) {
                        AnalyticsTracker.trackDeviceRoot(
                            System.currentTimeMillis() - activity.lastPhoneInputTime,
                            activity.callingCode + activity.phoneNumber
                        )
                        AlertDialogHelper.showMessageDialog(
                            activity,
                            activity.getString(com.zalnotix.module.user.R.string.device_rooted_hint),
                            activity.getString(com.zalnotix.module.user.R.string.ok),
                            null
                        )
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return
                    }
                    AnalyticsTracker.trackEvent("SignUpPhoneNum_GetVerifyCodeBtn")
                    // The phone hint is updated before the captcha retry; a null phoneInput skips
                    // only the hint.
                    activity.phoneInput?.showHint(0, true)
                    ManualRegisterActivity.retryCaptcha(activity)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                val fragment = target as QuickLoginDialogFragment
                FTAutoTrack.trackViewOnClick(view)
                // dismissAllowingStateLoss dismisses even after the host has saved its state,
                // where a plain dismiss would throw.
                fragment.dismissAllowingStateLoss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
