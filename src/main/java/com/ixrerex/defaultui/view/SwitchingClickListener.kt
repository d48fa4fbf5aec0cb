/*
 * Dispatches a view click to one of ten branches picked by kind, casting target and payload to the
 * types that branch expects. Kinds 0, 2 and 3 delegate to static adapter handlers. The other
 * branches act inline: they toggle lite mode, switch the chart-colour checkboxes, confirm a chart
 * option, open a deposit banner link, select a watchlist row, route a verify-bonus tap, or pass a
 * PredefinedUILink to h_2.c. Each inline branch calls FTAutoTrack first and
 * SensorsDataAutoTrackHelper last, so the click is recorded even when no action follows.
 */
package com.ixrerex.defaultui.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import ca.AppModeManager
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.utils.ActivityUtils
import com.zalnotix.module.core.constants.DialogAction
import analytics.EventTracker
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.core.widgets.OpenLiveDialog
import com.zalnotix.module.information.economics.model.FeatureMultipleItem
import com.zalnotix.module.information.economics.view.FeatureMultiAdapter
import com.zalnotix.module.information.news.model.NewInfo
import com.zalnotix.module.information.news.view.NewsAdapter
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.DialogSwitchChartColorBinding
import com.zalnotix.module.trade.databinding.ItemDepositGuideBinding
import com.zalnotix.module.trade.dialog.TradeDialogHelper
import com.zalnotix.module.trade.position.view.DepositBannerItem
import com.zalnotix.module.trade.search.model.WatchlistInfo
import com.zalnotix.module.trade.search.view.WatchlistAdapter
import com.zalnotix.module.trade.trade.view.ChartSettingCallback
import com.zalnotix.module.user.mine.view.VerifyBonusView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.usercentrics.sdk.models.settings.PredefinedUILink
import com.usercentrics.sdk.ui.firstLayer.h_2
import ha.AppRouter
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function1

// Click listener shared by several screens; kind selects the action, target and payload are its inputs.
class SwitchingClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // If target or payload is not of the expected type, the cast throws ClassCastException
            // before the handler runs.
            0 -> CountrySelectionAdapter.CountryViewHolder.a(target as Function1<*, *>, payload as CountrySelectionAdapter.CountryViewHolder, v)
            1 -> {
                val dialog = target as Dialog
                val activity = payload as Activity
                FTAutoTrack.trackViewOnClick(v)
                EventTracker.trackEvent("lite_switch", "click", null, "switch_pro")
                // The dialog is dismissed before the mode flips. The new mode is the negation of
                // the current one, so each click toggles between lite and pro.
                dialog.dismiss()
                AppModeManager.setLiteMode(!AppModeManager.isLiteMode())
                // The follow-up dialog is shown on the activity taken from payload, not on the
                // dismissed dialog.
                OpenLiveDialog(activity, DialogAction.GO_TO_SWITCH_APPMODE).show()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            2 -> FeatureMultiAdapter.onCountryClick(target as FeatureMultipleItem, payload as FeatureMultiAdapter, v)
            3 -> NewsAdapter.onNewsClick(target as NewInfo, payload as NewsAdapter, v)
            4 -> {
                val selected = target as AtomicBoolean
                val binding = payload as DialogSwitchChartColorBinding
                FTAutoTrack.trackViewOnClick(v)
                // Choosing the second option clears the flag and swaps the images, so the second
                // checkbox shows checked and the first unchecked.
                selected.set(false)
                binding.ivSecondCheckbox.setImageResource(R.drawable.ic_checkbox_checked)
                binding.ivFirstCheckbox.setImageResource(R.drawable.ic_checkbox_uncheck)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            5 -> {
                val dialog = target as Dialog
                val listener = payload as TradeDialogHelper.ConfirmListener
                FTAutoTrack.trackViewOnClick(v)
                dialog.dismiss()
                (listener as ChartSettingCallback).onOptionSelected(1)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            6 -> {
                val item = target as DepositBannerItem
                val binding = payload as ItemDepositGuideBinding
                FTAutoTrack.trackViewOnClick(v)
                // The banner event is tracked and the link opened only when c_2.s(v) returns true.
                // Either way the click is tracked.
                if (com.google.common.base.c_2.s(v)) {
                    EventTracker.trackBannerEvent("ratate", "click", "detail", item.linkUrl)
                    // The context comes from the binding's banner image rather than from v.
                    val context = binding.ivBanner.context
                    WebActivity.startActivity(context, item.linkUrl)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            7 -> {
                val adapter = target as WatchlistAdapter
                val info = payload as WatchlistInfo
                FTAutoTrack.trackViewOnClick(v)
                // The position is looked up by symbol at click time rather than captured in
                // advance, so it reflects the current list. A result of -1 means the symbol is
                // absent, and the click is dropped.
                val position = adapter.indexOfSymbol(info.symbol)
                if (position != -1) {
                    val listener = adapter.listener
                    if (listener != null) {
                        listener.onItemClick(position)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            8 -> {
                val context = target as Context
                val bonusView = payload as VerifyBonusView
                FTAutoTrack.trackViewOnClick(v)
                // If c_2.p(500L, v) returns true, the click ends after tracking. Otherwise the
                // bonus is handled only when c_2.m() is true and the context is an Activity.
                if (com.google.common.base.c_2.p(500L, v)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                } else if (androidx.activity.result.c_2.m() && context is Activity) {
                    val info = bonusView.bonusInfo
                    if (info != null) {
                        // The title resource is resolved with the Activity context so that the
                        // tracking event carries text.
                        val title = context.getString(info.titleRes)
                        EventTracker.trackVerifyBonus("click", title, bonusView.source)
                        // Types 0 and 1 open the live account flow, 2 and 21 ID verification, and
                        // 3 deposit, all with the same extra argument 11. Type 4 leaves the
                        // dialogs aside, and any other type does nothing beyond tracking.
                        when (info.type) {
                            0, 1 -> OpenLiveDialog(context, DialogAction.GO_TO_OPEN_LIVE, 11).show()
                            2, 21 -> OpenLiveDialog(context, DialogAction.GO_TO_ID_VERIFICATION, 11).show()
                            3 -> OpenLiveDialog(context, DialogAction.GO_TO_DEPOSIT, 11).show()
                            4 -> {
                                // All activities are finished first, and only then does navigation
                                // to tab 1 run.
                                ActivityUtils.getInstance().finishAllActivities()
                                AppRouter.navigateToTab(1)
                            }
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                } else {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
            else -> {
                // The else branch catches every kind above 8 and any negative kind.
                val viewModel = target as h_2
                val link = payload as PredefinedUILink
                FTAutoTrack.trackViewOnClick(v)
                viewModel.c(link)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
