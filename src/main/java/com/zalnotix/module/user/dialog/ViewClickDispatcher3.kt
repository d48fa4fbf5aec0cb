/*
 * Routes clicks from many dialogs, activities, views and adapters through one
 * View.OnClickListener, so a single class can serve many screens. The id and target are fixed at
 * construction, and each click reads the id and casts the target to the type its branch expects.
 * The listener keeps no state of its own: every branch reads and writes fields on the target, then
 * dismisses a dialog, starts a screen, stores a preference, posts an event or starts a payment or
 * permission request. Several branches first ask an AppUtils click-timing check and skip their
 * work depending on its answer.
 */
package com.zalnotix.module.user.dialog

import analytics.EventTracker
import app.action.DialogHelper
import app.action.GooglePayHelper
import app.action.RequestCallback
import app.action.SessionLoader
import app.config.NetworkConfig
import app.dialog.MultiActionListener
import app.dialog.ScanPermissionHandler
import app.dialog.TradeDialogs
import app.util.AppUtils
import app.popup.LoginFlow
import app.popup.VerifyRouter
import app.ui.callbacks.RetryDialog
import util.CommonUtil
import app.util.ActivityStackManager
import app.util.KeyValueStore
import locator.ServiceLocator2
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.io.BigDecimalUtils
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.CallBack
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.ui.dialog.CalendarDialog
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.R
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.core.web.WebViewFragment
import com.zalnotix.module.core.widgets.LoginGuideView
import com.zalnotix.module.core.widgets.QrScanImageView
import com.zalnotix.module.trade.dialog.CloseBatchPositionDialog
import com.zalnotix.module.trade.dialog.SelectLeverageDialog
import com.zalnotix.module.trade.dialog.TradeListFilterFavDialog
import com.zalnotix.module.trade.dialog.TradeListFilterStockDialog
import com.zalnotix.module.trade.event.TradeListSortFilterEvent
import com.zalnotix.module.trade.market.view.QuotationSettingActivity
import com.zalnotix.module.trade.position.view.EditPendingOrderActivity
import com.zalnotix.module.trade.position.view.OpenPositionActivity
import com.zalnotix.module.trade.position.view.PositionDepositView
import com.zalnotix.module.trade.widgets.TradeSortFilterView
import com.zalnotix.module.user.databinding.ActivityEmailPhoneBoundBinding
import com.zalnotix.module.user.funds.DemoFundsDialog
import com.zalnotix.module.user.info.verify.view.EmailBindActivity
import com.zalnotix.module.user.info.verify.view.EmailPhoneBoundActivity
import com.zalnotix.module.user.info.verify.view.PhoneBindActivity
import com.zalnotix.module.user.mine.view.TestActivity
import com.zalnotix.module.user.setting.notifications.view.SettingNotificationAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import androidx.fragment.app.FragmentActivity
import android.Manifest
import android.app.Activity
import android.view.View
import java.math.BigDecimal
import org.json.JSONObject

/**
 * Shared click listener; [actionId] selects which handler is applied to [target].
 */
