package com.ixrevan.sns.internal.features.presentation.intro

import android.app.Activity
import android.view.View
import app.order.edit.BatchEditOrdersPresenter
import com.ft.sdk.FTAutoTrack
import com.zalnotix.app.main.view.LockActivity
import com.zalnotix.app.main.view.MainActivity
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.core.web.WebFragment
import com.zalnotix.module.core.widgets.PushStateView
import com.zalnotix.module.core.widgets.countrypicker.CountryPickerDialog
import com.zalnotix.module.trade.databinding.DialogBottomMarginLevelWarningBinding
import com.zalnotix.module.trade.databinding.DialogRightAddPriceAlertBinding
import com.zalnotix.module.trade.dialog.BatchOrdersDialog
import com.zalnotix.module.trade.dialog.OrderTimePickerDialog
import com.zalnotix.module.trade.dialog.TradeListFilterStockDialog
import com.zalnotix.module.trade.position.view.BatchEditExecuteOrdersActivity
import com.zalnotix.module.trade.position.view.EditPendingOrderActivity
import com.zalnotix.module.trade.position.view.GuideLoginFragment
import com.zalnotix.module.trade.position.view.PositionDepositView
import com.zalnotix.module.trade.position.view.PositionsInfoFragment
import com.zalnotix.module.trade.position.view.UpdatePositionsActivity
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity
import com.zalnotix.module.user.databinding.ActivityEmailBindBinding
import com.zalnotix.module.user.dialog.LockTimeDialog
import com.zalnotix.module.user.info.verify.view.EmailBindActivity
import com.zalnotix.module.user.info.verify.view.PhoneBindActivity
import com.zalnotix.module.user.setting.security.view.AccountManagerActivity
import com.zalnotix.module.user.setting.security.view.SecuritySettingActivity
import com.zalnotix.module.user.setting.security.view.Verify2FAActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.util2.ActivityStackManager
import app.util2.KeyValueStore
import app.config.NetworkConfig
import app.ui.callbacks.OpenStreamDialog
import app.dialog.ShareOrderDialog
import app.dialog.TradeDialogs
import locator.ServiceLocator2
import order.OrderDirection
import trade.position.listeners.DepositGuideBean
import analytics.EventTracker
import app.action.WebUrls
import app.popup.LoginFlow
import app.popup.VerifyRouter
import app.util.AppUtils

/**
 * One click listener shared by many screens. a picks the branch, and b must be the object that
 * branch casts to; a mismatched pair throws ClassCastException. Every branch calls the two click
 * trackers, one before its work and one after, and early returns call the second tracker before
 * leaving.
 */
