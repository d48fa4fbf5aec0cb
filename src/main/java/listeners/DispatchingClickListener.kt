/*
 * Routes a view click to one of several fixed handlers chosen by an integer action code, casting
 * the stored target to the dialog, activity or widget that code expects. Each branch runs its work
 * between two auto-track calls: FTAutoTrack before it and SensorsDataAutoTrackHelper after it.
 * Actions 11, 18 and 22 first check a click-interval helper from AppUtils, and action 14 checks
 * for a double click. The handlers dismiss or finish their target, report analytics through
 * EventTracker and AnalyticsTracker, pass trade state to a listener, or open another activity. The
 * listener holds no state beyond the target and action fixed when it is constructed.
 */
package listeners

import analytics.EventTracker
import app.click.OperatorTextDialog
import android.view.View
import androidx.core.view.isVisible
import com.ft.sdk.FTAutoTrack
import com.zalnotix.app.splash.view.AdvertiseActivity
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.trade.gpt.GptResultDialog
import com.zalnotix.module.trade.position.view.OpenPositionActivity
import com.zalnotix.module.trade.search.view.WatchlistActivity
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.widgets.BottomTradeView
import com.zalnotix.module.trade.widgets.InstrumentStrategyView
import com.zalnotix.module.trade.widgets.TradeListMenuPop
import com.zalnotix.module.user.dialog.RegisterSuccessPopup
import com.zalnotix.module.user.dialog.ReleaseDormantFailedDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import order.OrderDirection
import app.picker.TradeActions.checkTradeDirection
import app.util.AppUtils

/**
 * Click listener that runs one of several handlers on [target], chosen by [action].
 */
class DispatchingClickListener(val target: Any, val action: Int) : View.OnClickListener {

