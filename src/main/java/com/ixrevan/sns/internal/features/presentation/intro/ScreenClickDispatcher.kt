/*
 * Handles taps for several unrelated screens: setting price-alert repeat checkboxes, submitting an
 * email binding, scrolling the home page back to top, opening a guest demo page, navigating to
 * trade details, showing a trailing-stop tip, and opening account-cancel or online-chat web pages.
 * State lives only in the two constructor fields, which are vals, so one instance serves one
 * target and one action for its whole life. Each click reads the target's current fields afresh,
 * such as symbol, orderDetails or modifyType, rather than capturing them when the listener is
 * built.
 */
package com.ixrevan.sns.internal.features.presentation.intro

import android.view.View
import com.ft.sdk.FTAutoTrack
import com.zalnotix.app.main.view.MainActivity
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.trade.databinding.DialogRightAddPriceAlertBinding
import com.zalnotix.module.trade.position.view.GuideLoginFragment
import com.zalnotix.module.trade.position.view.PositionsInfoFragment
import com.zalnotix.module.trade.position.view.UpdatePositionsActivity
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity
import com.zalnotix.module.user.databinding.ActivityEmailBindBinding
import com.zalnotix.module.user.info.verify.view.EmailBindActivity
import com.zalnotix.module.user.setting.security.view.AccountManagerActivity
import com.zalnotix.module.user.setting.security.view.Verify2FAActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.util.ActivityStackManager
import app.config.NetworkConfig
import app.dialog.TradeDialogs
import order.OrderDirection
import app.action.WebUrls
import app.util.AppUtils

/**
 * One click listener shared by many screens. kind picks the branch, and target must be the object that
 * branch casts to; a mismatched pair throws ClassCastException. Every branch calls the two click
 * trackers, one before its work and one after, and early returns call the second tracker before
 * leaving.
 */
public class ScreenClickDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) :
    View.OnClickListener {
    /**
     * A kind with no matching branch falls through the when with no effect, so neither tracker
     * fires for it.
     */
    override fun onClick(v: View) {
        when (kind) {
            8 -> {
                val dialogRightAddPriceAlertBinding = target as DialogRightAddPriceAlertBinding
                FTAutoTrack.trackViewOnClick(v)
                // Both boxes are set explicitly, so after this branch once-a-day is checked and
                // only-once is unchecked, whatever their earlier state.
                dialogRightAddPriceAlertBinding.chbOnlyOnce.setChecked(false)
                dialogRightAddPriceAlertBinding.chbOnceADay.setChecked(true)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            14 -> {
                val emailBindActivity = target as EmailBindActivity
                FTAutoTrack.trackViewOnClick(v)
                // The work runs only when AppUtils.isDoubleClick returns true for this view, while
                // both trackers fire either way. Focus is cleared from the email field before
                // verifyEmailInput runs.
                if (AppUtils.isDoubleClick(v)) {
                    (emailBindActivity.binding as ActivityEmailBindBinding).eivEmailView.clearInputFocus()
                    emailBindActivity.verifyEmailInput()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            17 -> {
                val mainActivity = target as MainActivity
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
                // This is set on every click of this branch, whether or not the home binding
                // existed or any scrolling took place.
                mainActivity.homeAnimEnabled = true
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            20 -> {
                val guideLoginFragment = target as GuideLoginFragment
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isClickAllowed(500L, v)) {
                    // The analytics event is sent before the page is opened, so it is already
                    // recorded if the call below fails.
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
            23 -> {
                val positionsInfoFragment = target as PositionsInfoFragment
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isDoubleClick(v)) {
                    val symbol = positionsInfoFragment.symbol
                    // A null or empty symbol makes the click do nothing beyond the two tracker
                    // calls.
                    if (symbol != null && symbol.length != 0) {
                        // When isTradeDetailsBelowTop is true, the host activity is finished
                        // instead of a new trade details screen being launched. A null activity
                        // skips the finish.
                        if (ActivityStackManager.getInstance().isTradeDetailsBelowTop()) {
                            val activity = positionsInfoFragment.getActivity()
                            activity?.finish()
                        } else {
                            // Otherwise a trade details screen is launched for the symbol, with
                            // "order" and "order_detail_page" as its two extra string arguments.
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
                val updatePositionsActivity = target as UpdatePositionsActivity
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isDoubleClick(v)) {
                    val orderDetails = updatePositionsActivity.orderDetails
                    // The second argument is true only when orderDetails, its orderInfo and the
                    // type are all present and the type is OrderDirection.BUY. A null at any step,
                    // or any other direction, passes false.
                    TradeDialogs.showTrailingStopTipDialog(
                            updatePositionsActivity,
                            (if (orderDetails != null) orderDetails.orderInfo else null)?.type === OrderDirection.BUY
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            25 -> {
                val accountManagerActivity = target as AccountManagerActivity
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isDoubleClick(v)) {
                    // The account-cancel path is appended directly to the configured channel, with
                    // no separator handling, so the URL is exactly the channel followed by
                    // "/h5/assist/account-cancel/index.html".
                    WebActivity.Companion.startActivity(
                            accountManagerActivity,
                            NetworkConfig.getInstance()
                                    .channel + "/h5/assist/account-cancel/index.html"
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            28 -> {
                val verify2FAActivity = target as Verify2FAActivity
                FTAutoTrack.trackViewOnClick(v)
                // Unlike the branches for kinds 14, 20, 23, 24 and 25, this branch has no
                // double-click or interval gate, so every tap opens the web page.
                val i = verify2FAActivity.modifyType
                // A modifyType of 1 appends "&inputValue=2FASMS" and 2 appends
                // "&inputValue=2FAEMAIL". Any other value, such as 0, appends nothing and leaves
                // the bare online chat URL.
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
