/*
 * Shows a trading-strategy card for one instrument, with a direction header, one tab per available
 * strategy period, the text of the selected strategy and an order preview. setStrategyDetailInfo
 * sets the symbol and related symbols, fills the header and builds the tabs, then selects the
 * default strategy through setCurrentStrategyTab. updateOrderPreview turns the selected strategy's
 * direction and target prices into pendingOrder and a take-profit/stop-loss line; it hides both
 * whenever an input is missing. While the view is attached to a window it is registered on the
 * default EventBus, so quotation pushes for the symbol or a related symbol recompute the preview.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.click.ClickDispatcher
import com.zalnotix.module.base.widgets.LoadingLayout
import listeners.DispatchingClickListener
import app.action.MarketColorUtils
import app.channel.CountryConfigManager
import order.OrderDirection
import app.picker.OrderUtils
import locator.ServiceLocator2
import app.io.BigDecimalUtils
import app.util.DateUtils
import app.util.LanguageUtils
import app.util.NumberFormatter
import app.util.SpanTextUtils
import app.util.ViewUtils
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.widgets.RectTabLayout
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetStrategyViewBinding
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.strategy.model.StrategyOrderSubmitInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import com.zalnotix.module.trade.trade.model.StrategyPeriodInfo
import module.trade.calc.TradeCalculator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import java.math.RoundingMode

class InstrumentStrategyView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {

    /**
     * The strategy that is recomputed on each quotation push; null means nothing is selected, and
     * any push then just hides the preview.
     */
    private var currentStrategy: StrategyPeriodInfo.InnerStrategy? = null
    /**
     * Set only by updateOrderPreview and cleared by hideOrderPreview, so it is non-null exactly
     * while the preview row is visible.
     */
    var pendingOrder: StrategyOrderSubmitInfo? = null
    @JvmField
    var symbol: String = ""
    /**
     * Refilled on each setStrategyDetailInfo call; a push for any of these symbols also recomputes
     * the preview.
     */
    private val relatedSymbols = HashSet<String>()
    /**
     * Holds -1 when no strategy is selected or when the strategy's id does not parse as a Long; it
     * is copied into pendingOrder.
     */
    @JvmField
    var currentStrategyId: Long = -1L

    val binding: WidgetStrategyViewBinding = WidgetStrategyViewBinding.bind(
        inflate(context, R.layout.widget_strategy_view, this)
    )

    /**
     * Kept in the same order as the tabs in dtlTab, so a selected tab index maps directly to its
     * strategy here.
     */
    val strategies = ArrayList<StrategyPeriodInfo.InnerStrategy>()

    init {
        setPadding(
            ViewUtils.dimenToPixelSize(R.dimen.base16dp),
            ViewUtils.dimenToPixelSize(R.dimen.base18dp),
            ViewUtils.dimenToPixelSize(R.dimen.base16dp),
            ViewUtils.dimenToPixelSize(R.dimen.base8dp)
        )

        BigDecimalUtils.setViewId(binding.ivArrow, "instrument_detail_strategy")
        // This text appears when setCurrentStrategyTab puts the loading layout into EMPTY status
        // for a null strategy.
        binding.strategyLoading?.setEmptyText(this.context.getString(R.string.no_strategy_info))


        binding.ivArrow.setOnClickListener(app.dispatch.ClickDispatcher(this,17))

        binding.tvDataSource.setOnClickListener(ClickDispatcher(this,14))

        // The tab index is used directly on strategies, which relies on setStrategyDetailInfo
        // adding tabs and strategies in the same order.
        binding.dtlTab.setOnTabSelectListener {
            setCurrentStrategyTab(strategies[it])
        }
        binding.tvCopyStrategy.setOnClickListener(DispatchingClickListener(this,14))
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0

        // Signed amount with two decimals, e.g. "+12.34" or "-5.00"
        fun formatSignedAmount(decimal: BigDecimal): String {
            // Positive values get "+", negative values get "-" in front of the absolute value, and
            // zero gets no sign; for example -5 gives "-" followed by 5 formatted with two
            // decimals.
            val sign = if (decimal.compareTo(ZERO) > 0) "+" else if (decimal.compareTo(ZERO) < 0) "-" else ""
            return sign + NumberFormatter.formatRounded(decimal.abs(), 2, RoundingMode.HALF_UP, true)
        }
    }

    /**
     * With null, the content is set to EMPTY, the data source is hidden and the preview is
     * cleared; otherwise each section and its heading are shown only when that section's text is
     * non-empty.
     */
    fun setCurrentStrategyTab(innerStrategy: StrategyPeriodInfo.InnerStrategy?) {
        this.currentStrategy = innerStrategy
        // An id that is missing or not numeric, for example "abc", falls back to -1.
        this.currentStrategyId = innerStrategy?.id?.toLongOrNull() ?: -1L
        binding.strategyLoading?.setStatus(if (innerStrategy == null) LoadingLayout.EMPTY else LoadingLayout.SUCCESS)
        binding.tvDataSource?.setVisibility(if (innerStrategy == null) View.GONE else View.VISIBLE)
        if (innerStrategy != null) {
            binding.tvTradeStrategy?.setVisibility(if (TextUtils.isEmpty(innerStrategy.preference)) View.GONE else View.VISIBLE)
            binding.tvTradeStrategyDesc?.setVisibility(if (TextUtils.isEmpty(innerStrategy.preference)) View.GONE else View.VISIBLE)
            binding.tvAlternativeStrategy?.setVisibility(if (TextUtils.isEmpty(innerStrategy.alternative)) View.GONE else View.VISIBLE)
            binding.tvAlternativeStrategyDesc?.setVisibility(if (TextUtils.isEmpty(innerStrategy.alternative)) View.GONE else View.VISIBLE)
            binding.tvTechComment?.setVisibility(if (TextUtils.isEmpty(innerStrategy.technology)) View.GONE else View.VISIBLE)
            binding.tvTechCommentDesc?.setVisibility(if (TextUtils.isEmpty(innerStrategy.technology)) View.GONE else View.VISIBLE)

            // The time is read as a string of Unix seconds; if it is missing or not numeric, 0 is
            // used.
            binding.tvPublishTime?.setText(
                String.format(
                    context.getString(R.string.strategy_publish_time),
                    UiUtils.wrapRtlText(DateUtils.formatRelativeTimeVerbose(context, DateUtils.formatUnixSeconds(innerStrategy.time?.toLongOrNull() ?: 0L)))
                )
            )
            binding.tvTradeStrategyDesc?.setText(if (TextUtils.isEmpty(innerStrategy.preference)) "" else innerStrategy.preference)
            binding.tvAlternativeStrategyDesc?.setText(if (TextUtils.isEmpty(innerStrategy.alternative)) "" else innerStrategy.alternative)
            binding.tvTechCommentDesc?.setText(if (TextUtils.isEmpty(innerStrategy.technology)) "" else innerStrategy.technology)
        }
        // Runs for null too, which clears pendingOrder so that no order from a previous tab is
        // kept.
        updateOrderPreview(innerStrategy)
    }

    /**
     * Styles the header from the default strategy type: "up" and "down" use the rising and falling
     * market colours, any other direction uses the neutral style, and a null type shows the
     * no-strategy text.
     */
    private fun setTopInfo(strategyDetailInfo: StrategyPeriodInfo) {
        val strategyType = strategyDetailInfo.getDefaultStrategyType()
        val direction = strategyDetailInfo.getDefaultTipTypeStr(context)
        binding.tvStrategyDirection.setText(direction)
        if (strategyType == null) {
            binding.llDirection.setBackgroundResource(R.drawable.shape_w6_corner4)
            binding.tvStrategyDirection.setTextColor(ContextCompat.getColor(context, com.zalnotix.module.core.R.color.color_T1))
            binding.ivStrategyDirection.setVisibility(View.GONE)
            binding.tvStrategyDetail.setText(R.string.no_strategy_info)
        } else {
            when (strategyType.direction) {
                "up" -> {
                    binding.llDirection.setBackground(MarketColorUtils.risingBackground)
                    binding.ivStrategyDirection.setImageResource(R.drawable.ic_arrow_up)
                    binding.tvStrategyDirection.setTextColor(MarketColorUtils.getRisingColor(context))
                }
                "down" -> {
                    binding.llDirection.setBackground(MarketColorUtils.fallingBackground)
                    binding.ivStrategyDirection.setImageResource(R.drawable.ic_arrow_down)
                    binding.tvStrategyDirection.setTextColor(MarketColorUtils.getFallingColor(context))
                }
                else -> {
                    binding.llDirection.setBackgroundResource(R.drawable.shape_bg_stable_semi_radius6)
                    binding.ivStrategyDirection.setImageResource(R.drawable.svg_ic_status_neutral)
                    binding.tvStrategyDirection.setTextColor(ContextCompat.getColor(context, R.color.ct_text_stable))
                }
            }

            val strategy = strategyType.title ?: ""
            // The title is handed to StrategyLayoutListener, which runs when llDirection's view
            // tree reports a global layout.
            binding.llDirection.getViewTreeObserver().addOnGlobalLayoutListener(StrategyLayoutListener(binding, this, strategy))
        }
    }

    /**
     * Clearing pendingOrder together with hiding the tip keeps an order from being built while no
     * preview is shown.
     */
    fun hideOrderPreview() {
        pendingOrder = null
        binding.llStrategyCopyTip?.setVisibility(View.GONE)
    }

    /**
     * Each guard below hides the preview and returns: a null strategy, unknown instrument info or
     * quotation, a direction other than up/down, a non-positive price, an unresolved target, a
     * non-positive quantity or an incomplete profit/loss calculation.
     */
    fun updateOrderPreview(strategy: StrategyPeriodInfo.InnerStrategy?) {
        if (binding == null) {
            return
        }
        if (strategy == null) {
            hideOrderPreview()
            return
        }
        val instrumentInfo: InstrumentInfo? = TradeDataManager.shareManager().getInstrumentInfo(symbol)
        if (instrumentInfo == null) {
            hideOrderPreview()
            return
        }
        val quotationInfo: QuotationInfo? = TradeDataManager.shareManager().quotations[symbol]
        if (quotationInfo == null) {
            hideOrderPreview()
            return
        }
        // The direction is matched case-insensitively, so "UP" also buys; any other value,
        // including null, hides the preview.
        val direction = when (strategy.direction?.lowercase()) {
            "up" -> OrderDirection.BUY
            "down" -> OrderDirection.SELL
            else -> null
        } ?: run {
            hideOrderPreview()
            return
        }
        val isBuy = direction == OrderDirection.BUY
        // A buy is previewed from the quotation's buyPrice and a sell from its sellPrice; a price
        // of zero or less means there is no usable quote.
        val basePrice = if (isBuy) quotationInfo.buyPrice else quotationInfo.sellPrice
        if (basePrice.compareTo(ZERO) <= 0) {
            hideOrderPreview()
            return
        }

        // Both targets are resolved by the strategy from the base price and the side; if either is
        // null, no order can be built.
        val tpPrice = strategy.resolveTakeProfitPrice(basePrice, isBuy)
        val slPrice = strategy.resolveStopLossPrice(basePrice, isBuy)
        if (tpPrice == null || slPrice == null) {
            hideOrderPreview()
            return
        }


        // The last quantity used for this symbol wins, and the instrument's default trading
        // quantity is used only when none is stored.
        val qty =  TradeDataManager.getLastQuantity(symbol) ?: instrumentInfo.defaultTradingQuantity
        if (qty.compareTo(ZERO) <= 0) {
            hideOrderPreview()
            return
        }

        val isAppLoggedIn = (ServiceLocator2.getInstance().userProvider).isLoggedIn()
        // Logged-in users see their region value, or "USD" when it is null or empty; logged-out
        // users get the country configuration's currency code.
        val currencyCode = if (isAppLoggedIn) {
            (ServiceLocator2.getInstance().userProvider).getRegion()?.takeIf { it.isNotEmpty() } ?: "USD"
        } else {
            CountryConfigManager.getInstance().currencyCode

        }
        // Profit/loss is computed from the base price to each target for the side and quantity,
        // using the instrument's lot size and currency and the display currency; a null result
        // from either call hides the preview.
        val tpProfitLoss = TradeCalculator.calcRoundedOrderProfitLoss(null,
            basePrice, tpPrice, isBuy, qty,
            instrumentInfo.lotSize, instrumentInfo.currencyCode, currencyCode
        )
        val slProfitLoss = TradeCalculator.calcRoundedOrderProfitLoss(null,
            basePrice, slPrice, isBuy, qty,
            instrumentInfo.lotSize, instrumentInfo.currencyCode, currencyCode
        )
        if (tpProfitLoss == null || slProfitLoss == null) {
            hideOrderPreview()
            return
        }

        // The order carries the side, quantity, both target prices and currentStrategyId, matching
        // the values shown in the preview line.
        pendingOrder = StrategyOrderSubmitInfo(
            direction,
            qty,
            true,
            true,
            false,
            tpPrice,
            slPrice,
            null,
            currentStrategyId
        )

        val quantityText = OrderUtils.formatOrderQuantity(symbol, qty)
        val qtyLabel = quantityText + " " + context.getString(R.string.lots)

        val formattedTp = formatSignedAmount(tpProfitLoss)
        val formattedSl = formatSignedAmount(slProfitLoss)
        val formattedTpRtl = UiUtils.wrapRtlText(formattedTp)
        val formattedSlRtl = UiUtils.wrapRtlText(formattedSl)
        // Chinese locales use a full-width colon, and other languages use an ASCII colon followed
        // by a space.
        val content = if(LanguageUtils.isChineseLanguage(context)) "：" else ": "
        val label = context.getString(R.string.txt_pre_pl) + " (" + currencyCode + ")" + content
        // Shaped as label (currency): TP / SL (quantity lots), for example "… (USD): +12.34 /
        // -5.00 (0.10 …)".
        val profitLossDisplay = label + formattedTpRtl + " / " + formattedSlRtl + " (" + qtyLabel + ")"


        val tvStrategyProfitLoss = binding.tvStrategyPL
        val span = StyleSpan(Typeface.BOLD)
        val spannable = SpannableStringBuilder(profitLossDisplay)
        // Bold the take-profit and stop-loss amounts
        val amounts = listOf(formattedTpRtl, formattedSlRtl)
        for (amount in amounts) {
            SpanTextUtils.applyStyleSpan(spannable,profitLossDisplay, amount, StyleSpan(Typeface.BOLD))
        }
        // The spans locate each part by its text within profitLossDisplay: the label gets the
        // heading colour and each amount is bolded and coloured.
        SpanTextUtils.applyColorSpan(spannable,profitLossDisplay, label, ContextCompat.getColor(context, R.color.ct_text_h1))
        // Zero counts as a gain here (>= 0), so a profit/loss of 0.00 gets the rising colour.
        SpanTextUtils.applyColorSpan(spannable,profitLossDisplay, formattedTpRtl, MarketColorUtils.getTrendColor(context, tpProfitLoss.compareTo(ZERO) >= 0))
        SpanTextUtils.applyColorSpan(spannable,profitLossDisplay,  formattedSlRtl, MarketColorUtils.getTrendColor(context,slProfitLoss.compareTo(ZERO) >= 0))
        tvStrategyProfitLoss.setText(spannable)
        binding.llStrategyCopyTip.setVisibility(View.VISIBLE)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The check avoids registering twice when the view is re-attached, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        // Unregistering before super.onDetachedFromWindow stops pushes from reaching a detached
        // view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Delivered on the main thread, because the handler updates views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushSymbol(quotationInfo: QuotationInfo) {
        // The view's own symbol is matched ignoring case, but related symbols are matched exactly
        // as stored.
        if (quotationInfo.symbol.equals(this.symbol, ignoreCase = true)) {
            updateOrderPreview(currentStrategy)
            return
        }
        if (relatedSymbols.contains(quotationInfo.symbol)) {
            updateOrderPreview(currentStrategy)
        }
    }

    /**
     * The symbol is set first because the related-symbol lookup and the final preview computation
     * both read it.
     */
    fun setStrategyDetailInfo(strategyDetailInfo: StrategyPeriodInfo) {
        this.symbol = strategyDetailInfo.symbol ?: ""
        // Clearing first keeps related symbols from an earlier instrument from triggering updates.
        relatedSymbols.clear()
        relatedSymbols.addAll(TradeDataManager.shareManager().getRelatedSymbols(symbol))
        this.setTopInfo(strategyDetailInfo)
        strategies.clear()
        val items = ArrayList<RectTabLayout.TabItem>()
        val arr = ArrayList<String>()
        // Periods are added in a fixed order (intraday, short term, medium term), and a missing
        // period leaves no tab, so tab indices shift with it.
        strategyDetailInfo.INTRADAY?.let {
            strategies.add(it)
            items.add(RectTabLayout.TabItem(context.getString(R.string.strategy_period_intraday), 0))
            arr.add("InstrumentDetailIntraday")
        }

        strategyDetailInfo.ST?.let {
            strategies.add(it)
            items.add(RectTabLayout.TabItem(context.getString(R.string.strategy_period_st), 0))
            arr.add("InstrumentDetailShortTerm")
        }

        strategyDetailInfo.MT?.let {
            strategies.add(it)
            items.add(RectTabLayout.TabItem(context.getString(R.string.strategy_period_mt), 0))
            arr.add("InstrumentDetailMiddleTerm")
        }
        // The tabs must be in place before the default strategy is selected below.
        binding.dtlTab.tabList = items

        // The default strategy is selected; with no default, the current strategy is cleared.
        setCurrentStrategyTab(strategyDetailInfo.getDefaultStrategyType())
    }

}
