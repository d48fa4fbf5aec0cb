/*
 * Binds the three feed card kinds, strategy, news and calendar, each to its own layout registered
 * in init. convert picks the branch from the item type, and each branch reads the matching content
 * object from the item's info, skipping the bind when that object is absent. homeScene, set by the
 * fragment, controls the vertical-dots menu on every card kind. Clickable child views are
 * registered with addOnClickListener so the fragment's item-child click listener receives their
 * taps. Images load through Glide on the application context with 6dp rounded corners.
 */
package com.zalnotix.module.information.foryou.view

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.action.MarketColorUtils
import app.action.WebUrls
import app.appinfo.RequestHeaders
import com.zalnotix.module.base.BaseApplication
import app.util.DateUtils
import app.util.SpanTextUtils
import app.util.StringUtils
import app.util.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.base.utils.ThemeUtils
import com.zalnotix.module.core.widgets.ColorTradeTextView
import com.zalnotix.module.core.widgets.HotLevelView
import com.zalnotix.module.core.widgets.chart.MiTrendView
import com.zalnotix.module.information.R
import com.zalnotix.module.information.foryou.model.ForYouMultipleItem

class ForYouMultiAdapter : BaseMultiItemQuickAdapter<ForYouMultipleItem, BaseViewHolder>(null) {

    /**
     * Defaults to true, so the menu stays hidden unless the fragment clears this flag.
     */
    var homeScene = true
    init {
        // Each type constant of ForYouMultipleItem maps to one layout, and convert handles the
        // same three types.
        addItemType(ForYouMultipleItem.TYPE_STRATEGY, R.layout.item_for_you_strategy)
        addItemType(ForYouMultipleItem.TYPE_NEWS, R.layout.item_for_you_news)
        addItemType(ForYouMultipleItem.TYPE_CALENDAR, R.layout.item_for_you_calendar)
    }

