/*
 * Shows one strategy entry: the symbol name, a direction tag coloured for up, down or other, the
 * period, an operation label, a description, a relative time, and a live quote with its daily
 * change and a trend chart. setData stores the StrategyInfo, draws every part, and ends by calling
 * refreshQuotation. While the view is attached to a window it is registered on the default
 * EventBus. On the main thread, each QuotationInfo push for the same symbol, matched without
 * regard to case, is merged into the stored item's quotationInfo, and then the quote area is
 * redrawn.
 */
package com.zalnotix.app.opportunity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.action.MarketColorUtils
import app.kline.ChartSettings
import app.util.DateUtils
import app.util.SpanTextUtils
import app.util.StringUtils
import app.util.ViewUtils
import com.zalnotix.app.databinding.WidgetStrategyItemViewBinding
import com.zalnotix.app.opportunity.model.StrategyInfo
import com.zalnotix.mobile.R
import com.zalnotix.module.core.R as CTokenR
import com.zalnotix.module.trade.market.model.QuotationInfo
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.util.Locale

class StrategyItemView : ConstraintLayout {

    /**
     * This is the item from the last setData call. While it is null, or has no quotationInfo,
     * pushQuotationInfo drops every event.
     */
    private var strategyInfo: StrategyInfo? = null
    private val binding: WidgetStrategyItemViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val padding = ViewUtils.dimenToPixelSize(R.dimen.base12dp)
        setPadding(padding, padding, padding, padding)
        val view = inflate(context, R.layout.widget_strategy_item_view, this)
        binding = WidgetStrategyItemViewBinding.bind(view)
    }

    /**
     * The isRegistered guard keeps repeated attaches from registering twice. Detaching unregisters
     * before calling super, so a detached row gets no more pushes.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushQuotationInfo(info: QuotationInfo?) {
        if (info == null) return
        val symbol = info.symbol
        // The match ignores case, so a push for "btcusd" updates a row showing "BTCUSD".
        if (!symbol.equals(strategyInfo?.symbol, ignoreCase = true)) return

        val oldInfo = strategyInfo?.quotationInfo ?: return
        // The push goes to the stored item's own quotationInfo through updateQuotationParam, and
        // refreshQuotation then reads that same object back.
        oldInfo.updateQuotationParam(info)
        refreshQuotation()
    }

    fun refreshQuotation() {
        val quotationInfo = strategyInfo?.quotationInfo
        // INVISIBLE rather than GONE keeps the space of the quote widgets, so the row layout does
        // not shift when a quote arrives later.
        if (quotationInfo == null) {
            this.binding.price.visibility = View.INVISIBLE
            this.binding.dailyChangeInPercentage.visibility = View.INVISIBLE
            this.binding.trendView.visibility = View.INVISIBLE
            return
        }
        val binding = this.binding ?: return
        binding.price.visibility = View.VISIBLE
        binding.dailyChangeInPercentage.visibility = View.VISIBLE
        val trendView = binding.trendView
        val priceTv = binding.price

        // The value is multiplied by 100 before it is shown: 0.0123 becomes 1.23.
        val percent: BigDecimal = quotationInfo.dailyChangeInPercentageValue.toDouble().let {
            BigDecimal((it * 100))
        }
        binding.dailyChangeInPercentage.setTradePercentNoBrackets(percent)

        // When klineDirection is true the sell price is shown; otherwise the buy price is shown.
        if (ChartSettings.klineDirection) {
            priceTv.setValue(quotationInfo.sellPrice)
        } else {
            priceTv.setValue(quotationInfo.buyPrice)
        }

        // A change of exactly zero counts as not trending up.
        val trendingUp = percent.toDouble() > 0.0
        val trendData = strategyInfo?.trends
        // The chart is redrawn only when isDataChanged reports a change, so repeated pushes with
        // the same trend skip the redraw. With null or empty trends the chart is hidden.
        if (!trendData.isNullOrEmpty()) {
            trendView.visibility = View.VISIBLE
            if (trendView.isDataChanged(trendData, trendingUp)) {
                trendView.setTrendData(trendData, trendingUp, null)
            }
        } else {
            trendView.visibility = View.INVISIBLE
        }
    }

    fun setData(data: StrategyInfo) {
        // The item is stored first because refreshQuotation, called at the end, and any later push
        // both read it.
        strategyInfo = data
        val binding = this.binding ?: return
        binding.name.text = data.symbolName

        val context = context

        // 按方向计算标签的背景和颜色
        val (layoutBgResId: Drawable?, textColor: Int) = when {
            data.direction.equals("up", ignoreCase = true) -> {
                // Up passes colorMode == 0 and down passes its negation, so the two directions
                // always get opposite flags under either colour mode.
                MarketColorUtils.createCornerBackground(5, 4, MarketColorUtils.colorMode == 0) to MarketColorUtils.getTrendColor(context, true)
            }

            data.direction.equals("down", ignoreCase = true) -> {
                MarketColorUtils.createCornerBackground(5, 4, MarketColorUtils.colorMode != 0) to MarketColorUtils.getTrendColor(context, false)
            }

            else -> {
                // Any direction other than up or down, matched without regard to case and
                // including an empty value, gets the stable background and text colour.
                AppCompatResources.getDrawable(context, R.drawable.shape_bg_stable_semi_radius6) to
                    ContextCompat.getColor(context, CTokenR.color.ct_text_stable)
            }
        }
        // 策略方向标签区：始终显示
        binding.periodLayout.visibility = View.VISIBLE
        binding.periodLayout.setBackground(layoutBgResId)
        val icon = binding.periodIcon
        // The icon is the up or down arrow, or none, using the same case-insensitive match as the
        // background.
        when(data.direction.lowercase(Locale.ROOT)) {
            "up" -> icon.setImageDrawable(MarketColorUtils.getArrowDrawable(context, true))
            "down" -> icon.setImageDrawable(MarketColorUtils.getArrowDrawable(context, false))
            else -> icon.setImageDrawable(null)
        }
        binding.period.setTextColor(textColor)
        // The string resource is looked up by a name built from the lowercased period. For
        // example, period "H4" looks up "strategy_period_h4", and the returned id is passed to
        // setText.
        val resId = StringUtils.getStringByName(
            context,
            "strategy_period_" + data.period.lowercase(Locale.ROOT)
        )
        binding.period.setText(resId)

        // This is the same label path that the adapter's payload refresh uses.
        setOperationLabel(data.operationLabel)
        binding.desc.text = data.description
        // The time field is read as Unix seconds.
        binding.time.text = DateUtils.formatRelativeTime(
            context, DateUtils.formatUnixSeconds(data.time.toLong())
        )
        binding.price.setTextColor(ContextCompat.getColor(context, R.color.ct_text_h1))
        refreshQuotation()
    }

    /**
     * A null or empty label hides the view with GONE, which frees its space. Otherwise
     * parseHighlight splits the label into text and an optional highlight, and the highlight is
     * coloured ct_orange.
     */
    fun setOperationLabel(label: String?) {
        val binding = this.binding ?: return
        val tv = binding.operation
        if (label.isNullOrEmpty()) {
            tv.visibility = GONE
            return
        }
        tv.visibility = VISIBLE
        val (text, highlight) = SpanTextUtils.parseHighlight(label)
        if (highlight != null) {
            tv.text = SpanTextUtils.buildColoredText(ContextCompat.getColor(context, R.color.ct_orange), text, highlight)
        } else {
            tv.text = text
        }
    }
}
