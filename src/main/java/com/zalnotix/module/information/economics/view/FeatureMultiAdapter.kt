/*
 * Binds a RecyclerView list of economic-calendar rows, choosing a layout and a binding branch in
 * convert by each FeatureMultipleItem's itemType. Rows that carry an EconomicsInfo show its title,
 * values, impact level, country flag from the app assets and a formatted time. Click listeners
 * call the companion functions, which take the adapter explicitly so they can reach its mContext.
 * A calendar click goes from toggleCalendarReminder or toggleCalendarReminderAlt to
 * CalendarEventsQuery.updateCalendarEvent, whose callback runs updateCalendarIcon; that redraws
 * the icon and flips info.isAdded, so the item holds the state shown the next time the row is
 * bound.
 */
package com.zalnotix.module.information.economics.view

import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import action.CalendarEventsQuery
import app.action.WebUrls
import com.zalnotix.module.base.BaseApplication
import app.util.AppUtils
import app.util.DateUtils
import app.util.ViewUtils
import analytics.EventTracker
import locator.ServiceLocator2
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.widgets.BoldTextView
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.core.widgets.HotLevelView
import com.zalnotix.module.core.widgets.chart.MiTrendView
import com.zalnotix.module.information.R
import com.zalnotix.module.information.economics.model.EconomicsInfo
import com.zalnotix.module.information.economics.model.FeatureMultipleItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * The scene is fixed for the adapter's lifetime; convert only compares it with SCENE_HOME, to
 * restyle title rows.
 */
