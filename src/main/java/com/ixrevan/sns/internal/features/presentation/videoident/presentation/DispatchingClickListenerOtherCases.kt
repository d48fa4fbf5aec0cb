// Cases 0-6, 8-13, 15 and the else branch of com.ixrevan.sns.internal.features.presentation.videoident.presentation.DispatchingClickListener: nothing constructs them (callers build 14: UserProviderImpl's tax-info dialog, and 16: WatchlistAdapter); most name what exists nowhere (SNSVideoIdentFragment/SNSViewState, PositionOrderCallback.share, EventTracker.trackPageClick, jackson a_2, OpenPositionChartListener.onDialogConfirm, MineFragment.mContext, BalanceRefreshListener.cancelRefresh, SharesAdapter's private itemClickListener, MarginCheckState members, OpenPositionActivity.clearTpSlPrefill, SplashRetryDialog.retryAction, kotlin.text.q_2, CameraScanView.a), and the rest (11, 13) kept the dispatcher waiting on screens that do not compile. Moved out unchanged. Not built.
package com.ixrevan.sns.internal.features.presentation.videoident.presentation

import app.dialog.MarginCheckState
import app.picker.BalanceRefreshListener
import app.startup.SplashRetryDialog
import app.ui.callbacks.OpenStreamDialog
import app.util.AppUtils
import app.util.KeyValueStore
import app.util.ToastUtils
import trade.position.listeners.OpenPositionChartListener
import locator.ServiceLocator2
import app.io.BigDecimalUtils
import android.app.Dialog
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fasterxml.jackson.core.io.a_2
import com.ixrerex.commons.camera.CameraManagerInterface
import com.ixrerex.core.views.CameraScanView
import com.zalnotix.app.home.model.HomeRecommendInfo
import com.zalnotix.app.home.view.HomeRecommendFragment
import com.zalnotix.app.main.view.MainActivity
import com.zalnotix.mobile.R
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.model.OperationEntryInfo
import com.zalnotix.module.core.model.ThirdRegisterInfo
import com.zalnotix.module.core.widgets.SharesAdapter
import com.zalnotix.module.core.widgets.SocialShareInfo
import com.zalnotix.module.information.economics.model.FeatureMultipleItem
import com.zalnotix.module.information.economics.view.FeatureMultiAdapter
import com.zalnotix.module.trade.R as TradeR
import com.zalnotix.module.trade.position.view.OpenPositionActivity
import com.zalnotix.module.trade.strategy.model.StrategyOrderSubmitInfo
import com.zalnotix.module.trade.trade.view.MultiActionCallBack
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity
import com.zalnotix.module.trade.widgets.PositionOrderCallback
import com.zalnotix.module.user.info.verify.view.AccountInfoActivity
import com.zalnotix.module.user.mine.view.MineFragment
import kotlin.text.q_2
import java.util.Locale

/**
 * Kind picks which branch runs. First and second are cast inside that branch, so a value of the
 * wrong type for the chosen kind makes the click throw at its cast.
 */
class DispatchingClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {
    /**
     * Most branches wrap their work between FTAutoTrack.trackViewOnClick and
     * SensorsDataAutoTrackHelper.trackViewOnClick on the same view, so both trackers record the
     * click. Kinds 0, 10 and 11 and the else branch hand the view to a static handler instead.
     * Kinds 7, 14 and 16, and any value not listed (negative or above 15), all fall to the else
     * branch.
     */
    override fun onClick(v: View) {
        when (kind) {

            0 -> SNSVideoIdentFragment.T2(
                first as SNSViewState.StateWithVideo,
                (second as SNSVideoIdentFragment),
                v
            )

            /* ─ 1 ─
             *   first  = Dialog
             *   second = PositionOrderCallback
             */
            1 -> {
                // The dialog is dismissed before share() runs. Only after that is the click logged
                // under page "order_extend_page", with action "click" and target "share".
                FTAutoTrack.trackViewOnClick(v)
                (first as Dialog).dismiss()
                (second as PositionOrderCallback).share()
                /* 行为统计 */
                EventTracker.trackPageClick(48, "order_extend_page", "click", "share", "", null, null)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            /* ─ 2 ─
             *   first  = Dialog
             */
            2 -> {
                // This follows the same dismiss-then-act order as kind 1. The second value is cast
                // to a_2 and has l called with 1. It is a non-null cast, so second must be set.
                FTAutoTrack.trackViewOnClick(v)
                (first as Dialog).dismiss()
                (second as a_2).l(1)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            /* ─ 3 ─
             *   first  = Dialog
             *   second = OpenPositionChartListener
             */
            3 -> {
                // Both casts happen before anything is tracked or dismissed, so a wrong type
                // throws while the dialog is still open.
                val dialog = first as Dialog
                val listener = second as OpenPositionChartListener
                FTAutoTrack.trackViewOnClick(v)
                // The dialog closes before onDialogConfirm is called, so the listener runs with
                // the dialog already dismissed.
                dialog.dismiss()
                listener.onDialogConfirm()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            /* ─ 4 ─
             *   first  = OperationEntryInfo.ConfigInfo
             *   second = MineFragment
             */
            4 -> {
                (first as OperationEntryInfo.ConfigInfo).let { config ->
                    FTAutoTrack.trackViewOnClick(v)
                    // The ad click is recorded first, with config.link as the tracked link and
                    // config.event passed through unchanged.
                    EventTracker.trackAdvertiseClick(
                        0,
                        "text",
                        "mine",
                        "link",
                        config.link,
                        config.event,
                        "open"
                    )
                    // The same config.link is opened as the page, using the fragment's mContext.
                    // Second is cast only here, so a wrong second type throws after the advertise
                    // event has already been logged.
                    WebActivity.startActivity((second as MineFragment).mContext, config.link)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }

            /* ─ 5 ─
             *   first  = Dialog
             *   second = BalanceRefreshListener
             */
            5 -> {
                // This is the dismiss-then-act shape again: the dialog closes, then the refresh
                // listener's cancelRefresh runs.
                FTAutoTrack.trackViewOnClick(v)
                (first as Dialog).dismiss()
                (second as BalanceRefreshListener).cancelRefresh()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            /* ─ 6 ─
             *   first  = HomeRecommendFragment
             *   second = HomeRecommendInfo
             */
            6 -> {
                // fragment.context is null while the fragment is not attached, and it is passed on
                // to launch as it is.
                val fragment = first as HomeRecommendFragment
                val recommend = second as HomeRecommendInfo
                FTAutoTrack.trackViewOnClick(v)
                // The details screen is opened for the recommendation's symbol, with the fixed
                // strings "home" and "home_recommend" as the last two arguments.
                TradeDetailsActivity.launch(
                    fragment.context,
                    recommend.symbol,
                    "home", "home_recommend"
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            /* ─ 8 ─
             *   first  = SharesAdapter
             *   second = SocialShareInfo
             */
            8 -> {
                val adapter = first as SharesAdapter
                val info = second as SocialShareInfo
                FTAutoTrack.trackViewOnClick(v)
                // itemClickListener is nullable. When none is set, the click is only tracked and
                // the share info goes nowhere.
                adapter.itemClickListener?.onShareClick(info)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            /* ─ 9 ─
             *   first  = Dialog
             *   second = MarginCheckState?
             */
            9 -> {
                val dialog = first as Dialog
                // The cast allows null. With a null state the dialog still closes and both
                // trackers still fire, but the whole run block is skipped.
                val state = second as MarginCheckState?
                FTAutoTrack.trackViewOnClick(v)
                dialog.dismiss()
                state?.run {
                    // For every non-null state, the undermargined event is logged and
                    // AppState.pushMessageId is set before any branching. Inside run, isArticle,
                    // isDemoMode, hostActivity, dialogRef and userProvider are read from the
                    // state.
                    EventTracker.trackEvent(
                        "undermargined", "open", "h5", "none")
                    AppState.pushMessageId = "deposit_margin_insufficient"

                    // The decision tree goes as follows. When isArticle is false, a GO_TO_DEPOSIT
                    // stream dialog is shown. When isArticle is true and isDemoMode is true, a
                    // toast is shown. When isArticle is true, isDemoMode is false and biometrics
                    // are enabled, a GO_TO_OPEN_LIVE stream dialog is shown. In every other case
                    // the positive button is tagged and the security page is opened.
                    if (isArticle) {
                        if (isDemoMode) {
                            // The demo tip comes from hostActivity's strings. dialogRef.element is
                            // then cast as nullable, so an empty reference is simply skipped
                            // instead of being dismissed.
                            ToastUtils.show(hostActivity.getString(TradeR.string.adjust_demo_funds_tip))
                            (dialogRef.element as Dialog?)?.dismiss()
                        } else {
                            // Only in this live article path does the user provider decide. When
                            // the biometric path is taken, the referenced dialog is left open.
                            if (userProvider.isBiometricEnabled()) {
                                OpenStreamDialog(hostActivity, NavigationTarget.GO_TO_OPEN_LIVE).show()
                            } else {
                                // setViewId receives the referenced dialog's tvPositive view, or
                                // null when the reference is empty. The security page opens only
                                // when hostActivity is an AppCompatActivity; otherwise that step
                                // is silently skipped.
                                BigDecimalUtils.setViewId(
                                    (dialogRef.element as Dialog?)?.findViewById<TextView>(TradeR.id.tvPositive),
                                    "funds_adjustment_insufficient_funds"
                                )
                                (hostActivity as? AppCompatActivity)?.let { activity ->
                                    userProvider.openSecurityPage(activity)
                                }
                            }
                        }
                    } else {
                        // The deposit stream dialog is shown before the referenced dialog is
                        // dismissed.
                        OpenStreamDialog(hostActivity, NavigationTarget.GO_TO_DEPOSIT).show()
                        (dialogRef.element as Dialog?)?.dismiss()
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            /* ─ 10 ─
             *   first  = AccountInfoActivity.ThirdAccountAdapter
             *   second = ThirdRegisterInfo
             */
            10 -> {
                // This kind is not tracked here. The adapter, the account info and the view all go
                // to the adapter's static click handler.
                AccountInfoActivity.ThirdAccountAdapter.onThirdItemClick(
                    first as AccountInfoActivity.ThirdAccountAdapter,
                    second as ThirdRegisterInfo,
                    v
                )
            }

            /* ─ 11 ─
             *   first  = FeatureMultipleItem
             *   second = FeatureMultiAdapter
             */
            11 -> {
                // Like kind 10, this kind is not tracked here. The item, the adapter and the view
                // go to the adapter's static handler.
                FeatureMultiAdapter.openMajorEconomic(
                    first as FeatureMultipleItem,
                    second as FeatureMultiAdapter,
                    v
                )
            }

            /* ─ 12 ─
             *   first  = OpenPositionActivity
             *   second = StrategyOrderSubmitInfo
             */
            12 -> {
                val activity = first as OpenPositionActivity
                val info = second as StrategyOrderSubmitInfo
                FTAutoTrack.trackViewOnClick(v)
                // Each flag needs both parts to hold. For example, takeProfitEnabled true with a
                // null takeProfitPrice gives false, and takeProfitEnabled false with a price set
                // also gives false.
                val hasTakeProfitPrice = info.takeProfitEnabled && info.takeProfitPrice != null
                val hasStopLossPrice = info.stopLossEnabled && info.stopLossPrice != null
                // The flags are passed in take-profit, stop-loss order.
                activity.clearTpSlPrefill(hasTakeProfitPrice, hasStopLossPrice)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            /* ─ 13 ─
             *   first  = MainActivity
             *   second = Dialog → 传入 MultiActionCallBack(second,1)
             */
            13 -> {
                val activity = first as MainActivity
                val data = second as Dialog
                FTAutoTrack.trackViewOnClick(v)
                // The request goes out only when AppUtils.isDoubleClick(v) returns true; otherwise
                // the click is just tracked. The request passes -1 and wraps the dialog in a
                // MultiActionCallBack built with 1.
                if (AppUtils.isDoubleClick(v)) {
                    (ServiceLocator2.getInstance().appProvider)
                        .requestWithCallback(activity, -1, MultiActionCallBack(data, 1))
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            /* ─ 15 ─
             *   first  = SplashRetryDialog
             *   second = TextView 按钮
             */
            15 -> {
                val outer = first as SplashRetryDialog
                val tv = second as TextView
                FTAutoTrack.trackViewOnClick(v)
                // Nothing happens past tracking unless isDoubleClick(v) returns true and
                // retryAction is non-null.
                if (AppUtils.isDoubleClick(v)) {
                    outer.retryAction?.let { action ->
                        tv.text = outer.context.getString(R.string.all_loading)
                        action.alertDialog.dismiss()
                        val activity = action.activity
                        // NetworkConfig is marked disconnected on every path, before the choice
                        // between refetching and resolving the host.
                        NetworkConfig.getInstance().connected = false
                        // Error code 20005 refetches the start-up info directly, and the stored
                        // host is kept.
                        if (action.errorCode == 20005) {
                            activity.fetchStartupInfo()
                        } else if (q_2.f0(false, "globalProd".lowercase(Locale.ROOT), "demo")) {
                            activity.fetchStartupInfo()
                        } else {
                            // On every other path, the stored "available_host" entry is cleared
                            // first and then resolveHost runs.
                            KeyValueStore.removeKey("available_host")
                            activity.resolveHost()
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            /* ─ 17 ─
             *   first  = CameraScanView
             *   second = CameraManagerInterface
             */
            else -> {
                // This branch has no tracker calls. It also receives every unlisted kind, not only
                // the one named in the comment above, and first must then be a CameraScanView.
                CameraScanView.a(
                    first as CameraScanView,
                    second as CameraManagerInterface,
                    v
                )
            }
        }
    }
}

