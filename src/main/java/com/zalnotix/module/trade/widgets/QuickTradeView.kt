/*
 * A quick-trade panel for one instrument. It holds the lot count, the leverage and the latest sell
 * and buy prices. From these it computes short and long margin estimates and passes a chosen side
 * to a PositionCallback. setInstrument must run first, because it sets the symbol that quotation
 * and reward events are matched against. EventBus delivers those events on the main thread, and
 * only while the view is attached.
 */
package com.zalnotix.module.trade.widgets

import locator.ServiceLocator2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import module.trade.calc.TradeCalculator
import app.click.ClickHandler
import app.picker.TradeActions
import app.util.ActivityStackManager
import com.zalnotix.module.core.event.RewardSelectEvent
import com.zalnotix.module.core.model.RewardSelectInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetQuickTradeBinding
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import app.action.MarketColorUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.trade.callbacks.PositionCallback
import app.util.NumberFormatter
import app.util.SpanTextUtils
import java.math.BigDecimal
import java.util.HashSet

class QuickTradeView : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        // Property initializers run before this body, so the defaults set below (1 lot, 10x)
        // replace the null declarations.
        binding =
            View.inflate(context, R.layout.widget_quick_trade, this).let { WidgetQuickTradeBinding.bind(it) }
        binding?.let { b ->
            // 不裁剪子视图及内边距区域
            setClipChildren(false)
            setClipToPadding(false)

            // 默认为1手
            lots = BigDecimal(1)
            // 默认为10
            leverage = 10
            // 杠杆选择
            b.tvLeverage.setOnClickListener {
                // Instruments with leverage tiers show their tier table, as the bottom trade view's
                // leverage label does; the others have nothing to show.
                val instr = instrument
                if (instr != null && !instr.dynamicLeverages.isNullOrEmpty()) {
                    ActivityStackManager.getInstance().topActivity?.let {
                        TradeActions.showDynamicLeverageDialog(it, false, instr, null)
                    }
                }
            }

            b.ivAdvance.setOnClickListener(ClickHandler(this, 20))

            // 奖励
            b.rovRewardOptions.setOnRewardOptionClickListener(QuickTradeRewardListener(this))

            // 手数输入
            b.mlvQuantity.numberListener = QuickTradeMiniInputListener(this)
        }
    }

    val binding: WidgetQuickTradeBinding

    var symbol: String = ""
    var instrument: InstrumentInfo? = null
    var relatedSymbols: HashSet<String>? = null

    var expanded: Boolean = false

    var lots: BigDecimal? = null
    var leverage: Int? = null

    var sellPrice: BigDecimal? = null
    var buyPrice: BigDecimal? = null
    var sellProfit: BigDecimal? = null
    var buyProfit: BigDecimal? = null
    var quickTradeListener: PositionCallback? = null

    var selectedRewardInfo: RewardSelectInfo? = null
    var manuallySelected: Boolean = false

    /**
     * The distance from the quantity input's bottom edge to the panel's bottom edge; for example,
     * a root height of 300 and an input bottom of 220 give 80 px.
     */
    fun getKeyboardOffset(): Int = binding?.let { it.root.height - it.mlvQuantity.bottom } ?: 0

    fun collapse() {
        // expand and collapse both return early when already in the target state, so repeated
        // calls neither stack padding nor rescale the input again.
        if (!expanded) return
        expanded = false
        setPaddingRelative(0, 0, 0, 0)
        binding?.let { b ->
            b.mlvQuantity.let { input ->
                if (!input.isEmptyInputPending) {
                    b.tvLotTip.visibility = View.GONE
                    input.setInputBg(false)
                }
                input.binding?.tvInputUnit?.visibility = View.VISIBLE
                input.applyScale()
            }
        }
    }

    fun expand(keyboardOffset: Int) {
        if (expanded) return
        expanded = true
        // The content is lifted by keyboardOffset; clipping is off (set in the constructor), so
        // children can still draw into the padding.
        setPaddingRelative(0, 0, 0, keyboardOffset)
        binding?.let { b ->
            b.mlvQuantity.let { input ->
                b.tvLotTip.visibility = VISIBLE
                // Runs after the tip is made visible, because updateLotsHint returns early while
                // the tip is hidden.
                updateLotsHint()
                input.binding?.tvInputUnit?.visibility = View.GONE
            }
        }
    }

    fun setInstrument(instrument: InstrumentInfo?, askPrice: BigDecimal?, bidPrice: BigDecimal?) {
        if (instrument == null) return
        val status =
            TradeDataManager.shareManager().getStatusCode(instrument.symbol)
        // For status code 1 the method returns before the view is shown or any field changes.
        if (status == 1) return
        visibility = View.VISIBLE

        // Passing the same symbol again, compared ignoring case, only makes the view visible; the
        // stored prices, leverage and estimate stay as they were.
        if (this.instrument != null && symbol.equals(instrument.symbol, true)) return
        this.instrument = instrument
        symbol = instrument.symbol ?: ""
        this.relatedSymbols =
            TradeDataManager.shareManager().getRelatedSymbols(symbol)
        // The ask price is stored as sellPrice and the bid price as buyPrice; these drive the
        // short and long estimates.
        this.sellPrice = askPrice
        this.buyPrice = bidPrice

        val instrumentLeverage = instrument.instrumentLeverage
        binding?.mlvQuantity?.setupFromInstrument(
            instrument,
            null,
            instrumentLeverage,
            buyPrice,
            (ServiceLocator2.getInstance()?.userProvider as IUserProvider?)?.region
        )
        setLeverage(instrumentLeverage)
        updateEstimate(sellPrice, buyPrice)
    }

    fun notifyQuickTrade(isBuy: Boolean) {
        // A pending empty lot input blocks the trade, and so does a missing price, lot count or
        // leverage. The profit may be null and is passed on as it is.
        if (binding?.mlvQuantity?.isEmptyInputPending == true) return
        val price = if (isBuy) buyPrice else sellPrice
        val lotSize = this.lots
        val leverageVal = this.leverage
        val profit = if (isBuy) buyProfit else sellProfit

        if (price == null || lotSize == null || leverageVal == null) return

        quickTradeListener?.onPositionUpdated(
            price,
            isBuy,
            lotSize,
            leverageVal.toString(),
            profit
        )
    }

    fun setLeverage(leverage: Int) {
        this.leverage = leverage
        binding?.let { b ->
            b.tvLeverage?.text = "${leverage}X"
        }
    }

    fun setOnQuickTradeListener(listener: PositionCallback?) {
        this.quickTradeListener = listener
    }

    fun updateLotsHint() {
        val b = binding ?: return
        val input = b.mlvQuantity
        val tip = b.tvLotTip
        // The hint is refreshed only while the tip is visible.
        if (tip.visibility != View.VISIBLE) return

        // 更新统一提示为气泡样式
        tip.text = input.getLotsRangeStr()

        // 兼容气泡样式：根据错误状态切换背景
        if (input.isEmptyInputPending) {
            // A pending empty input switches the bubble, its text colour and the input background
            // to the error style. The tip then stays visible even when collapsed.
            tip.setBackgroundResource(R.drawable.bg_bubble_input_error)
            tip.setTextColor(context.getColor(R.color.color_R1))
            input.setInputBg(true)
        } else {
            tip.setBackgroundResource(R.drawable.bg_bubble_input_normal)
            tip.setTextColor(context.getColor(R.color.color_T0))

            input.setInputBg(false)
            tip.visibility = if (!expanded) View.GONE else View.VISIBLE
        }
    }

    fun setRewardSelectInfo(rewardSelectInfo: RewardSelectInfo?) {
        if (binding == null) return
        this.selectedRewardInfo = rewardSelectInfo
        // A selection set from outside always marks the reward options as manually selected.
        binding.rovRewardOptions.setManuSelected(true)
    }

    fun getRewardSelectInfo(): RewardSelectInfo? = selectedRewardInfo

    fun updateEstimate(sellPrice: BigDecimal?, buyPrice: BigDecimal?) {
        // 更新估算
        val instr = this.instrument
        val lev = this.leverage
        val qty = this.lots
        // Unless both prices, the instrument, the leverage and the lot count are all set, nothing
        // is recomputed, and the previous profits and text stay.
        if (sellPrice != null && buyPrice != null && instr != null && lev != null && qty != null) {
            val region = (ServiceLocator2.getInstance().userProvider as IUserProvider).region
            // The position size is lots times the instrument's lotSize; for example, 2 lots of 100
            // give 200.
            val size = qty.multiply(instr.lotSize)
            // The ratio passes through a Double and its string form: leverage 10 gives 0.1 and
            // leverage 3 gives 0.3333333333333333. Leverage 0 gives "Infinity", which the
            // BigDecimal constructor rejects with NumberFormatException.
            val levRatio = BigDecimal((1.0 / lev).toString())

            // The short estimate passes sellPrice then buyPrice, and the long estimate swaps them.
            // The results are kept as sellProfit and buyProfit for notifyQuickTrade.
            val shortMargin = TradeCalculator.calcMargin(region, sellPrice, buyPrice, instr, size, levRatio, false)
            val longMargin = TradeCalculator.calcMargin(region, buyPrice, sellPrice, instr, size, levRatio, false)
            this.sellProfit = shortMargin
            this.buyProfit = longMargin
            val shortFormatted = NumberFormatter.formatTwoDecimals(shortMargin)
            val longFormatted = NumberFormatter.formatTwoDecimals(longMargin)
            // The text reads "short | long", and colorTwoParts colours the short part with the
            // falling colour and the long part with the rising colour.
            val result = shortFormatted + " | " + longFormatted

            binding?.let { b ->
                val spanned = SpanTextUtils.colorTwoParts(MarketColorUtils.getFallingColor(context), result, MarketColorUtils.getRisingColor(context), shortFormatted, longFormatted)
                b.tvMMargin.setText(spanned)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on attach and unregistering on detach means a detached panel gets no
        // quotation or reward events.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardSelectEvent(rewardEvent: RewardSelectEvent) {
        val isUserSelected = rewardEvent.manual
        // Events without info, without a symbol, or for another symbol are ignored.
        val selectInfo = rewardEvent.info ?: return

        val symbolStr = selectInfo.symbol ?: return
        if (symbolStr != this.symbol) return

        // manuallySelected changes only when the event carries quickSelect; the selected info is
        // replaced either way.
        rewardEvent.quickSelect?.let { this.manuallySelected = it }
        this.selectedRewardInfo = selectInfo

        binding?.let { b ->
            b.rovRewardOptions?.setManuSelected(isUserSelected)
            // Only a user selection replaces the displayed reward text.
            if (isUserSelected) {
                b.rovRewardOptions?.setRewardSelectText(selectInfo.selectText)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushQuotationInfo(quotationInfo: QuotationInfo) {
        // Quotes that arrive before setInstrument are ignored, because the symbol is still empty.
        if (symbol.isEmpty()) return
        if (quotationInfo.symbol == symbol) {
            this.sellPrice = quotationInfo.sellPrice
            this.buyPrice = quotationInfo.buyPrice
            updateEstimate(sellPrice, buyPrice)
            return
        }
        // A quote for a related symbol leaves the stored prices as they are and recomputes the
        // estimate from them.
        val relations = this.relatedSymbols
        if (relations != null && relations.contains(quotationInfo.symbol)) {
            updateEstimate(sellPrice, buyPrice)
        }
    }

}
