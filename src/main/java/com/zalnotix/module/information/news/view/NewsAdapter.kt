/*
 * Binds each NewInfo into a "for you" news row. A row has pinned and important tags, the title,
 * source, publish time, and either a trend chart for the linked instrument or a thumbnail. The
 * trend chart needs an instrument with values, lite mode off, and trend data on the item;
 * otherwise the thumbnail path runs. Tapping the daily-change block goes to onNewsClick, which
 * records the tap with two trackers, drops some taps, and opens the order page for the
 * instrument's symbol through the service locator's trade provider.
 */
package com.zalnotix.module.information.news.view

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import app.appinfo.RequestHeaders
import com.zalnotix.module.base.BaseApplication
import app.util.AppUtils
import app.util.DateUtils
import app.util.ViewUtils

import locator.ServiceLocator2

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.core.provider.ITradeProvider
import com.zalnotix.module.core.widgets.ColorTradeTextView
import com.zalnotix.module.core.widgets.chart.MiTrendView
import com.zalnotix.module.information.R
import com.zalnotix.module.information.news.model.NewInfo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper


class NewsAdapter : BaseQuickAdapter<NewInfo, BaseViewHolder>(R.layout.item_for_you_news) {

    override fun convert(holder: BaseViewHolder, item: NewInfo) {
        val cacheThumbnailView = holder.getView<ImageView>(R.id.ivThumbnail)
        val tvNewsSource = holder.getView<TextView>(R.id.tvNewsSource)
        val tvSourceDivider = holder.getView<View>(R.id.newsSourceDivider)
        val cacheTrendView = holder.getView<MiTrendView>(R.id.tvTrendView)
        // setGone shows the view when the flag is true and removes it otherwise. The tag container
        // is kept whenever either tag applies.
        holder.setGone(R.id.tvPinned, item.isTop)
        holder.setGone(R.id.tvImportant, item.isHot)
        holder.setGone(R.id.clTagRoot, item.isTop || item.isHot)
        holder.setText(R.id.tvTitle, item.title)

        val hasSource = item.hasSource()
        tvNewsSource.text = item.source
        tvNewsSource.visibility = if (hasSource) View.VISIBLE else View.GONE
        tvSourceDivider.visibility = if (hasSource) View.VISIBLE else View.GONE
        val cacheLlDailyChange = holder.getView<LinearLayout>(R.id.llNewsDailyChange)

        val instrument = item.instrument
        // Lite mode hides the daily-change block. The name and percentage below are still filled
        // in, because they only check the instrument.
        val llDailyChange = instrument?.isNotEmptyValue() == true
                            && RequestHeaders.isLiteMode().not()
        cacheLlDailyChange.visibility = if (llDailyChange) View.VISIBLE else View.GONE
        instrument?.takeIf { it.isNotEmptyValue() }?.let {
            holder.setText(R.id.tvInstrument, it.name)
            val percentageView = holder.getView<ColorTradeTextView>(R.id.tvSymbolPercentage)
            percentageView.setTradePercentNoBrackets(it.dailyChangeInPercentageValue)
        }

        // The trend chart also needs the daily-change condition. setVisible on trendGroup leaves
        // it invisible rather than gone, so its space is kept.
        val isShowMiTrendView = llDailyChange && item.hasTrend()
        holder.setVisible(R.id.trendGroup, isShowMiTrendView)
        if (isShowMiTrendView) {
            // The non-null assertion holds because llDailyChange is true only when the instrument
            // is non-null.
            val instrument = instrument!!
            cacheThumbnailView.visibility = View.GONE

            val cacheTrendData = item.trendData
            // Null trend data is passed on as an empty list.
            val trendData = if (cacheTrendData == null) emptyList() else cacheTrendData
            val isUpData = item.isUp()
            cacheTrendView.setTrendData(trendData, isUpData, null)

            holder.setText(R.id.tvTrendSymbol, instrument.symbol)
            val trendPercentageView = holder.getView<ColorTradeTextView>(R.id.tvTrendPercentage)
            trendPercentageView.setTradePercentNoBrackets(instrument.dailyChangeInPercentageValue)
        } else {
            // 缩略图
            if (TextUtils.isEmpty(item.thumbnail)) {
                // With no thumbnail URL the image view is removed. Otherwise the image is rounded
                // by 6dp, with no center crop, unlike the instrument list.
                cacheThumbnailView.visibility = View.GONE
            } else {
                cacheThumbnailView.visibility = View.VISIBLE
                Glide.with(BaseApplication.instance)
                    .load(item.thumbnail)
                    .placeholder(AppCompatResources.getDrawable(mContext, R.drawable.ic_small_holder))
                    .transform(RoundedCorners(ViewUtils.dpToPx(6f)))
                    .into(cacheThumbnailView)
            }
        }

        // The dots view is always made invisible but keeps its space.
        holder.setVisible(R.id.ivVerticalDots, false)

        // 发布时间
        val time = item.time
        // Unlike the instrument list, there is no check for a zero time here, so any value is
        // formatted.
        val publishTime = DateUtils.formatRelativeTime(mContext, DateUtils.formatUnixSeconds(time))
        holder.setText(R.id.tvTime, publishTime)

        // The listener is set again on every bind, so a recycled row opens the item it currently
        // shows.
        cacheLlDailyChange.setOnClickListener {
            onNewsClick(item, this, it)
        }
    }

    companion object {
        /**
         * FTAutoTrack records the tap first. Every exit path then calls
         * SensorsDataAutoTrackHelper, so both trackers see each tap, including ones that open
         * nothing.
         */
        fun onNewsClick(info: NewInfo, adapter: NewsAdapter, view: View) {
            FTAutoTrack.trackViewOnClick(view)
            // When AppUtils.isWithinInterval(300L) returns true, the tap is dropped before the
            // symbol is checked.
            if (AppUtils.isWithinInterval(300L)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            val symbol = info.instrument?.symbol
            if (symbol == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            // A null symbol and an empty symbol both end here without opening anything.
            if (TextUtils.isEmpty(symbol)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            (ServiceLocator2.getInstance().tradeProvider).openOrderPage(adapter.mContext, symbol, "news_list", "home_page")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