class ViewClickDispatcher3(
    val target: Any,
    val actionId: Int
) : View.OnClickListener {

    /**
     * Every branch handled here calls FTAutoTrack first and SensorsDataAutoTrackHelper last,
     * including throttled and early-exit paths, so both trackers record each click. Branches that
     * delegate to another handler leave tracking to that handler.
     */
    override fun onClick(v: View) {
        // Any actionId outside 0, 1, 11..25, 27 and 28 falls to the else branch, which casts target to
        // PositionDepositView. A target of the wrong type for its id throws ClassCastException.
        when (actionId) {
            // Example: isEmail true gives page "noMailReceived" and element "verifyPhone" and
            // opens PhoneBindActivity, while false gives "noPhoneReceived" and "verifyMail" and
            // opens EmailBindActivity. The dialog is dismissed only after the new screen is
            // started.
            0 -> {
                val dialog = target as SwitchVerifyDialog
                FTAutoTrack.trackViewOnClick(v)
                val isEmailVerify = dialog.isEmail
                val pageName = if (isEmailVerify) "noMailReceived" else "noPhoneReceived"
                val elementId = if (isEmailVerify) "verifyPhone" else "verifyMail"
                EventTracker.trackEvent(
                    pageName,
                    "open",
                    "app",
                    elementId
                )
                if (isEmailVerify) {
                    PhoneBindActivity.startActivity(dialog.requireActivity(), true)
                } else {
                    EmailBindActivity.startActivity(dialog.requireActivity(), true)
                }
                // fromEmailBinding is compared with == true, so a null value counts as false and
                // sends no extra event.
                if (dialog.fromEmailBinding == true) {
                    EventTracker.trackEvent(
                        "verify_email_notreceived",
                        "knew",
                        elementId = ""
                    )
                }
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                val dialog = target as DemoFundsDialog
                FTAutoTrack.trackViewOnClick(v)
                // Built from a string, so the amount is exactly 10000 with scale 0, with no
                // binary-fraction rounding.
                dialog.setAmountDebounced(BigDecimal("10000"))
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // Ids 11, 12 and 16 only close their dialog, with no state change and no analytics
            // event beyond the click trackers.
            11 -> {
                val dialog = target as CloseBatchPositionDialog
                FTAutoTrack.trackViewOnClick(v)
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            12 -> {
                val dialog = target as SelectLeverageDialog
                FTAutoTrack.trackViewOnClick(v)
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            13 -> {
                val dialog = target as TradeListFilterFavDialog
                FTAutoTrack.trackViewOnClick(v)
                // When isWithinInterval(300) returns true, the click is only tracked, and
                // dismissAction is neither set nor is the dialog closed.
                if (AppUtils.isWithinInterval(300)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                } else {
                    // dismissAction is set before dismiss(), so any dismiss handling that reads it
                    // sees "cancel".
                    dialog.dismissAction = "cancel"
                    dialog.dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
            14 -> {
                val dialog = target as TradeListFilterStockDialog
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isWithinInterval(300)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                } else {
                    // With a null imeCallback, no filter is applied or saved, but the dialog is
                    // still marked "confirm" and closed.
                    val callback = dialog.imeCallback
                    if (callback != null) {
                        val market = dialog.marketCode
                        val industry = dialog.industryCode
                        // Throws if callback is not a TradeSortFilterView.
                        val tabView = callback as TradeSortFilterView
                        tabView.filterRule.filterMarket = market
                        tabView.filterRule.filterIndustry = industry
                        // The rule is saved under a per-tab key before the tint refresh and the
                        // event, so the stored copy matches the rule that is posted.
                        KeyValueStore.putObject(
                            tabView.filterRule,
                            CommonUtil.sortFilterKey(tabView.tabCode)
                        )
                        tabView.updateFilterTint()
                        TradeListSortFilterEvent.post(
                            tabView.tabCode,
                            tabView.filterRule
                        )
                    }
                    dialog.action = "confirm"
                    dialog.dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
            15 -> {
                val activity = target as TestActivity
                FTAutoTrack.trackViewOnClick(v)
                // The safe call skips this when payButton is null, and nothing in this branch
                // makes the button clickable again.
                activity.payButton?.isClickable = false
                // The map becomes a JSONObject and is passed on as its string form, and the amount
                // is the price's toString() text.
                val requestData = mapOf(
                    "countryCode" to "US",
                    "currencyCode" to "USD",
                    "amount" to activity.price.toString(),
                    "payMerchant" to "YOUR_PAY_MERCHANT_ID"
                )
                val rawRequest = JSONObject(requestData)
                GooglePayHelper.handleAction(
                    activity,
                    rawRequest.toString(),
                    // The result handler is HomeSwitchFunction case 4's body, which ignores the result.
                    { _: JSONObject -> }
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            16 -> {
                val dialog = target as CalendarDialog
                FTAutoTrack.trackViewOnClick(v)
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            17 -> {
                val fragment = target as WebViewFragment
                FTAutoTrack.trackViewOnClick(v)
                // The web view goes back only when isDoubleClick(v) returns true; otherwise the
                // click is only tracked.
                if (AppUtils.isDoubleClick(v)) {
                    fragment.webView.goBack()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // The view's own handler gets the clicked view, and this branch calls neither tracker.
            18 -> (target as LoginGuideView).onLoginClick(v)
            19 -> {
                val scanner = target as QrScanImageView
                FTAutoTrack.trackViewOnClick(v)
                val provider = ServiceLocator2.getInstance().userProvider
                // With no user provider registered, the click is only tracked and nothing else
                // happens.
                if (provider == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                } else {
                    if (!provider.isLoggedIn()) {
                        // A signed-out user is sent to the provider's settings page with the
                        // scanner's context instead of being asked for the camera permission.
                        provider.openSettingsPage(scanner.getContext())
                    } else {
                        // The requester is built once and cached on the scanner. It is created
                        // only when the top activity is alive and is a FragmentActivity. Otherwise
                        // requester stays null and the click does nothing. Later clicks reuse the
                        // activity captured the first time.
                        val stack =
                            ActivityStackManager.getInstance()
                                .getTopActivity()
                        // The top activity is read again on every click, and the handler below
                        // gets this fresh value even when the cached requester was built from an
                        // earlier activity.
                        if (scanner.permissionRequester == null
                            && ActivityStackManager.isActivityAlive(stack)
                            && stack is FragmentActivity
                        ) {
                            scanner.permissionRequester = RxPermissions(stack)
                        }
                        val requester = scanner.permissionRequester
                        if (requester != null) {
                            // The permission request runs on the main thread and the result is
                            // observed on the main thread, so the handler can update views.
                            requester.requestEach(Manifest.permission.CAMERA)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    MultiActionListener(
                                        ScanPermissionHandler(provider, scanner, stack),
                                        5
                                    )
                                )
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
            20 -> {
                val dialog = target as RetryDialog
                FTAutoTrack.trackViewOnClick(v)
                // The loading text is shown before the login call, so the dialog shows progress
                // while the request runs.
                dialog.tvContent.setText(R.string.all_loading)
                val loggedIn = dialog.userProvider.isLoggedIn()
                val loginCallback = RequestCallback(
                    dialog,
                    1
                )
                // The current login state is passed in, and the callback is cast without a type
                // check to the generic type login expects.
                SessionLoader.login(loggedIn, loginCallback as CallBack<BaseInfo<Boolean>>)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            21 -> {
                val onNegativeListener = target as app.util.DialogHelper.NegativeCallback
                FTAutoTrack.trackViewOnClick(v)
                onNegativeListener.onAction()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            22 -> {
                val activity = target as EmailBindActivity
                FTAutoTrack.trackViewOnClick(v)
                // Unlike most branches, the dialog opens only when isDoubleClick(v) returns true.
                if (AppUtils.isDoubleClick(v)) {
                    // The third argument is true only when is2OpenLive is set on this activity and
                    // email verification is off. Example: true and false gives true. The dialog is
                    // shown under the tag "SwitchVerifyDialog".
                    UiUtils.showDialogForced(
                        SwitchVerifyDialog(
                            activity,
                            true,
                            activity.is2OpenLive && !activity.isEmailVerifyEnabled,
                            true
                        ),
                        activity
                            .getSupportFragmentManager(),
                        "SwitchVerifyDialog"
                    )
                    // The show event is sent in two formats, one after the other, for the same
                    // dialog display.
                    EventTracker.trackEvent(
                        "noMailReceived",
                        "show",
                        "none",
                        "none"
                    )
                    EventTracker.trackEvent(
                        "verify_email_notreceived",
                        "show",
                        elementId = ""
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            23 -> {
                val activity = target as EmailPhoneBoundActivity
                FTAutoTrack.trackViewOnClick(v)
                // Everything below runs only when isFastClick(1000L, v) returns false; otherwise
                // the click is only tracked.
                if (!AppUtils.isFastClick(
                        1000L,
                        v
                    )
                ) {
                    // is2OpenLive is read from the activity class here, not from the instance as
                    // in id 22.
                    if (EmailPhoneBoundActivity.is2OpenLive) {
                        LoginFlow.showOpenLiveGuide(activity)
                    } else {
                        val isPhone = activity.isPhone
                        // Example: isPhone false passes true and 4, and isPhone true passes false
                        // and 3.
                        VerifyRouter.showVerifyPrompt(
                            activity,
                            !isPhone,
                            if (!isPhone) 4 else 3
                        )
                    }
                    // The button id is tagged "next" only in the email-mode open-live path, after
                    // the guide has been requested.
                    if (!activity.isPhone && EmailPhoneBoundActivity.is2OpenLive) {
                        BigDecimalUtils.setViewId(
                            (activity.binding as ActivityEmailPhoneBoundBinding).tvChangeBtn,
                            "next"
                        )
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            24 -> {
                val activity = target as QuotationSettingActivity
                FTAutoTrack.trackViewOnClick(v)
                // The flag is cleared before both refresh calls so that they read the new
                // direction.
                activity.isSellPrice = false
                activity.updateDirectionIcons()
                activity.updateKlineDirection()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            25 -> {
                val adapter = target as SettingNotificationAdapter
                FTAutoTrack.trackViewOnClick(v)
                adapter.importantNotifyDialog
                    .dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            27 -> {
                val activity = target as EditPendingOrderActivity
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isDoubleClick(v)) {
                    // Title and description come from the trade module's string resources, and
                    // both trailing arguments are null.
                    DialogHelper.showBottomTipDialogWithAction(
                        activity,
                        activity.getString(com.zalnotix.module.trade.R.string.pending_order_valid_period),
                        activity.getString(com.zalnotix.module.trade.R.string.pending_order_period_desc),
                        null,
                        null
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            28 -> {
                val activity = target as OpenPositionActivity
                FTAutoTrack.trackViewOnClick(v)
                // A true result from isFastClick(500, v) drops the click, so only the trackers
                // run.
                if (AppUtils.isFastClick(500, v)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                } else {
                    // When binding is null, the tip is not hidden, the preference is not written
                    // and no dialog opens, but the click is still tracked.
                    if (activity.binding != null) {
                        activity.binding!!
                            .plTipView
                            .setVisibility(View.GONE)
                        // The tip is hidden and the "pl_tip_not_show" flag is stored as true
                        // before the dialog opens.
                        KeyValueStore.putBoolean("pl_tip_not_show", true, true)
                        val symbol = activity.symbol
                        // When instrument is null, the type becomes "" and lotScale falls back
                        // to 2, while lotSize and currencyCode are passed on as null.
                        val instrumentType =
                            activity.instrument?.type
                                ?: ""
                        val quantity = activity.quantity
                        val lotScale =
                            activity.instrument?.lotScale
                                ?: 2
                        val orderPrice = activity.orderPriceText
                        val lotSize = activity.instrument?.lotSize
                        val currencyCode =
                            activity.instrument?.currencyCode
                        val userProvider = activity.userProvider
                        TradeDialogs.showPredictPlDialog(
                            activity,
                            instrumentType,
                            symbol,
                            quantity,
                            lotScale,
                            orderPrice,
                            lotSize,
                            currencyCode,
                            if (userProvider != null) userProvider.getRegion() else null
                        )
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
            else -> {
                val view = target as PositionDepositView
                FTAutoTrack.trackViewOnClick(v)
                // The safe cast yields null when the view's context is not an Activity, and then
                // no page opens.
                val activity = view.getContext() as? Activity
                if (activity != null) {
                    // The help page address is the configured channel with the deposit-help path
                    // appended directly, with tab=deposit as its query.
                    WebActivity.Companion.startActivity(
                        activity,
                        NetworkConfig.getInstance()
                            .channel + "/h5/assist/deposit-help/index.html?tab=deposit"
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
