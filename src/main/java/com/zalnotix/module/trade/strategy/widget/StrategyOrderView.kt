/*
 * Keeps one StrategyOrderPanelState and redraws the three switches and their price rows from it.
 * setState replaces the whole state from the host. It rebuilds the quantity input only when the
 * instrument or the quantity differs. A switch toggle instead changes its own flag in a copy,
 * redraws, and then hands the new state to the switch listener so the host can keep its copy in
 * step. Quantity edits and submit clicks go straight to the listeners on the bound views and leave
 * panelState untouched.
 */
package com.zalnotix.module.trade.strategy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetStrategyOrderViewBinding
import com.zalnotix.module.trade.strategy.model.StrategyOrderPanelState
import com.zalnotix.module.trade.strategy.model.StrategyOrderSwitchType
import com.zalnotix.module.trade.widgets.MiLotInputMiniView
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Order panel of a strategy: quantity, the take-profit, stop-loss and pending switches with the
 * strategy's prices, and the submit button. The host owns the state and hands it in by setState.
 */
class StrategyOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding: WidgetStrategyOrderViewBinding

    /**
     * Starts as a default state until the host calls setState. Switch toggles replace it with a
     * copy.
     */
    var panelState = StrategyOrderPanelState()

    /**
     * Stays null until setOnSwitchChangeListener is called. Toggles made before then still update
     * panelState and the panel.
     */
    private var switchListener: ((StrategyOrderSwitchType, Boolean, StrategyOrderPanelState) -> Unit)? = null

    /**
     * Nullable, because it comes straight from the quantity input.
     */
    val inputEdit: EditText?
        get() = binding.mlvQuantity.getInputEdit()

    init {
        orientation = VERTICAL
        val rootView = inflate(context, R.layout.widget_strategy_order_view, this)
        binding = WidgetStrategyOrderViewBinding.bind(rootView)
        // A switch copies the state first, so the panel and the listener both see the change.
        binding.switchTakeProfit.setOnCheckedChangeListener { _, checked ->
            panelState = panelState.copy(takeProfitEnabled = checked)
            refreshPanel()
            switchListener?.invoke(StrategyOrderSwitchType.TAKE_PROFIT, checked, panelState)
        }
        binding.switchStopLoss.setOnCheckedChangeListener { _, checked ->
            panelState = panelState.copy(stopLossEnabled = checked)
            refreshPanel()
            switchListener?.invoke(StrategyOrderSwitchType.STOP_LOSS, checked, panelState)
        }
        binding.switchPending.setOnCheckedChangeListener { _, checked ->
            panelState = panelState.copy(pendingEnabled = checked)
            refreshPanel()
            switchListener?.invoke(StrategyOrderSwitchType.PENDING, checked, panelState)
        }
    }

    fun setOnQuantityChangeListener(listener: MiLotInputMiniView.NumberListener) {
        // Assigning the listener replaces any earlier one.
        binding.mlvQuantity.numberListener = listener
    }

    fun setOnSwitchChangeListener(listener: (StrategyOrderSwitchType, Boolean, StrategyOrderPanelState) -> Unit) {
        switchListener = listener
    }

    fun setOnOrderClickListener(listener: () -> Unit) {
        // Each call replaces the previous submit handler.
        binding.tvSubmit.setOnClickListener { listener() }
    }

    /** A new instrument or quantity sets the quantity input up again; the rest is redrawn. */
    fun setState(state: StrategyOrderPanelState) {
        // The old state is kept so it can be compared after panelState is overwritten.
        val old = panelState
        panelState = state
        // Compared by equality. A change to leverage, price or currency alone does not set up the
        // quantity input again.
        if (old.instrumentInfo != state.instrumentInfo || old.quantity != state.quantity) {
            binding.mlvQuantity.setupFromInstrument(
                state.instrumentInfo, state.quantity, state.leverage, state.price, state.userCurrencyCode
            )
        }
        // Runs on every setState, even when nothing changed.
        refreshPanel()
    }

    private fun refreshPanel() {
        val state = panelState
        // With no instrument the scale is null, and prices are shown unrounded.
        val scale = state.instrumentInfo?.decimalPlace
        // A switch shows only when the strategy offers its price; the price row follows the switch.
        bindSwitch(binding.switchTakeProfit, binding.tvTakeProfitPrice, state.takeProfitAvailable, state.takeProfitEnabled, state.takeProfitDisplayPrice, scale)
        bindSwitch(binding.switchStopLoss, binding.tvStopLossPrice, state.stopLossAvailable, state.stopLossEnabled, state.stopLossDisplayPrice, scale)
        bindSwitch(binding.switchPending, binding.tvPendingPrice, state.pendingAvailable, state.pendingEnabled, state.pendingPrice, scale)
        // This view only ever hides the profit-value rows; it never makes them visible.
        if (!state.takeProfitAvailable) binding.tvTakeProfitProfitValue.visibility = View.GONE
        if (!state.stopLossAvailable) binding.tvStopLossProfitValue.visibility = View.GONE
    }

    private fun bindSwitch(
        switch: com.zalnotix.module.base.widgets.RTLCompatSwitchButton,
        priceText: android.widget.TextView,
        available: Boolean,
        enabled: Boolean,
        price: BigDecimal?,
        scale: Int?,
    ) {
        // An unavailable switch is removed from the layout (GONE), not just made invisible.
        switch.visibility = if (available) View.VISIBLE else View.GONE
        // An unavailable switch is shown unchecked whatever its enabled flag says.
        switch.setCheckedNoEvent(available && enabled)
        priceText.visibility = if (available && enabled) View.VISIBLE else View.GONE
        // For example, a price of 1.235 with scale 2 rounds HALF_UP to "1.24". toPlainString
        // avoids exponent notation, and a null price shows "--".
        priceText.text = price?.let { if (scale != null) it.setScale(scale, RoundingMode.HALF_UP) else it }
            ?.toPlainString() ?: "--"
    }
}
