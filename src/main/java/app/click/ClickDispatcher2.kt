/*
 * Routes one View click to an action on the target object, chosen by the actionId fixed at
 * construction. Each branch casts the target to its expected type, reports the click to
 * FTAutoTrack, and may consult a throttle helper from AppUtils. It then does that widget's action,
 * such as starting a screen, showing a dialog, toggling state or dismissing a popup, and ends by
 * reporting to SensorsDataAutoTrackHelper. The listener keeps no state of its own beyond those two
 * values, so any state a click changes lives on the target.
 */
package app.click

import android.app.Activity
import android.view.View
import app.action.DialogHelper
import kotlin.jvm.functions.Function0
import app.dialog.TradeDialogs
import order.OrderStatus
import app.picker.TradeActions
import app.util.AppUtils
import app.util.KeyValueStore
import ui.keyboard.KeyboardUtils
import app.util.ToastUtils
import analytics.EventTracker
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.core.constants.RegisterType
import com.zalnotix.app.opportunity.view.StrategyActivity
import com.zalnotix.app.opportunity.view.StrategyEntryFragment
import com.zalnotix.app.splash.view.GuideActivity
import com.zalnotix.app.splash.view.OnboardFragment
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.base.widgets.ExpandableTextView
import com.zalnotix.module.base.widgets.VerticalTextSwitcher
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.dialog.TradeCalendarDialog
import com.zalnotix.module.trade.gpt.GptAnalysisActivity
import com.zalnotix.module.trade.gpt.GptResultDialog
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.view.SymbolPortraitFragment
import com.zalnotix.module.trade.widgets.AccountExceptionView
import com.zalnotix.module.trade.widgets.BottomTradeView
import com.zalnotix.module.trade.widgets.ClearingPopupWindow
import com.zalnotix.module.trade.widgets.GptAttractView
import com.zalnotix.module.trade.widgets.MiTrailingStopInputView
import com.zalnotix.module.trade.widgets.PositionMarginLevelPop
import com.zalnotix.module.trade.widgets.QuickCloseView
import com.zalnotix.module.trade.widgets.SymbolGPTView
import com.zalnotix.module.trade.widgets.TradeItemPointView
import com.zalnotix.module.trade.widgets.TradeListMenuPop
import com.zalnotix.module.trade.widgets.TradeSortFilterView
import com.zalnotix.module.user.dialog.BiometricTipsDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.json.JSONObject

/**
 * Single click listener that routes by actionId. The target must be the type its branch casts to,
 * or the cast throws ClassCastException. Any actionId outside 0..28 (or 1-5, 11, 16, 17, 27,
 * which are in ClickDispatcher2OtherCases.kt) falls to the last branch, which casts to
 * BiometricTipsDialog.
 */
