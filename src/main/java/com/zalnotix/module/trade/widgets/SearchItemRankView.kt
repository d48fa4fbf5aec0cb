/*
 * Renders one ranking row: the rank number styled by position, symbol alias, name, a favourite
 * box, last price, daily change and a market status icon. setData stores the item and symbol,
 * rewires the listener and takes the status from the quote if there is one, then draws. Quote
 * pushes for the same symbol merge into the item's quotation and redraw. Status pushes recompute
 * statusId and the icon. initView must bind the layout before any of this shows, since every step
 * goes through the nullable binding.
 */
package com.zalnotix.module.trade.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import app.kline.ChartSettings
import app.measurement.f0_2
import app.util.ViewUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetSearchRankViewBinding
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.search.model.RankPage
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.StatusInfo
import java.math.BigDecimal

@SuppressLint("ViewConstructor")
class SearchItemRankView : PushSymbolView {
    private var binding: WidgetSearchRankViewBinding? = null
    /**
     * -1 means no known status; it matches no branch in updateStatusView.
     */
    private var statusId = -1
    var callback: SearchRankItemCallback? = null
    var item: RankPage.RankItem? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    fun setData(info: RankPage.RankItem?) {
        this.item = info
        symbol = info?.symbol
        symbolName = info?.name
        initListener()
        // Without a quotation, statusId keeps its previous value and the icon is not touched.
        item?.quotationInfo?.let {
            statusId = it.statusId
            updateStatusView()
        }
        initData()
    }

    override fun initView() {
        binding = WidgetSearchRankViewBinding.bind(contentView)
    }

    override fun updateQuotation(info: QuotationInfo?) {
        if (info != null && info.symbol == symbol) {
            item?.quotationInfo?.let {
                it.updateQuotationParam(info)
                initData()
            }
        }
    }


    override fun updateStatus(info: StatusInfo?) {
        // A null status becomes -1, which leaves the icon in whatever state it had.
        statusId = if (info != null) f0_2.getStatusCode(info) else -1
        updateStatusView()
    }

    fun updateStatusView() {
        // 1 shows the closed icon, 3 the unavailable icon, and 0, 4, 5 or 6 hide it. Any other
        // code, such as 2 or -1, changes nothing.
        when (statusId) {
            1 -> {
                binding?.statusIcon?.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_status_market_close)
                }
            }
            3 -> {
                binding?.statusIcon?.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_status_market_unavailable)
                }
            }
            0, 4, 5, 6 -> {
                binding?.statusIcon?.visibility = View.GONE
            }
        }
    }

    override fun getLayout(): Int = R.layout.widget_search_rank_view

    override fun initData() {
        binding?.apply {
            val rankTxt = rank
            val lastPrice = lastPrice
            symbol.text = TradeDataManager.shareManager().getCustomAliasOrSymbol(this@SearchItemRankView.symbol)
            name.text = symbolName
            item?.let {
                rankTxt.text = it.rank.toString()
                val rankSizeId: Int
                val rankColorId: Int
                // Ranks above 99 get the 13dp size in ct_text_h3. For example, rank 100 is 13dp in
                // ct_text_h3, rank 2 is 17dp in ct_gray, and rank 7 is 17dp in ct_text_h3.
                if (it.rank > 99) {
                    rankSizeId = R.dimen.base13dp
                    rankColorId = R.color.ct_text_h3
                } else {
                    rankSizeId = R.dimen.base17dp
                    rankColorId = when (it.rank) {
                        1 -> R.color.ct_yellow
                        2 -> R.color.ct_gray
                        3 -> R.color.ct_golden
                        else -> R.color.ct_text_h3
                    }
                }
                // dimenToPixelSize already returns pixels, so the size is set in PX units to avoid
                // scaling it twice.
                rankTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.dimenToPixelSize(rankSizeId).toFloat())
                rankTxt.setTextColor(ContextCompat.getColor(context, rankColorId))
                // Set programmatically; the favorite listener ignores this because the box is not
                // pressed.
                favorite.isChecked = it.isChecked

                val quotationInfo = it.quotationInfo
                if (quotationInfo != null) {
                    // ChartSettings.klineDirection picks the side. True shows the sell price
                    // colored by dailyChangeInPercentage, false the buy price colored by
                    // dailyChangeInPercentage2, and each hands its previous price to updateValue.
                    if (ChartSettings.klineDirection) {
                        lastPrice.setColor(quotationInfo.dailyChangeInPercentage)
                        lastPrice.updateValue(quotationInfo.sellPrice, quotationInfo.oldSellPrice)
                    } else {
                        lastPrice.setColor(quotationInfo.dailyChangeInPercentage2)
                        lastPrice.updateValue(quotationInfo.buyPrice, quotationInfo.oldBuyPrice)
                    }
                    // Scaled to percent the same way, e.g. 0.0125 becomes 1.25.
                    val dailyChangePercent =
                        BigDecimal(quotationInfo.dailyChangeInPercentageValue.toDouble() * 100)

                    tvDailyChangePercent.setTradePercentNoBrackets(dailyChangePercent)
                }
            }
        }

    }

    override fun initListener() {
        binding?.apply {
            favorite.setOnCheckedChangeListener { _, isChecked ->
                if (favorite.isPressed) {
                    // Passes the item's symbol, null without an item, as the name argument.
                    callback?.onRankItemChecked(item?.symbol, isChecked)
                }
            }
        }
    }

    fun setOnSearchRankItemCallback(callback: SearchRankItemCallback?) {
        this.callback = callback
    }

    interface SearchRankItemCallback {
        fun onRankItemChecked(name: String?, isChecked: Boolean)
    }
}
