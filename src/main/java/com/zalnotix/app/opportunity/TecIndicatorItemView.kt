/*
 * Shows one technical indicator entry: the symbol name, the period, an operation label, a live
 * quote, and the bullish, neutral and bearish counts together with a derived opinion, description
 * and dashboard. setData stores the item, draws the text, and calls refreshQuotation partway
 * through. It then colours the counts and derives a direction from bullish minus bearish. As in
 * the strategy row, the view listens on the default EventBus only while it is attached. It merges
 * same-symbol QuotationInfo pushes into the item's quotationInfo and then redraws the price and
 * daily change; this row has no trend chart.
 */
package com.zalnotix.app.opportunity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.action.getInverseTextColor
import app.action.getTextColor
import app.util.DateUtils
import app.util.SpanTextUtils
import app.util.ViewUtils
import com.zalnotix.app.databinding.WidgetIndicatorItemViewBinding
import com.zalnotix.app.opportunity.model.TecIndicatorInfo
import com.zalnotix.mobile.R
import com.zalnotix.module.trade.market.model.QuotationInfo
import app.kline.ChartSettings
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.util.Locale

class TecIndicatorItemView : ConstraintLayout {

    /**
     * This stays null until setData is called, so every push before then is dropped.
     */
    private var indicatorInfo: TecIndicatorInfo? = null
    private val binding: WidgetIndicatorItemViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val padding = ViewUtils.dimenToPixelSize(R.dimen.base12dp)
        setPadding(padding, padding, padding, padding)
        val view = inflate(context, R.layout.widget_indicator_item_view, this)
        binding = WidgetIndicatorItemViewBinding.bind(view)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The guard prevents a second registration when the view is attached again; the detach
        // path undoes it before calling super.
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
        if (!symbol.equals(indicatorInfo?.symbol, ignoreCase = true)) return

        // An item without a quotationInfo ignores pushes even when the symbol matches.
        val oldInfo = indicatorInfo?.quotationInfo ?: return
        oldInfo.updateQuotationParam(info)
        refreshQuotation()
    }

    fun refreshQuotation() {
        val quotationInfo = indicatorInfo?.quotationInfo
        // INVISIBLE keeps the space of the price and change widgets, so the row does not jump when
        // a quote appears.
        if (quotationInfo == null) {
            this.binding.price.visibility = View.INVISIBLE
            this.binding.dailyChangeInPercentage.visibility = View.INVISIBLE
            return
        }
        val binding = this.binding ?: return
        binding.price.visibility = View.VISIBLE
        binding.dailyChangeInPercentage.visibility = View.VISIBLE
        val priceTv = binding.price

        // The change is multiplied by 100 for display: 0.0123 becomes 1.23.
        val percent: BigDecimal = quotationInfo.dailyChangeInPercentageValue.toDouble().let {
            BigDecimal((it * 100))
        }
        binding.dailyChangeInPercentage.setTradePercentNoBrackets(percent)

        // klineDirection chooses the sell price when it is true and the buy price otherwise.
        if (ChartSettings.klineDirection) {
            priceTv.setValue(quotationInfo.sellPrice)
        } else {
            priceTv.setValue(quotationInfo.buyPrice)
        }
    }

    fun setData(data: TecIndicatorInfo) {
        indicatorInfo = data
        val binding = this.binding ?: return

        val opinion = binding.opinion
        val opinionUp = binding.opinionUp
        val opinionMiddle = binding.opinionMiddle
        val opinionDown = binding.opinionDown
        val period = binding.period
        val desc = binding.desc

        binding.name.text = data.symbolName
        // If getPeriodText gives a string resource id, that text is shown. Otherwise the raw
        // period value is shown as it is.
        data.getPeriodText()?.let { period.text = context.getString(it) } ?: run { period.text = data.period }
        setOperationLabel(data.operationLabel)

        refreshQuotation()

        // Bearish values use getTextColor, bullish values use getInverseTextColor, and neutral
        // values use ct_text_stable. The opinion colour below uses the same mapping, so it matches
        // the count that decided it.
        binding.opinionDownLabel.setTextColor(ContextCompat.getColor(context, getTextColor()))
        opinionDown.setTextColor(ContextCompat.getColor(context, getTextColor()))
        opinionDown.text = data.bearish.toString()

        binding.opinionMiddleLabel.setTextColor(ContextCompat.getColor(context, R.color.ct_text_stable))
        opinionMiddle.setTextColor(ContextCompat.getColor(context, R.color.ct_text_stable))
        opinionMiddle.text = data.neutral.toString()

        binding.opinionUpLabel.setTextColor(ContextCompat.getColor(context, getInverseTextColor()))
        opinionUp.setTextColor(ContextCompat.getColor(context, getInverseTextColor()))
        opinionUp.text = data.bullish.toString()

        val direction = when {
            // A lead of at least 7 decides the direction. Bullish 9 and bearish 2 give 7, so the
            // result is 1. Bullish 8 and bearish 2 give 6, so the result is 0. Bullish 1 and
            // bearish 8 give -7, so the result is -1.
            data.bullish - data.bearish >= 7 -> 1
            data.bullish - data.bearish <= -7 -> -1
            else -> 0
        }
        // Only the winning count is formatted, using Locale.US. A neutral direction yields null,
        // which hides the description with GONE.
        val descStr = when (direction) {
            1 -> String.format(Locale.US, context.getString(R.string.opinion_indicator_bullish_count), data.bullish)
            -1 -> String.format(Locale.US, context.getString(R.string.opinion_indicator_bearish_count), data.bearish)
            else -> null
        }
        if (descStr == null) {
            desc.visibility = View.GONE
        } else {
            desc.visibility = View.VISIBLE
            desc.text = descStr
        }

        // The opinion text follows the same direction: strong bullish, strong bearish, or middle.
        opinion.setText(
            when (direction) {
                1 -> R.string.strong_bullish
                -1 -> R.string.strong_bearish
                else -> R.string.opinion_middle
            }
        )
        opinion.setTextColor(
            ContextCompat.getColor(
                context, when (direction) {
                    1 -> getInverseTextColor()
                    -1 -> getTextColor()
                    else -> R.color.ct_text_stable
                }
            )
        )

        // The Triple is ordered bullish, neutral, bearish.
        binding.dashBoardView.setCountData(Triple(data.bullish, data.neutral, data.bearish))

        // The time field is treated as Unix seconds and shown as a relative time.
        binding.time.text = DateUtils.formatRelativeTime(
            context, DateUtils.formatUnixSeconds(data.time.toLong())
        )
        // The price colour is reset on every bind.
        binding.price.setTextColor(ContextCompat.getColor(context, R.color.ct_text_h1))
    }

    /**
     * A null or empty label hides the view with GONE. Otherwise parseHighlight splits the label
     * into text and an optional highlight, and the highlight is drawn in ct_orange.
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