class ClickDispatcher2(@JvmField val target: Any, @JvmField val actionId: Int) :
    View.OnClickListener {

    /**
     * Every branch calls FTAutoTrack first and SensorsDataAutoTrackHelper last, and the Sensors
     * call runs exactly once on every path, including the suppressed ones.
     */
    override fun onClick(v: View) {
        // Each branch casts before it tracks anything, so a target of the wrong type throws before
        // FTAutoTrack sees the click.
        when (actionId) {
            0 -> {
                val dialog = target as OperatorTextDialog
                FTAutoTrack.trackViewOnClick(v)
                // Nothing opens unless info is present and has at least two buttons. The second
                // button (index 1) is the one used, so a single-button list is ignored; for
                // example, a size of 1 skips the block.
                dialog.info?.let { info ->
                    val buttons = info.buttons
                    if (buttons != null && buttons.size > 1) {
                        dialog.info?.buttons?.get(1)
                            ?.let {
                                // The popup click is logged with the button's event before
                                // openLink receives the link, event, info.showPosition and the
                                // dialog's dismissable flag.
                                AnalyticsTracker.trackPopup(1, it.event)
                                dialog.openLink(
                                    it.link,
                                    it.event,
                                    info.showPosition,
                                    dialog.dismissable
                                )
                            }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            6 -> {
                val fragment = target as StrategyEntryFragment
                FTAutoTrack.trackViewOnClick(v)
                // When isWithinInterval(300L) returns true, the launch is skipped. Both arms still
                // end with the same Sensors call.
                if (AppUtils.isWithinInterval(300L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                } else {
                    // A fragment with no context, such as a detached one, starts nothing.
                    fragment.context?.let {
                        StrategyActivity.start(it)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }

            7 -> {
                val fragment = target as OnboardFragment
                /**立即登录*/
                FTAutoTrack.trackViewOnClick(v)
                // If the host activity is not a GuideActivity, only tracking happens. Otherwise
                // requireLogin gets a lambda that selects REGISTER_FACEBOOK, and whether that
                // lambda runs is up to requireLogin.
                val act = fragment.activity
                (act as? GuideActivity)?.let { guide -> guide.requireLogin { guide.onRegisterTypeSelected(RegisterType.REGISTER_FACEBOOK) } }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            8 -> {
                val expandableTextView = target as ExpandableTextView
                /**展开和折叠点击事件处理*/
                FTAutoTrack.trackViewOnClick(v)
                // The flag is flipped before refreshText so that the redraw reflects the new
                // expanded or collapsed state.
                expandableTextView.mIsExpanded = !expandableTextView.mIsExpanded
                expandableTextView.refreshText()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            9 -> {
                val widget = target as VerticalTextSwitcher<Any?>
                FTAutoTrack.trackViewOnClick(v)
                if (widget.items.isNotEmpty()) {
                    // currentIndex is range-checked before indexing, so an index of 3 with 3 items
                    // is ignored instead of throwing. A null onItemClick makes the click a no-op.
                    val next = widget.currentIndex
                    if (next in 0 until widget.items.size) {
                        widget.onItemClick?.invoke(widget.items[next])
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            10 -> {
                val dialog = target as GptResultDialog
                FTAutoTrack.trackViewOnClick(v)
                // The activity is started from the dialog's context while the dialog is still
                // showing, and the dialog is dismissed afterwards.
                GptAnalysisActivity.start(dialog.context)
                dialog.dismiss()

                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            12 -> {
                val fragment = target as SymbolPortraitFragment
                /**日历弹窗，添加触发事件*/
                FTAutoTrack.trackViewOnClick(v)
                // This branch uses a longer 1000 ms window than the other throttled branches.
                // Without a symbol in detailInfo, nothing is shown.
                if (AppUtils.isWithinInterval(1000L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                } else {
                    fragment.detailInfo?.statusInfo?.symbol?.let { symbol ->
                        if (fragment.calendarDialog == null) {
                            fragment.calendarDialog = TradeCalendarDialog.getInstance(symbol)
                        }
                        fragment.calendarDialog?.let {
                            // The dialog is shown through the fragment's child manager under the
                            // tag "weekCalendar".
                            UiUtils.showDialogForced(
                                it,
                                fragment.childFragmentManager,
                                "weekCalendar"
                            )
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }

            13 -> {
                val accountExceptionView = target as AccountExceptionView
                /** 服务汇入口*/
                FTAutoTrack.trackViewOnClick(v)
                // Here isDoubleClick returning true lets the action run. isWithinInterval and
                // isFastClick work the other way: when they return true the action is
                // skipped.
                if (AppUtils.isDoubleClick(v) && accountExceptionView.message.isNotEmpty()) {
                    try {
                        val json = JSONObject().apply {
                            put("modal_name", "top_banner")
                            put("modal_type", "app")
                            // The takeIf check always passes for the literal "click", so
                            // click_type is always "click".
                            put("click_type", "click".takeIf { it.isNotBlank() && it != "none" } ?: "none")
                        }
                        EventTracker.sendEvent("AccountInfoBanner", json)
                    } catch (_: Exception) {
                    }
                    WebActivity.startActivity(
                        accountExceptionView.context,
                        accountExceptionView.message, false
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            //点击保证金弹窗显示详情
            14 -> {
                val view = target as BottomTradeView
                FTAutoTrack.trackViewOnClick(v)
                // isFastClick(500, v) returning true skips the margin dialog, while tracking still
                // runs.
                if (AppUtils.isFastClick(500, v)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                } else {
                    (view.context as? Activity)?.let {
                        DialogHelper.showSimpleBottomTipDialog(
                            it,
                            it.getString(R.string.txt_margin),
                            it.getString(R.string.margin_detail_desc)
                        )
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }

            15 -> {
                val gptAttractView = target as GptAttractView
                FTAutoTrack.trackViewOnClick(v)
                // GONE removes the view from layout, and nothing in this listener makes it visible
                // again.
                gptAttractView.visibility = View.GONE
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            18 -> {
                val input = target as MiTrailingStopInputView
                /** 批量页面且显示提示时填入批量值，否则填入 inputTemp*/
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isWithinInterval(500L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                } else {
                    // If binding or etInput is null, this click does nothing beyond tracking.
                    input.binding?.etInput?.let { et ->
                        if (input.pageType == 2 && input.hasHintText()) {
                            input.clearHint()
                            input.batchTrailStopPips?.let { text -> input.setInputText(text) }
                        } else {
                            input.setInputText(input.inputTemp)
                        }
                        // Focus is requested before showSoftInput, because the soft keyboard is
                        // shown for the focused field.
                        et.requestFocus()
                        KeyboardUtils.showSoftInput(input.context, et)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }

            }

            19 -> {
                // The target here is a no-argument function, and the value it returns is
                // discarded.
                val onConfirmTrade = target as Function0<*>
                FTAutoTrack.trackViewOnClick(v)
                // The confirm callback runs only when isDoubleClick returns true, which follows
                // the same reading as the note in branch 13.
                if (AppUtils.isDoubleClick(v)) {
                    onConfirmTrade.invoke()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            20 -> {
                val popupWindow = target as ClearingPopupWindow
                FTAutoTrack.trackViewOnClick(v)
                // The listener receives "-" before the popup closes. If there is no listener, the
                // popup just dismisses.
                popupWindow.onSignSelectedListener?.onSignSelected("-")
                popupWindow.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            22 -> {
                val popupWindow = target as PositionMarginLevelPop
                FTAutoTrack.trackViewOnClick(v)
                // The dialog is shown with a null second argument before the stored flag is set.
                TradeDialogs.showMarginLevelDialog(popupWindow.context, null)
                // Setting "margin_level_low_showed" to true after the dialog is shown records that
                // this dialog has been displayed.
                KeyValueStore.putBoolean("margin_level_low_showed", true, false)
                popupWindow.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            23 -> {
                val quickCloseView = target as QuickCloseView
                FTAutoTrack.trackViewOnClick(v)
                // The true argument is passed straight to showCloseDialog, which decides what it
                // means.
                quickCloseView.showCloseDialog(true)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            24 -> {
                val symbolGPTView = target as SymbolGPTView
                FTAutoTrack.trackViewOnClick(v)
                //内容上下文追踪
                (symbolGPTView.context as? Activity)?.let {
                    // The show event is tracked with the view's content only when an Activity is
                    // available, and it is sent before the info dialog appears.
                    EventTracker.trackZalnotixGptShow("info", symbolGPTView.content)
                    DialogHelper.showSimpleBottomTipDialog(
                        it,
                        it.getString(R.string.gpt_assistant_info),
                        it.getString(R.string.gpt_assistant_desc)
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            25 -> {
                val tradeItemPointView = target as TradeItemPointView
                /**  能否交易弹窗点击事件*/
                FTAutoTrack.trackViewOnClick(v)
                // Statuses 0, 4, 5 and 6 give trade_pair_yes, 1 gives trade_pair_stop, and 3 gives
                // msg_trade_exchange_unable. Any other status, such as 2, gives an empty string.
                val resultStr = when (tradeItemPointView.status) {
                    0 -> tradeItemPointView.context.getString(R.string.trade_pair_yes)
                    1 -> tradeItemPointView.context.getString(R.string.trade_pair_stop)
                    4, 5, 6 -> tradeItemPointView.context.getString(
                        R.string.trade_pair_yes
                    )

                    3 -> tradeItemPointView.context.getString(R.string.msg_trade_exchange_unable)
                    else -> ""
                }
                // The toast is requested for every status, including the empty-string case.
                ToastUtils.show(resultStr)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            26 -> {
                val tradeListMenuPop = target as TradeListMenuPop
                /**  点击icon 关闭弹窗*/
                FTAutoTrack.trackViewOnClick(v)
                // Tapping the icon only closes the menu and changes no selection.
                tradeListMenuPop.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            28 -> {
                val sortFilterView = target as TradeSortFilterView
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isWithinInterval(300)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                } else {
                    // Sorting is toggled with the argument 2, but only outside the 300 ms window.
                    sortFilterView.toggleSort(2)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }

            }

            else -> {
                // The fallback dismisses the dialog first and then reports false to the listener,
                // if one is set, so the listener is called after the dialog has closed.
                val dialog = target as BiometricTipsDialog
                FTAutoTrack.trackViewOnClick(v)
                dialog.dismiss()
                dialog.listener?.onResult(false)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

}
