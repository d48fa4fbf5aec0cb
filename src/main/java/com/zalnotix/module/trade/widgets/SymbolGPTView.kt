package com.zalnotix.module.trade.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import analytics.EventTracker
import app.dialog.TradeDialogs
import app.util.AppUtils
import app.util.KeyValueStore
import app.util.setUnDoubleClickListener
import com.zalnotix.module.core.model.GptSymbolInfo
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetSymbolGptBinding
import locator.ServiceLocator2
import ui.keyboard.PopupHelper

/**
 * Both tvGpt and tvStartGpt start the strategy flow, always with tvStartGpt as the argument.
 */
class SymbolGPTView : ConstraintLayout {

    val binding: WidgetSymbolGptBinding

    var symbolInfo: GptSymbolInfo? = null
    var content: String? = null
    var strategyCallback: StrategyCallback? = null

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        binding = WidgetSymbolGptBinding.bind(inflate(context, R.layout.widget_symbol_gpt, this))
        binding?.apply { tvGpt.setUnDoubleClickListener { strategyCallback?.startGpt(tvStartGpt) } }
        binding?.apply { tvStartGpt.setUnDoubleClickListener { strategyCallback?.startGpt(tvStartGpt) } }
    }

    /**
     * What the start clicks hand on (with tvStartGpt), on the chart and on the strategy section
     * alike: a guest goes to the settings page; otherwise the GPT tip leaves the entry's container
     * and the result sheet opens, after the disclaimer until it is agreed.
     */
    interface StrategyCallback {
        fun startGpt(view: View) {
            val gptView = view.parent as? SymbolGPTView ?: return
            val host = PopupHelper.getActivity(view.context, false) ?: return
            val userProvider = ServiceLocator2.getInstance().userProvider
            if (userProvider != null && !userProvider.isLoggedIn()) {
                userProvider.openSettingsPage(host)
                return
            }
            (gptView.parent as? ViewGroup)?.let { container -> container.findViewWithTag<View>("gptView")?.let { container.removeView(it) } }
            if (KeyValueStore.getBoolean("agree_gpt_disclaimer")) {
                gptView.submitContent(host)
            } else {
                TradeDialogs.showGptDisclaimerDialog(host) { gptView.submitContent(host) }
            }
        }
    }

    /**
     * Binds the symbol's GPT info; content is the symbol (submitContent's event, store key and
     * result dialog read it). The view shows only for info with data.
     */
    fun setSymbolInfo(info: GptSymbolInfo, symbol: String, callback: StrategyCallback) {
        symbolInfo = info
        content = symbol
        strategyCallback = callback
        visibility = if (info.isValid()) VISIBLE else GONE
    }

    fun submitContent(activity: Activity) {
        // Returns early when AppUtils.isWithinInterval(500L) is true; nothing happens without
        // symbolInfo either.
        if (AppUtils.isWithinInterval(500L)) return
        symbolInfo?.let {
            EventTracker.trackZalnotixGptShow("content", content)
            // One key per content string; a null content gives "update_time_null".
            val key = "update_time_$content"
            // Same store helper SearchBannerView uses for its close time, here with the symbol's
            // update time.
            KeyValueStore.putLong(it.updateTime, key, false)
            // The start label turns T2 once content is submitted.
            binding?.tvStartGpt?.setTextColor(ContextCompat.getColor(context, R.color.color_T2))
            TradeDialogs.showGptResultDialog(activity, content, it,false,false)
        }
    }
}
