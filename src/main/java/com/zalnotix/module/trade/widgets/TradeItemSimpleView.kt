/*
 * Renders one trading symbol as a list row with its name and alias, latest price, daily change
 * percent, update time and a market status icon, plus a background tint showing whether the price
 * rose or fell. Quotation and status pushes arrive through updateQuotation and updateStatus. Each
 * push is dropped unless its symbol matches this row, and otherwise triggers a re-render through
 * initData or updateStatusIcon. initView must run before any render method, because they use the
 * lateinit views it binds, and item must be set before quotation pushes arrive.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.kline.ChartSettings
import app.action.MarketColorUtils
import app.util.DateUtils
import app.util.ToastUtils
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.utils.ThemeUtils
import com.zalnotix.module.core.manager.CommonFlagManager
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem
import com.zalnotix.module.trade.trade.model.StatusInfo
import com.zalnotix.module.trade.trade.view.TradeItemSimpleListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.math.BigDecimal

/**
 * Overrides the layout, view, listener and data hooks of PushSymbolView and uses the symbol,
 * symbolName, alias and contentView it inherits.
 */
open class TradeItemSimpleView : PushSymbolView {

    @JvmField
    var item: CategoriesMultipleItem? = null
    private lateinit var callback: TradeItemCallback
    private lateinit var statusImage: ImageView
    private lateinit var symbolText: TextView
    private lateinit var symbolNameText: TextView
    private lateinit var updateTimeText: TextView
    private lateinit var percentLayout: ColorPercentRelativeLayout
    private lateinit var latestPriceText: ColorLatestPriceTextView
    private lateinit var divider: View
    /**
     * Holds the market status code from updateStatus. A code of 1 shows the closed icon, 3 shows
     * the unavailable icon, and 0, 4, 5 and 6 hide the icon.
     */
    var status = DEFAULT_STATUS

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayout(): Int {
        return R.layout.widget_trade_simple_view
    }

    override fun initView() {
        statusImage = contentView.findViewById(R.id.iv_trade_status)
        symbolText = contentView.findViewById(R.id.tv_symbol)
        symbolNameText = contentView.findViewById(R.id.tv_symbol_name)
        percentLayout = contentView.findViewById(R.id.cpll_pl_percent)
        latestPriceText = contentView.findViewById(R.id.tv_latest_price)
        divider = contentView.findViewById(R.id.last_divider)
        updateTimeText = contentView.findViewById(R.id.tv_update_time)
        latestPriceText.setUseMiddleBold(true)
    }

    override fun initListener() {
        setOnClickListener(app.click.ClickHandler(this, 25))
        statusImage.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                FTAutoTrack.trackViewOnClick(view)
                var content = ""
                // Codes outside these cases leave content as initialised.
                when (status) {
                    0, 4, 5, 6 -> {
                        content = context.getString(R.string.trade_pair_yes)
                    }
                    1 -> {
                        content = context.getString(R.string.trade_pair_stop)
                    }
                    3 -> {
                        content = context.getString(R.string.msg_trade_exchange_unable)
                    }
                    else -> {}
                }
                ToastUtils.show(content)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }

    override fun updateQuotation(info: QuotationInfo) {
        if (info.symbol != symbol) return
        // item must be non-null here. The pushed fields are merged into the row's existing
        // quotation before the full re-render.
        item!!.mQuotationInfo.updateQuotationParam(info)
        initData()
    }

    override fun updateStatus(it: StatusInfo) {
        if (it.symbol != symbol) return
        status = app.measurement.f0_2.getStatusCode(it)
        updateStatusIcon()
    }

    override fun refresh() {
        // With code priority on, the main line shows alias and the second line shows symbolName;
        // otherwise the two swap.
        symbolText.text = if (CommonFlagManager.isCodePriority()) alias else symbolName
        symbolNameText.text = if (CommonFlagManager.isCodePriority()) symbolName else alias
    }

    fun updateStatusIcon() {
        // Codes not listed, such as 2, leave the icon's visibility and image as they were.
        when (status) {
            1 -> {
                statusImage.visibility = View.VISIBLE
                statusImage.setImageResource(R.drawable.ic_status_market_close)
            }
            0, 4, 5, 6 ->
                statusImage.visibility = View.GONE
            3 -> {
                statusImage.visibility = View.VISIBLE
                statusImage.setImageResource(R.drawable.ic_status_market_unavailable)
            }
        }
    }

    override fun initData() {
        symbolText.text = if (CommonFlagManager.isCodePriority()) alias else symbolName
        symbolNameText.text = if (CommonFlagManager.isCodePriority()) symbolName else alias
        item?.mQuotationInfo?.let {
            // klineDirection picks either the sell side (sellPrice with dailyChangeInPercentage)
            // or the buy side (buyPrice with dailyChangeInPercentage2). The previous price is
            // passed along so the price view can compare against it.
            if (ChartSettings.klineDirection) {
                latestPriceText.setColor(it.dailyChangeInPercentage)
                latestPriceText.updateValue(it.sellPrice, it.oldSellPrice)
                // The fraction is scaled to a percent through a double, so 0.0123 becomes about
                // 1.23 and carries any binary rounding of the double.
                percentLayout.setValue(BigDecimal(it.dailyChangeInPercentage.toDouble() * 100))
            } else {
                latestPriceText.setColor(it.dailyChangeInPercentage2)
                latestPriceText.updateValue(it.buyPrice, it.oldBuyPrice)
                percentLayout.setValue(BigDecimal(it.dailyChangeInPercentage2.toDouble() * 100))
            }
            // The ISO timestamp is parsed and then reformatted with the long time pattern.
            updateTimeText.setText(DateUtils.formatIsoTime(DateUtils.formatIsoTimestamp(it.updateTimestamp), DateUtils.TimePattern.LONG))

            val sellPrice: BigDecimal = it.sellPrice
            val oldSellPrice: BigDecimal = it.oldSellPrice
            // The tint always follows the sell side, even when buy prices are displayed. An old
            // price of zero means there is no previous tick, so the plain page colour is used.
            // compareTo ignores scale, so 1.10 and 1.1 count as equal.
            if (oldSellPrice.compareTo(BigDecimal(0)) == 0) {
                setBackgroundColor(ContextCompat.getColor(context, com.zalnotix.module.core.R.color.ct_bg_page))
            } else {
                // With an old price of 1.10, a new price of 1.12 gives 1 and the trailing
                // gradient, 1.08 gives -1 and the leading gradient, and 1.10 restores the page
                // colour. Night mode selects the gradient variant.
                val value: Int = sellPrice.compareTo(oldSellPrice)
                if (value > 0) {
                    setBackground(MarketColorUtils.createTrailingGradient(ThemeUtils.isNight()))
                } else if (value < 0) {
                    setBackground(MarketColorUtils.createLeadingGradient(ThemeUtils.isNight()))
                } else {
                    setBackgroundColor(ContextCompat.getColor(context, com.zalnotix.module.core.R.color.ct_bg_page))
                }
            }
        }
        callback as TradeItemSimpleListener
        FTAutoTrack.trackViewOnClick(TradeItemSimpleListener::class.java, divider)
    }

    fun setOnTradeItemCallback(listener: TradeItemCallback) {
        // Must be called before initData, which reads callback; reading an unset lateinit throws.
        this.callback = listener
    }

    interface TradeItemCallback

    companion object {
        const val DEFAULT_STATUS = 0
    }

}