    /**
     * Each branch casts target to the type its action number expects, so a target/action pair that
     * doesn't match throws ClassCastException on the first click. Most branches call FTAutoTrack
     * first and SensorsDataAutoTrackHelper last, including when a click is throttled. Any action
     * without a branch does nothing (case 9 and the OrderTimePickerDialog else branch, which nothing
     * constructs, are in DispatchingClickListenerOtherCases.kt).
     */
    override fun onClick(plArg: View) {
        when (this.action) {
            0 -> {
                val oc = target as OperatorTextDialog
                FTAutoTrack.trackViewOnClick(plArg)
                // Sends the popup event with first argument 2 and the dialog's event. The
                // advertise-click record below then logs the same info as a close from the pop
                // placement at the dialog's show position.
                AnalyticsTracker.trackPopup(2, oc.info.event)
                val info = oc.info
                EventTracker.trackAdvertiseClick(
                    0,
                    "pop",
                    info.showPosition,
                    "none",
                    info.link,
                    info.event,
                    "close"
                )
                // The dialog is dismissed only after both analytics calls have read oc.info.
                oc.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
            }
            5 -> {
                val ads = this.target as AdvertiseActivity
                val adsS = AdvertiseActivity.Companion
                FTAutoTrack.trackViewOnClick(plArg)
                val impC = ads.impressionInfo
                // When impressionInfo is null, no skip event is sent, but the activity still
                // finishes below.
                impC?.let { info ->
                    AnalyticsTracker.trackEvent("mt_click_skip_" + info.event)
                    // Both the placement and the position are given as splash. The link and event
                    // come from the impression info.
                    EventTracker.trackAdvertiseClick(
                        0,
                        "splash",
                        "splash",
                        "none",
                        info.link,
                        info.event,
                        "skip"
                    )
                }
                ads.finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
            }
            7 -> {
                val drD = this.target as GptResultDialog
                FTAutoTrack.trackViewOnClick(plArg)
                drD.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
            }
            11 -> {
                val tviSc = this.target as BottomTradeView
                val tvisSc = BottomTradeView.DEFAULT_SIDE_WIDTH
                FTAutoTrack.trackViewOnClick(plArg)
                // When isFastClick returns true for the 500 ms window, only the Sensors tracking
                // runs. Otherwise the trade state is passed on and the view collapses.
                val ptVc = AppUtils.isFastClick(500L, plArg)
                if (ptVc) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
                } else {
                    val vCs = tviSc.volume
                    val lCs = tviSc.leverage
                    // onStateChanged is called only when volume, leverage and tradeListener are
                    // all non-null. When any is null, the call is skipped, but collapse still
                    // runs.
                    vCs?.let { volume ->
                        lCs?.let { leverage ->
                            val tL = tviSc.tradeListener
                            tL?.onStateChanged(leverage, volume, tviSc.reversed)
                        }
                    }
                    tviSc.collapse()
                    SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
                }
            }
            14 -> {
                val isSc = this.target as InstrumentStrategyView
                val isSs = InstrumentStrategyView.DEFAULT_TAB_INDEX
                FTAutoTrack.trackViewOnClick(plArg)
                // In this branch the work runs only when isDoubleClick returns true. That is the
                // opposite of actions 11, 18 and 22, where a true result skips the work.
                val ptVc = AppUtils.isDoubleClick(plArg)
                if (ptVc) {
                    val poC = isSc.pendingOrder
                    poC?.let { order ->
                        val tmS = TradeDataManager.shareManager()
                        // Nothing opens and no fill is tracked in two cases: there is no quotation
                        // for the symbol, or checkTradeDirection returns false for the quotation's
                        // statusId and the order's direction.
                        val qiC = tmS.quotations[isSc.symbol]
                        if (qiC != null && checkTradeDirection(
                                isSc.context,
                                qiC.statusId, order.direction
                            )
                        ) {
                            OpenPositionActivity.startActivity(
                                isSc.context,
                                isSc.symbol,
                                order.direction, "instrument_detail"
                            )
                            val insI = TradeDataManager.shareManager().getInstrumentInfo(isSc.symbol)
                            // A pending price counts only when pending is enabled. For example,
                            // pendingEnabled true with pendingPrice null reports executed.
                            val staC =
                                if (order.pendingEnabled && order.pendingPrice != null) "pending" else "executed"
                            // Each of these flags is true only when both the enable switch and the
                            // matching price are set.
                            val takC = order.takeProfitEnabled && order.takeProfitPrice != null
                            val stoC = order.stopLossEnabled && order.stopLossPrice != null
                            val diI = order.direction == OrderDirection.BUY
                            // Type and symbol come from the manager's instrument info when it is
                            // present. When that info is null, they fall back to the quotation's
                            // values.
                            val insT = insI?.type ?: qiC.type
                            val insSym = insI?.symbol ?: qiC.symbol
                            EventTracker.trackStrategyFill(
                                staC,
                                takC,
                                stoC,
                                diI,
                                insT, insSym,
                                order.id, "instrument_detail"
                            )
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
            }
            18 -> {
                val tLpc = this.target as TradeListMenuPop
                FTAutoTrack.trackViewOnClick(plArg)
                // When isWithinInterval(300L) returns true, the watchlist is not opened and only
                // the Sensors tracking runs.
                val ptV = AppUtils.isWithinInterval(300L)
                if (ptV) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
                } else {
                    // The watchlist opens from the popup's context before the popup is dismissed.
                    // The tracked event carries the popup's source as a named argument.
                    WatchlistActivity.startActivity(tLpc.context)
                    EventTracker.trackEvent(
                        "setting_tradelist",
                        "click",
                        label = "edit_favourite", source = tLpc.source
                    )
                    tLpc.dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
                }
            }
            21 -> {
                val rSpc = this.target as RegisterSuccessPopup
                val rSpcS = RegisterSuccessPopup.NONE
                FTAutoTrack.trackViewOnClick(plArg)
                // This branch has no interval check, so every click dismisses the popup.
                rSpc.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
            }
            22 -> {
                val rdfc = this.target as ReleaseDormantFailedDialog

                val rds = ReleaseDormantFailedDialog.Companion
                FTAutoTrack.trackViewOnClick(plArg)
                val rdfSa = AppUtils.isWithinInterval(300L)
                if (rdfSa) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
                } else {
                    // onConfirm runs only when the 300 ms interval check returns false. Otherwise
                    // the click only reaches the Sensors tracking.
                    rdfc.onConfirm()
                    SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
                }
            }
        }
    }
}