class FeatureMultiAdapter(private val scene: String) :
    BaseMultiItemQuickAdapter<FeatureMultipleItem, BaseViewHolder>(null) {

    /**
     * Registers seven item types. FEATURE_FULL and DATA share item_economics_full, so convert
     * binds both in one branch.
     */
    init {
        addItemType(FeatureMultipleItem.FEATURE_TITLE, R.layout.item_economics_title)
        addItemType(FeatureMultipleItem.FEATURE_SUB_TITLE, R.layout.item_economics_sub_title)
        addItemType(FeatureMultipleItem.FEATURE_FULL, R.layout.item_economics_full)
        addItemType(FeatureMultipleItem.FEATURE_INFO, R.layout.item_economics_major_detail)
        addItemType(FeatureMultipleItem.DATA, R.layout.item_economics_full)
        addItemType(FeatureMultipleItem.EVENT, R.layout.item_economics_event)
        addItemType(FeatureMultipleItem.HOLIDAY, R.layout.item_economics_holiday)
    }

    /**
     * A branch that finds item.info null returns early or skips its info-bound views, so those
     * views keep whatever they showed before.
     */
    override fun convert(holder: BaseViewHolder, item: FeatureMultipleItem) {
        holder.layoutPosition
        when (item.itemType) {
            FeatureMultipleItem.FEATURE_TITLE -> {
                // The margin is changed and the params are written back, because a recycled view
                // keeps its last margin: popular titles get 0dp and all others 12dp.
                val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                layoutParams.topMargin = ViewUtils.dimenToPixelSize(
                    if (item.isPopular) R.dimen.base0dp else R.dimen.base12dp
                )
                holder.itemView.layoutParams = layoutParams
                holder.setText(R.id.tvTopTitle, item.title)
                // Only the home scene restyles the title to ct_text_h1 at 19dp; other scenes keep
                // the colour and size from the layout.
                if (scene == FeatureMultiAdapter.SCENE_HOME) {
                    val boldTextView = holder.getView<BoldTextView>(R.id.tvTopTitle)
                    boldTextView.setTextColor(
                        ContextCompat.getColor(boldTextView.context, R.color.ct_text_h1)
                    )
                    boldTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.dimenToFloat(R.dimen.base19dp))
                }
            }
            FeatureMultipleItem.FEATURE_SUB_TITLE -> {
                holder.setText(R.id.tvSubTitle, item.subTitle)
                // Glide failures are caught and ignored, so a missing flag asset leaves the image
                // unset without stopping the binding.
                try {
                    val imageView = holder.getView<ImageView>(R.id.ivCountry)
                    Glide.with(BaseApplication.instance)
                        .load("file:///android_asset/countryIcon/${item.countryCode}.webp")
                        .into(imageView)
                } catch (e: Exception) {
                }
                // The arrow opens the country screen through openMajorEconomic, which does nothing
                // when item.countryCode is null.
                holder.getView<ImageView>(R.id.ivRightArrow).setOnClickListener {
                    openMajorEconomic(item, this, it)
                }
            }
            FeatureMultipleItem.FEATURE_FULL, FeatureMultipleItem.DATA -> {
                // The extra top margin is applied only when isOnlyFull is true; otherwise it is cleared.
                val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                layoutParams.topMargin = ViewUtils.dimenToPixelSize(
                    if (item.isOnlyFull) R.dimen.base12dp else R.dimen.base0dp
                )
                holder.itemView.layoutParams = layoutParams
                // All of the info-bound views, including the calendar icon and its listener, are
                // set only when info is present.
                val info = item.info
                if (info != null) {
                    val calendarRemind = holder.getView<ImageView>(R.id.calendarRemind)
                    holder.setText(R.id.tvTitle, info.title)
                    val llLevelRoot = holder.getView<HotLevelView>(R.id.llLevelRoot)
                    holder.setText(R.id.tvPrevious, info.previous)
                    holder.setText(R.id.tvForecast, info.forecast)
                    holder.setText(R.id.tvActual, info.actual)
                    llLevelRoot.setHotLevel(info.impactLevel)
                    try {
                        val ivCountry = holder.getView<ImageView>(R.id.ivCountry)
                        Glide.with(BaseApplication.instance)
                            .load("file:///android_asset/countryIcon/${info.countryCode}.webp")
                            .into(ivCountry)
                    } catch (e: Exception) {
                    }
                    // datetime holds Unix seconds as text. A null or empty value becomes 0, which
                    // is formatted as the epoch instead of being skipped.
                    val timestamp = info.datetime?.takeIf { it.isNotEmpty() }?.toLong() ?: 0L
                    holder.setText(
                        R.id.tvDatetime,
                        DateUtils.formatIsoWithPatterns(
                            DateUtils.formatUnixSeconds(timestamp),
                            DateUtils.DatePattern.SHORT,
                            DateUtils.TimePattern.SHORT
                        )
                    )
                    // The reminder icon is shown only for future events: seconds are scaled to
                    // milliseconds before the comparison, so 1700000000 becomes 1700000000000. A
                    // timestamp of 0 always hides the icon.
                    calendarRemind.visibility = if (timestamp * 1000 > System.currentTimeMillis()) View.VISIBLE else View.GONE
                    val trendView = holder.getView<MiTrendView>(R.id.trendView)
                    // The trend chart is hidden when info.hasTrend() is false, and it gets data
                    // only when that check is true.
                    trendView.visibility = if (info.hasTrend()) View.VISIBLE else View.GONE
                    if (info.hasTrend()) {
                        trendView.setTrendData(info.actualTrend, info.isUp, null)
                    }
                    // The icon and its tint are both chosen from info.isAdded: highlight tint when
                    // the event is added, ct_icon_h2 when it is not.
                    calendarRemind.setImageResource(
                        if (info.isAdded) R.drawable.svg_icon_added_to_calendar
                        else R.drawable.svg_icon_add_to_calendar
                    )
                    ImageViewCompat.setImageTintList(
                        calendarRemind,
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                mContext,
                                if (info.isAdded) R.color.ct_icon_highlight else R.color.ct_icon_h2
                            )
                        )
                    )
                    // Full and data rows use the Alt toggle, and event rows use
                    // toggleCalendarReminder. Both take the same steps.
                    calendarRemind.setOnClickListener {
                        toggleCalendarReminderAlt(this, info, item, calendarRemind, it)
                    }
                }
                // The divider is handled only for FEATURE_FULL and is hidden on the last full row.
                // DATA rows leave the divider as the layout sets it.
                if (item.itemType == FeatureMultipleItem.FEATURE_FULL) {
                    holder.setVisible(R.id.bottomDivider, !item.isLastFull)
                }
            }
            FeatureMultipleItem.FEATURE_INFO -> {
                val info = item.info ?: return
                holder.setText(R.id.tvTitle, info.title)
                holder.setText(R.id.tvPrevious, info.previous)
                holder.setText(R.id.tvForecast, info.forecast)
                holder.setText(R.id.tvActual, info.actual)
                // TextUtils.isEmpty is false only for non-null, non-empty text, so the !! below
                // has a value to convert. This row shows the date alone, while full rows show the
                // date and time.
                if (!TextUtils.isEmpty(info.datetime)) {
                    val date = DateUtils.formatUnixSeconds(info.datetime!!.toLong())
                    holder.setText(R.id.tvDatetime, DateUtils.formatIsoAs(date, DateUtils.DatePattern.SHORT))
                } else {
                    holder.setText(R.id.tvDatetime, "")
                }
                // Tapping the whole row opens the web detail page for info.id.
                holder.itemView.setOnClickListener {
                    openFeatureWeb(this, info, it)
                }
                // Unlike full rows, the divider here is shown only when the item is flagged as the
                // last major-detail row.
                holder.setVisible(R.id.bottomDivider, item.isLastMajorDetail)
            }
            FeatureMultipleItem.EVENT -> {
                val ivCountry = holder.getView<ImageView>(R.id.ivCountry)
                val tvTitle = holder.getView<TextView>(R.id.tvTitle)
                val tvDatetime = holder.getView<TextView>(R.id.tvDatetime)
                val calendarRemind = holder.getView<ImageView>(R.id.calendarRemind)
                val llLevelRoot = holder.getView<HotLevelView>(R.id.llLevelRoot)
                // The views are looked up first, but a null info returns before any of them is
                // changed.
                val info = item.info ?: return
                val timestamp = info.datetime?.takeIf { it.isNotEmpty() }?.toLong() ?: 0L
                // One try block covers both the time formatting and the flag load. A failure in
                // either is printed, and the flag load is skipped if formatting throws.
                try {
                    tvDatetime.text = DateUtils.formatIsoTime(
                        DateUtils.formatUnixSeconds(timestamp),
                        DateUtils.TimePattern.SHORT
                    )
                    Glide.with(BaseApplication.instance)
                        .load("file:///android_asset/countryIcon/${info.countryCode}.webp")
                        .into(ivCountry)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                tvTitle.text = info.title
                // Same future-only rule as the full rows: timestamp times 1000 must be past the
                // current epoch milliseconds.
                calendarRemind.visibility = if (timestamp * 1000 > System.currentTimeMillis()) View.VISIBLE else View.GONE
                calendarRemind.setImageResource(
                    if (info.isAdded) R.drawable.svg_icon_added_to_calendar
                    else R.drawable.svg_icon_add_to_calendar
                )
                ImageViewCompat.setImageTintList(
                    calendarRemind,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            mContext,
                            if (info.isAdded) R.color.ct_icon_highlight else R.color.ct_icon_h2
                        )
                    )
                )
                llLevelRoot.setHotLevel(info.impactLevel)
                calendarRemind.setOnClickListener {
                    toggleCalendarReminder(this, info, item, calendarRemind, it)
                }
            }
            FeatureMultipleItem.HOLIDAY -> {
                val ivCountry = holder.getView<ImageView>(R.id.ivCountry)
                val tvTitle = holder.getView<TextView>(R.id.tvTitle)
                // Holiday rows show only the flag and the title, with no time, calendar icon or
                // impact level.
                val info = item.info ?: return
                try {
                    Glide.with(BaseApplication.instance)
                        .load("file:///android_asset/countryIcon/${info.countryCode}.webp")
                        .into(ivCountry)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                tvTitle.text = info.title
            }
        }
    }

    companion object {
        /**
         * Scene keys passed to the constructor. Only SCENE_HOME changes how the adapter binds
         * rows.
         */
        val SCENE_HOME: String = "home"

        val SCENE_OPPOR: String = "opportunity"

        @JvmStatic
        fun openFeatureWeb(adapter: FeatureMultiAdapter, info: EconomicsInfo, view: View?) {
            FTAutoTrack.trackViewOnClick(view)
            WebActivity.startActivity(adapter.mContext, WebUrls.buildEconomicDetailUrl(info.id, "feature"))
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        fun toggleCalendarReminder(
            adapter: FeatureMultiAdapter,
            info: EconomicsInfo,
            item: FeatureMultipleItem,
            view: ImageView,
            clickedView: View
        ) {
            FTAutoTrack.trackViewOnClick(clickedView)
            if (AppUtils.isDoubleClick(clickedView)) {
                val userProvider = ServiceLocator2.getInstance().userProvider
                // A user who is not logged in is sent to the provider's settings page and the
                // calendar is left unchanged. When there is no provider at all, the update goes
                // ahead.
                if (userProvider != null && !userProvider.isLoggedIn) {
                    userProvider.openSettingsPage(adapter.mContext)
                    SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
                    return
                }
                // The action event is recorded only when the event is being added, not when it is
                // removed.
                if (!info.isAdded) {
                    EventTracker.trackActionEvent(48, "home_page", "calendarSetting", info.id, "none", null, null)
                }
                // The current isAdded value is passed so the calendar side gets the state before
                // the toggle. The !! requires datetime to be set, and the result flag is handed to
                // updateCalendarIcon.
                CalendarEventsQuery.updateCalendarEvent(
                    info.isAdded,
                    info.id,
                    info.title,
                    info.datetime!!.toLong(),
                    item.fromTab,
                    { updated -> updateCalendarIcon(adapter, view, info, updated) }
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }

        @JvmStatic
        fun updateCalendarIcon(adapter: FeatureMultiAdapter, view: ImageView, info: EconomicsInfo, updateState: Boolean) {
            // A false result changes nothing. A true result draws the icon for the opposite of the
            // current isAdded before flipping it. For example, isAdded false gives the added icon
            // with highlight tint, then isAdded becomes true. Flipping first would show the old
            // state.
            if (updateState) {
                view.setImageResource(if (info.isAdded) R.drawable.svg_icon_add_to_calendar else R.drawable.svg_icon_added_to_calendar)
                ImageViewCompat.setImageTintList(
                    view,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            adapter.mContext,
                            if (info.isAdded) R.color.ct_icon_h2 else R.color.ct_icon_highlight
                        )
                    )
                )
                // The toggled flag is stored on the shared EconomicsInfo, so binding the row again
                // draws the same state.
                info.isAdded = !info.isAdded
            }
        }

        @JvmStatic
        fun openMajorEconomic(item: FeatureMultipleItem, adapter: FeatureMultiAdapter, view: View?) {
            FTAutoTrack.trackViewOnClick(view)
            item.countryCode?.let { MajorEconomicActivity.startActivity(adapter.mContext, it) }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        fun toggleCalendarReminderAlt(
            adapter: FeatureMultiAdapter,
            info: EconomicsInfo,
            item: FeatureMultipleItem,
            view: ImageView,
            clickedView: View
        ) {
            FTAutoTrack.trackViewOnClick(clickedView)
            if (AppUtils.isDoubleClick(clickedView)) {
                val userProvider = ServiceLocator2.getInstance().userProvider
                if (userProvider != null && !userProvider.isLoggedIn) {
                    userProvider.openSettingsPage(adapter.mContext)
                    SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
                    return
                }
                if (!info.isAdded) {
                    EventTracker.trackActionEvent(48, "home_page", "calendarSetting", info.id, "none", null, null)
                }
                CalendarEventsQuery.updateCalendarEvent(
                    info.isAdded,
                    info.id,
                    info.title,
                    info.datetime!!.toLong(),
                    item.fromTab,
                    { updated -> updateCalendarIcon(adapter, view, info, updated) }
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }
    }
}
