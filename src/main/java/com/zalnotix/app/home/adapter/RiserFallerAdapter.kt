/*
 * Binds rows of ranked instruments: rank number, hot icons for the first three positions, alias or
 * symbol, name, price, percent change and a trend chart. Price, percent and chart are drawn by the
 * companion's bindQuotation. The same views are handed to a QuotationInvoker through
 * tvPrice.setInfo, so later quote updates redraw them the same way. Trend points come from
 * RankCache. A tap on the row opens TradeDetailsActivity for the symbol.
 */
package com.zalnotix.app.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ft.sdk.FTAutoTrack
import com.zalnotix.app.home.model.HotPopularInfo
import com.zalnotix.app.widgets.QuotationTextView
import com.zalnotix.mobile.R
import com.zalnotix.module.core.widgets.ColorTradeTextView
import com.zalnotix.module.core.widgets.chart.MiTrendView
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import quotation.ui.QuotationInvoker
import cache.RankCache
import app.util.ViewUtils
import java.math.BigDecimal

class RiserFallerAdapter : BaseQuickAdapter<HotPopularInfo, BaseViewHolder>(R.layout.item_home_instrument_rank) {

    override fun convert(holder: BaseViewHolder, info: HotPopularInfo?) {
        info?.let {
            // The top three ranks show three, two and one hot icons
            val position = holder.getLayoutPosition()
            val hotRot = when (position) {
                0 -> 3
                1 -> 2
                2 -> 1
                else -> 0
            }

            val llHotRot = holder.getView<LinearLayout>(R.id.llHotRot)
            llHotRot.visibility = if (hotRot > 0) View.VISIBLE else View.GONE
            if (hotRot > 0) {
                // Recycled holders still hold the icons from an earlier bind. Clearing them stops
                // icons from piling up across rebinds.
                if (llHotRot.childCount != 0) {
                    llHotRot.removeAllViews()
                }

                val context = mContext
                llHotRot.visibility = View.VISIBLE

                // Each hot icon is a 12dp square, added once per level.
                val width = ViewUtils.dimenToPixelSize(R.dimen.base12dp)
                val height = ViewUtils.dimenToPixelSize(R.dimen.base12dp)
                val margin = ViewUtils.dimenToPixelSize(R.dimen.base1dp)
                for (i in 0 until hotRot) {
                    val imageView = ImageView(context)
                    imageView.setImageResource(R.drawable.svg_icon_hot_level)
                    val lp = LinearLayout.LayoutParams(width, height)
                    lp.marginEnd = 0
                    imageView.layoutParams = lp
                    llHotRot.addView(imageView)
                }

                // The cast needs llHotRot to sit directly in a ConstraintLayout, or it throws.
                val lp = llHotRot.layoutParams as ConstraintLayout.LayoutParams
                lp.marginStart = margin
                llHotRot.layoutParams = lp
            }

            holder.setText(R.id.tvRankNumber, (position + 1).toString())
            // Positions 0 to 2 use the h1 text colour. Every later rank uses h2.
            val rankColor = ContextCompat.getColor(mContext, if (position > 2) R.color.ct_text_h2 else R.color.ct_text_h1)
            holder.setTextColor(R.id.tvRankNumber, rankColor)

            holder.setText(R.id.tvSymbol, TradeDataManager.shareManager().getCustomAliasOrSymbol(it.symbol))
            holder.setText(R.id.tvSymbolName, it.name)

            val tvPrice = holder.getView<QuotationTextView>(R.id.tvPrice)
            val tvPercent = holder.getView<ColorTradeTextView>(R.id.tvPercent)
            val trendView = holder.getView<MiTrendView>(R.id.trendView)

            // The daily change is a fraction turned into percent, so 0.0123 becomes 1.23. It falls
            // back to 0.0 when there is no quotation.
            val changePercent = it.quotationInfo?.let {
                it.dailyChangeInPercentageValue.toDouble() * 100
            } ?: 0.0

            // Shows "--" when there is no quotation or no current price.
            val price = it.quotationInfo?.currentPrice?.toPlainString() ?: "--"
            bindQuotation(it, trendView, tvPercent, tvPrice, changePercent, price)

            // The invoker gets this row's info and the same three views, so live updates land on
            // this row.
            tvPrice.setInfo(it.symbol, QuotationInvoker(it, trendView, tvPercent, tvPrice))
        }

        // Set even for a null info, in which case details open with an empty symbol.
        holder.itemView.setOnClickListener { view -> openInstrumentDetails(info, view) }
    }

    /**
     * Opens the instrument details.
     */
    private fun openInstrumentDetails(info: HotPopularInfo?, view: View) {
        FTAutoTrack.trackViewOnClick(view)
        TradeDetailsActivity.launch(mContext, info?.symbol.orEmpty(), "rise_fall", "1\$")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    companion object {
        /** Also the live-quote path: QuotationInvoker binds the row through it. */
        @JvmStatic
        fun bindQuotation(info: HotPopularInfo, trendView: MiTrendView, tvPercent: ColorTradeTextView, tvPrice: QuotationTextView, changePercent: Double, price: String?) {
            // Trend points are looked up in RankCache by symbol. A missing or empty list means no
            // chart.
            val trendList = RankCache.Holder.instance.trendMap[info.symbol]
            val isNoData = trendList.isNullOrEmpty()
            trendView.visibility = if (isNoData) View.GONE else View.VISIBLE
            if (isNoData) {
                // The no-data text is cleared while the chart is hidden.
                trendView.setNoDataText("")
            } else {
                // The flag is true for a zero or positive change, so a flat day is drawn the same
                // as a rise.
                trendView.setTrendData(trendList, changePercent >= 0.0, null)
            }
            // BigDecimal.valueOf goes through Double.toString, so 1.23 stays 1.23 and is not the
            // long binary expansion.
            tvPercent.setTradePercentNoBrackets(BigDecimal.valueOf(changePercent))
            tvPrice.text = price
        }
    }
}
