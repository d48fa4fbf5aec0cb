/*
 * Shows a trade detail header. Its subtitle holds either the instrument's description or the last
 * price with its signed daily change, coloured by direction. bindTitle stores the symbol and
 * quotation, writes both texts and renders the change. Quotation events for the same symbol
 * replace the stored quotation and re-render it, and setRealtime switches between the two modes.
 * Because hidden starts true, only the description shows until setRealtime(false) is called.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import org.greenrobot.eventbus.Subscribe
import app.action.MarketColorUtils
import app.util.NumberFormatter
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.base.widgets.BoldTextView
import com.zalnotix.module.base.widgets.SwipeTextView
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import org.greenrobot.eventbus.ThreadMode

class NewTradeDetailTitle : BaseTradeInfoTitle {
    private var titleView: BoldTextView? = null
    private var subTitleView: SwipeTextView? = null

    private var quotation: QuotationInfo? = null
    /**
     * Only quotation events whose symbol equals this one are applied.
     */
    private var symbol = ""
    private var hidden = true
    /**
     * Kept so that setRealtime(true) can put the description back after the price text has
     * replaced it.
     */
    private var shareText: String = ""

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getSubTitleView(): View {
        return LayoutInflater.from(context).inflate(R.layout.layout_detail_title_left_new, this, false)
    }

    override fun initViews() {}
    override fun initListeners() {
        titleView = findViewById(R.id.tvTitle)
        subTitleView = findViewById(R.id.tvSubTitle)
        mCanBack = true
    }

    fun bindTitle(title: String, info: QuotationInfo) {
        symbol = info.symbol
        quotation = info
        // An empty title keeps whatever text the view already shows.
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView?.setText(title)
        }
        // The second element of the display-name pair is the description, which setRealtime reuses
        // later.
        shareText = TradeDataManager.shareManager().getDisplayNameAndDescription(symbol).second
        val subTitle = shareText
        subTitleView?.setTexts(subTitle, SwipeTextView.TextParam(resources.getColor(R.color.color_T2), 6f),
            SwipeTextView.TextParam(resources.getColor(R.color.color_T1), 6f)
        )
        updateChangeText()
    }


    fun updateChangeText() {
        // Both checks return early, so in description mode or before bindTitle the subtitle is
        // left untouched. Past this point dailyChangeInValues and dailyChangeInPercentageValue
        // must be non-null, because the !! calls throw otherwise.
        if (hidden || quotation == null) return
        val lastPrice = NumberFormatter.formatWithDefaults(quotation?.currentPrice, false)
        val dailyChange = quotation?.dailyChangeInValues!!
        val dailyChangeValue = dailyChange.toDouble()
        var rate = NumberFormatter.formatWithDefaults(quotation?.dailyChangeInValues, false)
        // Zero counts as a rise and gets a plus sign, while negative values get no added sign.
        if (dailyChangeValue >= 0) {
            rate = String.format("+%s", rate)
        }
        // The percentage arrives as a fraction. For example, 0.0123 becomes 1.23 here, so the
        // bracket reads like (+1.23%) after formatting, and 0 also takes the plus branch.
        val changePercent = quotation!!.dailyChangeInPercentageValue!!.toDouble() * 100
        var price = String.format(
            "(" + (if (changePercent >= 0) "+%s%%" else "%s%%") + ")",
            NumberFormatter.createDecimalFormat(false, 2).format(changePercent)
        )
        price = rate + " " + price
        val rtlDecoratedPrice: CharSequence = UiUtils.wrapRtlText(price)
        val color: Int = MarketColorUtils.getChangeColor(context, quotation?.dailyChangeInValues!!.toDouble())
        val split = "   "
        // The result is the price, three spaces, then the RTL-wrapped change such as "+1.5
        // (+1.23%)". Only the price part is bolded.
        val ss = SpannableString(lastPrice + split + rtlDecoratedPrice)
        val boldSpan = StyleSpan(Typeface.BOLD)
        ss.setSpan(boldSpan, 0, lastPrice.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        subTitleView?.setColoredText(ss, color)
    }

    fun setRealtime(realTime: Boolean) {
        if (hidden != realTime) {
            hidden = realTime
            if (hidden) {
                subTitleView?.setColoredText(shareText, resources.getColor(R.color.color_T2))
            } else {
                updateChangeText()
            }
        }
    }


    /**
     * Delivered on the main thread, so the view can be updated directly. Events with an empty or
     * null symbol are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuotationWSEvent(info: QuotationInfo?) {
        if (TextUtils.isEmpty(info?.symbol)) {
            return
        }
        if (TextUtils.equals(symbol, info?.symbol)) {
            quotation = info
            updateChangeText()


        }
    }
}
