/*
 * Shows a symbol's strategy details and, if the symbol has GPT data in TradeDataManager, a GPT
 * entry view. When the caller requests it and that view is visible, a floating tip is also added
 * above the entry view. All of this runs once in initData from the bundle arguments; the listener
 * and view hooks do nothing.
 */
package com.zalnotix.module.trade.trade.view

import app.util.ViewUtils.dimenToPixelSize

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.FragmentInstrumentStrategyBinding
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.StrategyPeriodInfo
import com.zalnotix.module.trade.widgets.GptAttractView
import com.zalnotix.module.trade.widgets.SymbolGPTView
import analytics.EventTracker
import org.json.JSONObject

class InstrumentStrategyFragment : BaseVBFragment<FragmentInstrumentStrategyBinding>() {

    companion object {
        private const val ARG_SYMBOL = "arg_symbol"
        private const val ARG_STRATEGY = "arg_strategy"
        private const val ARG_SHOW_GPT_TIP = "arg_show_gpt_tip"
        
        /**
         * bundleOf accepts the strategy only as a bundle-storable type, and initData reads it back
         * with getSerializable plus a safe cast, so a wrong type yields null.
         */
        fun getInstance(
            symbol: String,
            strategyDetailInfo: StrategyPeriodInfo?,
            showGptTip: Boolean
        ): InstrumentStrategyFragment {
            return InstrumentStrategyFragment().apply {
                arguments = bundleOf(
                    ARG_SYMBOL to symbol,
                    ARG_STRATEGY to strategyDetailInfo,
                    ARG_SHOW_GPT_TIP to showGptTip
                )
            }
        }
    }
    
    private var symbol: String = ""
    /**
     * Null when no strategy was passed; the strategy view is then left unset.
     */
    private var strategyInfo: StrategyPeriodInfo? = null
    private var showGptTip: Boolean = false

    override fun initData() {
        arguments?.let { args ->
            symbol = args.getString(ARG_SYMBOL, "")
            strategyInfo = args.getSerializable(ARG_STRATEGY) as? StrategyPeriodInfo
            showGptTip = args.getBoolean(ARG_SHOW_GPT_TIP, false)
        }
        
        // Set strategy info
        strategyInfo?.let { info ->
            binding?.strategyView?.setStrategyDetailInfo(info)
        }
        
        // Setup GPT view
        TradeDataManager.shareManager().gptSymbols[symbol]?.let { info ->
            binding?.let { binding ->
                binding.symbolGptView.setSymbolInfo(info, symbol, object : SymbolGPTView.StrategyCallback {
                })

                EventTracker.trackZalnotixGptShow("entrance", symbol)
            }

            // The tip depends on the visibility that setSymbolInfo leaves on the GPT view, so it
            // must follow that call.
            if (showGptTip && binding?.symbolGptView?.isVisible == true) {
                binding?.run {
                    // Show GPT tip
                    if (container.findViewWithTag<View>("gptView") == null) {
                        // The tag lookup above keeps a second tip from being added when initData
                        // runs again on the same view.
                        val gptView = GptAttractView(requireContext()).apply {
                            tag = "gptView"
                        }
                        val layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            addRule(RelativeLayout.ABOVE, R.id.symbolGptView)
                            addRule(RelativeLayout.ALIGN_END, R.id.symbolGptView)
                            // The negative margin pulls the tip 40dp down, so it overlaps the top
                            // of the GPT view.
                            bottomMargin = -dimenToPixelSize(R.dimen.base40dp)
                        }
                        container.addView(gptView, layoutParams)
                        // Analytics failures are swallowed so they cannot interrupt showing the
                        // tip.
                        try {
                            EventTracker.sendEvent(
                                "GPTGuideShow",
                                JSONObject().apply {
                                    // A blank symbol is reported as "none".
                                    put("instrument_symbol", symbol.takeIf { it.isNotBlank() && it != "none" } ?: "none")
                                }
                            )
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }

    override fun initListener() {

    }

    override fun initView() {

    }
}