public class d_2(@JvmField val b: Any?, @JvmField val a: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (a) {
            4 -> {
                val batchOrdersDialog = b as BatchOrdersDialog
                FTAutoTrack.trackViewOnClick(v)
                batchOrdersDialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            5 -> {
                val orderTimePickerDialog = b as OrderTimePickerDialog
                FTAutoTrack.trackViewOnClick(v)
                // dismissAllowingStateLoss does not throw when the host state has already been
                // saved.
                orderTimePickerDialog.dismissAllowingStateLoss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            6 -> {
                val shareOrderDialog = b as ShareOrderDialog
                FTAutoTrack.trackViewOnClick(v)
                shareOrderDialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            7 -> {
                val dialogBottomMarginLevelWarningBinding =
                        b as DialogBottomMarginLevelWarningBinding
                FTAutoTrack.trackViewOnClick(v)
                val ivCheck = dialogBottomMarginLevelWarningBinding.ivCheck
                // Each click flips the check's selected state.
                ivCheck.setSelected(!ivCheck.isSelected())
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            8 -> {
                val dialogRightAddPriceAlertBinding = b as DialogRightAddPriceAlertBinding
                FTAutoTrack.trackViewOnClick(v)
                // Selecting once-a-day clears only-once, keeping the two options exclusive.
                dialogRightAddPriceAlertBinding.chbOnlyOnce.setChecked(false)
                dialogRightAddPriceAlertBinding.chbOnceADay.setChecked(true)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            9 -> {
                val tradeListFilterStockDialog = b as TradeListFilterStockDialog
                FTAutoTrack.trackViewOnClick(v)
                // While throttled within 300 ms, the click is only tracked. Otherwise action is
                // set to "cancel" before dismiss, so it is already in place when dismissal runs.
                if (AppUtils.isWithinInterval(300L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                } else {
                    tradeListFilterStockDialog.action = "cancel"
                    tradeListFilterStockDialog.dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
            11 -> {
                val webFragment = b as WebFragment
                FTAutoTrack.trackViewOnClick(v)
                // Across these branches the action runs only when isDoubleClick(v) returns true,
                // while tracking runs either way. A null web view skips the reload.
                if (AppUtils.isDoubleClick(v)) {
                    webFragment.getWebView()?.reload()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            12 -> {
                val pushStateView = b as PushStateView
                FTAutoTrack.trackViewOnClick(v)
                (ServiceLocator2.getInstance().userProvider).setPrivacyFlag(
                        pushStateView.getContext(),
                        false
                )
                EventTracker.trackActionEvent(
                        48,
                        "notify_setting_page",
                        "open",
                        "open_notify_sms",
                        "3",
                        null,
                        null
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            13 -> {
                val countryPicker = b as CountryPickerDialog
                FTAutoTrack.trackViewOnClick(v)
                countryPicker.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            14 -> {
                val emailBindActivity = b as EmailBindActivity
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isDoubleClick(v)) {
                    (emailBindActivity.binding as ActivityEmailBindBinding).eivEmailView.clearInputFocus()
                    emailBindActivity.verifyEmailInput()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            15 -> {
                val phoneBindActivity = b as PhoneBindActivity
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isDoubleClick(v)) {
                    LoginFlow.showOpenLiveGuide(phoneBindActivity)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            16 -> {
                val lockActivity = b as LockActivity
                FTAutoTrack.trackViewOnClick(v)
                KeyValueStore.putInt(
                        LockTimeDialog.TIME_NO,
                        "lock_time",
                        true
                )
                com.google.android.gms.internal.fido.c_2.N().J()
                // The lock_time flag and the c_2 call both run before leaving for login.
                LoginFlow.navigateToLogin(lockActivity)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            17 -> {
                val mainActivity = b as MainActivity
                FTAutoTrack.trackViewOnClick(v)
                // The scroll to top happens only when the home binding exists and is scrolled
                // down.
                val homeBinding = mainActivity.homeFragment?.binding
                if (homeBinding != null) {
                    val observableNestedScrollView = homeBinding.scrollView
                    if (observableNestedScrollView.getScrollY() > 0) {
                        observableNestedScrollView.smoothScrollTo(0, 0)
                    }
                }
                mainActivity.homeAnimEnabled = true
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            18 -> {
                val batchEditExecuteOrdersActivity = b as BatchEditExecuteOrdersActivity
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isDoubleClick(v)) {
                    // The tip dialog is told whether the batch presenter holds a buy order.
                    TradeDialogs.showTrailingStopTipDialog(
                            batchEditExecuteOrdersActivity,
                            (batchEditExecuteOrdersActivity.presenterHelper.getPresenter() as BatchEditOrdersPresenter).isBuyOrder()
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            19 -> {
                val editPendingOrderActivity = b as EditPendingOrderActivity
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isDoubleClick(v)) {
                    val orderDetails = editPendingOrderActivity.orderDetails
                    TradeDialogs.showTrailingStopTipDialog(
                            editPendingOrderActivity,
                            (if (orderDetails != null) orderDetails.orderInfo else null)?.type === OrderDirection.BUY
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            20 -> {
                val guideLoginFragment = b as GuideLoginFragment
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isClickAllowed(500L, v)) {
                    AnalyticsTracker.trackEvent("Click_Guest_demoaccount")
                    // Throws if userProvider is null. The click is gated by isClickAllowed with
                    // 500 ms.
                    guideLoginFragment.userProvider!!.openPageWithCode(
                            guideLoginFragment.getContext(),
                            1
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            22 -> {
                val positionDepositView = b as PositionDepositView
                FTAutoTrack.trackViewOnClick(v)
                val context = positionDepositView.getContext()
                // Only an Activity context can open the deposit dialog. Otherwise the click is
                // only tracked.
                val activity: Activity? = if (context is Activity) context else null
                if (activity != null) {
                    val widgetPositionDepositViewBinding = positionDepositView.binding
                    var str: String? = null
                    if (widgetPositionDepositViewBinding != null) {
                        val bannerViewPager = widgetPositionDepositViewBinding.depositBanner
                        val depositGuideBean =
                                bannerViewPager.getData()
                                        .get(bannerViewPager.getCurrentItem()) as? DepositGuideBean
                        if (depositGuideBean != null) {
                            // Unrecognised banner types give an empty string. With no bean at the
                            // current item, pushMessageId is set to null, and with no binding it
                            // is left unchanged.
                            str = when (depositGuideBean.type) {
                                "coupon" -> "deposit_positions_coupon"
                                "secure" -> "deposit_positions_secure"
                                "afa" -> "deposit_positions_afa"
                                "tool" -> "deposit_positions_tool"
                                "transactions" -> "deposit_positions_transactions"
                                else -> ""
                            }
                        }
                        AppState.pushMessageId = str
                    }
                    OpenStreamDialog(activity, NavigationTarget.GO_TO_DEPOSIT).show()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            23 -> {
                val positionsInfoFragment = b as PositionsInfoFragment
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isDoubleClick(v)) {
                    val symbol = positionsInfoFragment.symbol
                    // A null or empty symbol does nothing. If the trade details screen is already
                    // directly beneath, finishing this activity returns to it instead of launching
                    // another.
                    if (symbol != null && symbol.length != 0) {
                        if (ActivityStackManager.getInstance().isTradeDetailsBelowTop()) {
                            val activity = positionsInfoFragment.getActivity()
                            activity?.finish()
                        } else {
                            TradeDetailsActivity.launch(
                                    positionsInfoFragment.requireContext(),
                                    symbol,
                                    "order",
                                    "order_detail_page"
                            )
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            24 -> {
                val updatePositionsActivity = b as UpdatePositionsActivity
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isDoubleClick(v)) {
                    val orderDetails = updatePositionsActivity.orderDetails
                    TradeDialogs.showTrailingStopTipDialog(
                            updatePositionsActivity,
                            (if (orderDetails != null) orderDetails.orderInfo else null)?.type === OrderDirection.BUY
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            25 -> {
                val accountManagerActivity = b as AccountManagerActivity
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isDoubleClick(v)) {
                    WebActivity.Companion.startActivity(
                            accountManagerActivity,
                            NetworkConfig.getInstance()
                                    .channel + "/h5/assist/account-cancel/index.html"
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            26 -> {
                val securitySettingActivity = b as SecuritySettingActivity
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isDoubleClick(v)) {
                    VerifyRouter.showVerifyPrompt(securitySettingActivity, true, 0)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            28 -> {
                val verify2FAActivity = b as Verify2FAActivity
                FTAutoTrack.trackViewOnClick(v)
                val i = verify2FAActivity.modifyType
                WebActivity.Companion.startActivity(
                        verify2FAActivity,
                        WebUrls.getOnlineChatUrl() + if (i != 1) {
                            if (i == 2) "&inputValue=2FAEMAIL" else ""
                        } else "&inputValue=2FASMS"
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