    override fun convert(holder: BaseViewHolder, item: ForYouMultipleItem) {
        // 这里根据itemType的值来绑定不同视图
        when (item.itemType) {
            ForYouMultipleItem.TYPE_STRATEGY -> {
                item.info?.strategyContent?.apply {
                    holder.setText(R.id.tvSymbolName, localSymbolName)
                    holder.setText(R.id.tvDesc, description)
                    holder.setText(
                        R.id.tvTime, DateUtils.formatRelativeTime(
                            mContext, DateUtils.formatUnixSeconds(time.toLong())
                        )
                    )
                    holder.setText(R.id.tvInstrument, symbolName)
                    holder.getView<ColorTradeTextView>(R.id.tvDailyPercentage).setTradePercentNoBrackets(
                        dailyChangeInPercentageDecimal
                    )

                    val ivStrategy: ImageView = holder.getView(R.id.ivStrategy)

                    // The night theme uses darkImage, otherwise image; either may be empty.
                    val strategyImage: String? = if (ThemeUtils.isNight()) {
                        darkImage
                    } else {
                        image
                    }
                    if (!TextUtils.isEmpty(strategyImage)) {
                        // The URL host is rewritten by WebUrls.replaceHost before loading. Using
                        // the application context keeps the request apart from the host screen's
                        // lifecycle.
                        Glide.with(BaseApplication.instance).asBitmap()
                            .load(WebUrls.replaceHost(strategyImage))
                            .placeholder(AppCompatResources.getDrawable(mContext, R.drawable.icon_strategy_holder))
                            .transition(BitmapTransitionOptions.withCrossFade())
                            .transform(RoundedCorners(ViewUtils.dpToPx(6F))).into(ivStrategy)
                    } else {
                        // Clearing the request and the drawable matters because holders are
                        // recycled. Without it, a card with no image could show a previous card's
                        // picture or receive a late load.
                        Glide.with(BaseApplication.instance).clear(ivStrategy)
                        ivStrategy.setImageDrawable(null)
                    }

                    // BRVAH's setVisible uses INVISIBLE, so on home the dots keep their space.
                    holder.setVisible(R.id.ivVerticalDots, !homeScene)
                    // Taps on these two views go to the item-child click listener, not the item
                    // click listener.
                    holder.addOnClickListener(R.id.llSymbolRoot, R.id.ivVerticalDots)

                    // "up" and "down" pick the trend colour and the arrow. Any other value,
                    // including null, gives the stable colour and no arrow.
                    val opinionColor = when (direction) {
                        "up" -> MarketColorUtils.getTrendColor(
                            mContext, true
                        )

                        "down" -> MarketColorUtils.getTrendColor(
                            mContext, false
                        )

                        else -> ContextCompat.getColor(mContext, com.zalnotix.module.core.R.color.ct_text_stable)
                    }

                    val arrowIcon = when (direction) {
                        "up" -> MarketColorUtils.getArrowDrawable(
                            mContext, true
                        )

                        "down" -> MarketColorUtils.getArrowDrawable(
                            mContext, false
                        )

                        else -> null
                    }
                    // The string is looked up by a name built from period; for example, period
                    // "H4" gives "strategy_period_h4".
                    val opinion = StringUtils.getStringByName(mContext,"strategy_period_${period.lowercase()}")
                    val opinionText = SpanTextUtils.buildColoredText(opinionColor, title, opinion)
                    // For a neutral direction, arrowIcon is null and is still passed here.
                    SpanTextUtils.insertIcon(
                        opinionText,
                        arrowIcon,
                        ViewUtils.dimenToPixelSize(R.dimen.base10dp),
                        ViewUtils.dimenToPixelSize(R.dimen.base16dp),
                        false,
                        null
                    )
                    holder.setText(R.id.tvStrategyOpinion, opinionText)
                }
            }

            ForYouMultipleItem.TYPE_NEWS -> {
                item.info?.newsContent?.apply {
                    val ivThumbnail: ImageView = holder.getView(R.id.ivThumbnail)
                    val tvNewsSource: TextView = holder.getView(R.id.tvNewsSource)
                    val newsSourceDivider = holder.getView<View>(R.id.newsSourceDivider)
                    val tvTrendView = holder.getView<MiTrendView>(R.id.tvTrendView)

                    // setGone shows the view when the flag is true and uses GONE otherwise. The
                    // tag row appears if either tag does.
                    holder.setGone(R.id.tvPinned, isTop)
                    holder.setGone(R.id.tvImportant, isHot)
                    holder.setGone(R.id.clTagRoot, (isTop || isHot))
                    holder.setText(R.id.tvTitle, title)

                    // The source text and its divider share one visibility, so the divider never
                    // shows without the source.
                    val shouldShowSource = hasSource()
                    tvNewsSource.text = source
                    tvNewsSource.visibility = if (shouldShowSource) View.VISIBLE else View.GONE
                    val showSourceDivider = if (shouldShowSource) View.VISIBLE else View.GONE
                    newsSourceDivider.visibility = showSourceDivider

                    val llNewsDailyChange = holder.getView<LinearLayout>(R.id.llNewsDailyChange)
                    // The daily-change row needs an instrument with a value and is hidden in lite
                    // mode.
                    val showDailyChange =
                        instrument?.isNotEmptyValue() == true && !RequestHeaders.isLiteMode()
                    llNewsDailyChange.visibility = if (showDailyChange) View.VISIBLE else View.GONE
                    if (showDailyChange) {
                        holder.setText(R.id.tvInstrument, instrument?.name)
                        holder.getView<ColorTradeTextView>(R.id.tvSymbolPercentage)
                            .setTradePercentNoBrackets(instrument?.dailyChangeInPercentageValue)
                    }
                    // The mini trend also needs the daily-change row. When it is shown it takes
                    // the thumbnail's place; otherwise trendGroup becomes INVISIBLE rather than
                    // GONE.
                    val displayTrend = showDailyChange && hasTrend()
                    holder.setVisible(R.id.trendGroup, displayTrend)
                    if (displayTrend) {
                        ivThumbnail.visibility = View.GONE
                        tvTrendView.setTrendData(trendData.orEmpty(), isUp(), null)
                        holder.setText(R.id.tvTrendSymbol, instrument?.symbol)
                        holder.getView<ColorTradeTextView>(R.id.tvTrendPercentage)
                            .setTradePercentNoBrackets(instrument?.dailyChangeInPercentageValue)
                    } else if (TextUtils.isEmpty(thumbnail)) { // 如果没有缩略图，则隐藏 ImageView
                        ivThumbnail.visibility = View.GONE
                    } else { //显示图片
                        ivThumbnail.visibility = View.VISIBLE
                        // The thumbnail URL is loaded as given, without the host rewrite used for
                        // strategy images.
                        Glide.with(BaseApplication.instance).load(thumbnail)
                            .placeholder(AppCompatResources.getDrawable(mContext, R.drawable.ic_small_holder))
                            .transform(RoundedCorners(ViewUtils.dpToPx(6F))).into(ivThumbnail)
                    }

                    val fuzzyTime = DateUtils.formatRelativeTime(mContext, DateUtils.formatUnixSeconds(time.toLong()))
                    holder.setText(R.id.tvTime, fuzzyTime)
                    holder.setVisible(R.id.ivVerticalDots, !homeScene)
                    // The daily-change row is registered even when it is GONE, but a GONE view
                    // receives no taps.
                    holder.addOnClickListener(R.id.llNewsDailyChange, R.id.ivVerticalDots)
                }
            }

            ForYouMultipleItem.TYPE_CALENDAR -> {
                item.info?.calendarContent?.apply {

                    try {
                        val ivCountry: ImageView = holder.getView(R.id.ivCountry)
                        // The flag is read from the app assets by country code. The catch only
                        // covers exceptions thrown while starting the load, not errors reported
                        // later by Glide.
                        Glide.with(BaseApplication.instance).load("file:///android_asset/countryIcon/${countryCode}.webp").into(ivCountry)
                    } catch (ignored: Exception) {
                    }

                    // An empty time falls back to 0, the epoch, instead of failing in toLong;
                    // non-numeric text still throws.
                    val reportTime = if (time.isEmpty()) 0L else time.toLong()

                    // Once an actual value exists the event has been released, so the reminder
                    // icon is hidden.
                    val reportHasCome = !actual.isNullOrEmpty()
                    val reminderVisible = !reportHasCome

                    val ivCalendarRemind: ImageView = holder.getView(R.id.calendarRemind)
                    val llLevelRoot: HotLevelView = holder.getView(R.id.llLevelRoot)

                    if (reminderVisible) {
                        ivCalendarRemind.visibility =View.VISIBLE
                    } else {
                        ivCalendarRemind.visibility =View.GONE
                    }

                    holder.setText(R.id.tvTitle, title)
                    holder.setText(
                        R.id.tvDatetime, DateUtils.formatIsoWithPatterns(
                            DateUtils.formatUnixSeconds(reportTime),
                            DateUtils.DatePattern.SHORT,
                            DateUtils.TimePattern.SHORT
                        )
                    )
                    holder.setText(R.id.tvPrevious, getLocalPrevious())
                    holder.setText(R.id.tvForecast, getLocalForecast())
                    holder.setText(R.id.tvActual, getLocalActual())
                    llLevelRoot.setHotLevel(impactLevel)


                    val tvDataRelease = holder.getView<TextView>(R.id.tvDataRelease)
                    val tvLineView = holder.getView<MiTrendView>(R.id.trendView)
                    // hasTrend is checked twice: visibility is reset on every bind for recycled
                    // holders, while data is set only when a trend exists.
                    tvLineView.visibility = if (hasTrend()) View.VISIBLE else View.GONE
                    if (hasTrend()) {
                        tvLineView.setTrendData(actualTrend.orEmpty(), isUp(), null)
                    }
                    val context = mContext

                    // A null release time becomes empty, which hides the label. parseHighlight
                    // splits the text into a main part and an optional second part.
                    val reportReleaseTime = getReleaseTime(context).orEmpty()
                    val (reportTimePrimary, reportTimeSecond) = SpanTextUtils.parseHighlight(reportReleaseTime)
                    val hasReportTime = reportReleaseTime.isNotEmpty()

                    tvDataRelease.visibility = if (hasReportTime) View.VISIBLE else View.GONE

                    // Without a second part, the main text is shown plain; otherwise both parts go
                    // through buildColoredText with the ct_text_h1 colour.
                    val reportTimeText = if (reportTimeSecond.isNullOrEmpty()) {
                        reportTimePrimary
                    } else {
                        SpanTextUtils.buildColoredText(
                            ContextCompat.getColor(context, R.color.ct_text_h1),
                            reportTimePrimary,
                            reportTimeSecond
                        )
                    }
                    tvDataRelease.text = reportTimeText

                    // The icon and its tint both follow isAdded, so they always match.
                    ivCalendarRemind.setImageResource(
                        if (isAdded) {
                            R.drawable.svg_icon_added_to_calendar
                        } else R.drawable.svg_icon_add_to_calendar
                    )
                    ImageViewCompat.setImageTintList(
                        ivCalendarRemind,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                mContext,
                                if (isAdded) R.color.ct_icon_highlight else R.color.ct_icon_h2
                            )
                        )
                    )

                    holder.setVisible(R.id.ivVerticalDots, !homeScene)
                    // The calendar icon is registered for clicks even after release, when it is
                    // GONE and cannot be tapped.
                    holder.addOnClickListener(R.id.calendarRemind, R.id.ivVerticalDots)
                }
            }
        }
    }


}
