/*
 * A three-tab filter header for history lists, with tabs for time, order and instrument. Tapping a
 * tab restyles the tabs, stores the index and posts a Flag event. A FilterVisibilityEvent handled
 * on the main thread then shows the reused FilterHistoryPop on that tab's panel, seeded from
 * filterParams, or only switches the panel if the popup is already open. filterParams holds the
 * current choice, and buildRequestParams turns it into a request map with UTC timestamps. The view
 * listens on EventBus only while attached, and a login status change closes the popup.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.widgets.DrawableTextView
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.event.LoginStatusChangeEvent
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetHistoryFilterBinding
import com.zalnotix.module.trade.dialog.FilterHistoryPop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import events.FilterVisibilityEvent
import trade.event.Flag
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import org.greenrobot.eventbus.ThreadMode
import app.util.DateUtils
import app.util.ViewUtils

class HistoryFilterView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {
    /** 日期 */
    val dateFormat: SimpleDateFormat = DateUtils.createFormat("yyyy-MM-dd")

    /**
     * 0 is the time tab, 1 the order tab and 2 the instrument tab. The value starts at 0, although
     * no tab is styled until the first click.
     */
    var selectedIndex: Int = 0
    var selectedView: DrawableTextView? = null

    val binding: WidgetHistoryFilterBinding

    var filterPop: FilterHistoryPop? = null

    var filterParams: MutableMap<String, Any> = mutableMapOf()
    var resultListener: FilterResultListener? = null

    init {
        binding = WidgetHistoryFilterBinding.bind(inflate(context, R.layout.widget_history_filter, this))
        // Registered here, unregistered on detach and registered again on re-attach.
        EventBus.getDefault().register(this)

        // The defaults statusIndex 0 and directionIndex 0 turn into "CLOSED,CANCELLED" with no
        // direction filter in buildRequestParams. An empty filterSymbol adds no symbol key.
        filterParams["timeType"] = 2
        filterParams["statusIndex"] = 0
        filterParams["directionIndex"] = 0
        filterParams["filterSymbol"] = ""

        binding.apply {
            tvFilterTime.setOnClickListener {
                FTAutoTrack.trackViewOnClick(it)
                setClickIndex(0)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            tvFilterOrder.setOnClickListener {
                FTAutoTrack.trackViewOnClick(it)
                setClickIndex(1)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            tvFilterInstrument.setOnClickListener {
                FTAutoTrack.trackViewOnClick(it)
                setClickIndex(2)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

    }

    private fun setClickIndex(index: Int) {
        // Tapping the same tab while the popup is open only closes the popup. If the popup is
        // closed, the same tab is selected again and Flag is posted again.
        if (selectedIndex == index) {//  相同的情况下，同时pop存在，那么就是dismiss
            if (filterPop != null && filterPop!!.isShowing) {
                filterPop?.dismiss()
                return
            }
        }

        // The top-rounded background is set on every selection, and nothing in this class restores
        // the earlier one.
        setBackgroundResource(R.drawable.shape_w2_top_corner10)
        binding?.apply {
            when (index) {
                0 -> {
                    selectedView = tvFilterTime

                    styleTab(tvFilterTime, true)
                    styleTab(tvFilterOrder, false)
                    styleTab(tvFilterInstrument, false)
                }

                1 -> {
                    selectedView = tvFilterOrder

                    styleTab(tvFilterTime, false)
                    styleTab(tvFilterOrder, true)
                    styleTab(tvFilterInstrument, false)
                }

                2 -> {
                    selectedView = tvFilterInstrument

                    styleTab(tvFilterTime, false)
                    styleTab(tvFilterOrder, false)
                    styleTab(tvFilterInstrument, true)
                }
            }

            selectedIndex = index

            // Nothing here opens the popup directly. It opens only in pushStatusInfo, in response
            // to a FilterVisibilityEvent.
            EventBus.getDefault().post(Flag(true))
        }

    }

    /**
     * A selected tab gets bold text, color_B1 and the blue up arrow. An unselected tab gets
     * regular text, color_T1 and the down arrow.
     */
    fun styleTab(view: DrawableTextView, selected: Boolean) {
        view.setNeedBold(selected)

        val textColor = if (selected) {
            ContextCompat.getColor(context, R.color.color_B1)
        } else {
            ContextCompat.getColor(context, R.color.color_T1)
        }

        view.setTextColor(textColor)

        val iconResId = if (selected) {
            R.drawable.ic_arrow_filter_up_blue
        } else {
            R.drawable.ic_arrow_filter_down
        }
        ViewUtils.setRightDrawable(view, context.getDrawable(iconResId), 10f)

    }


    /**
     * Builds an ordered map with start and end times, status, an optional direct value and an
     * optional symbol, reading only filterParams.
     */
    fun buildRequestParams(): LinkedHashMap<String, Any?> {
        val map = linkedMapOf<String, Any?>()
        var startTime = if (filterParams!!.containsKey("startDatetime")) {
            "${filterParams!!["startDatetime"]} 00:00:00"
        } else {
            // With no stored start date, the window starts 89 days before today, so together with
            // today it covers 90 days.
            val calendar: Calendar = Calendar.getInstance(Locale.US).apply { add(Calendar.DATE, -89) }
            "${dateFormat.format(calendar.time)} 00:00:00"
        }
        var parseFormat = DateUtils.createFormat("yyyy-MM-dd HH:mm:ss")
        var sdf = DateUtils.createFormat("yyyy-MM-dd'T'HH:mm:ss")
        // The parsed local string is formatted again in UTC, so the result moves by the zone
        // offset of parseFormat. For example, a UTC+8 parse turns 00:00:00 into 16:00:00 of the
        // previous day.
        sdf.timeZone =TimeZone.getTimeZone("utc")
        // If parsing fails, the unconverted "yyyy-MM-dd HH:mm:ss" string is sent as it is.
        try {
            startTime = sdf.format(parseFormat.parse(startTime))
        }catch (e:java.lang.Exception){

        }
        map["startDatetime"] = startTime
        var endTime = if (filterParams!!.containsKey("endDatetime")) {
            "${filterParams!!["endDatetime"]} 23:59:59"
        } else {
            val calendar: Calendar = Calendar.getInstance(Locale.US)
            "${dateFormat.format(calendar.time)} 23:59:59"
        }

        parseFormat = DateUtils.createFormat("yyyy-MM-dd HH:mm:ss")
        sdf = DateUtils.createFormat("yyyy-MM-dd'T'HH:mm:ss")
        sdf.timeZone =TimeZone.getTimeZone("utc")
        try {
            endTime = sdf.format(parseFormat.parse(endTime))
        }catch (e:java.lang.Exception){

        }
        map["endDatetime"] = endTime

        // The cast throws if the key is missing or its value is not an Int, and the same holds for
        // directionIndex.
        val statusIndex: Int = filterParams!!["statusIndex"] as Int
        // 1 sends CLOSED, 2 sends CANCELLED, and any other index sends both, joined by a comma.
        val status: String = if (statusIndex == 1) {
            "CLOSED"
        } else if (statusIndex == 2) {
            "CANCELLED"
        } else {
            "CLOSED,CANCELLED"
        }
        map["status"] = status

        val directionIndex: Int = filterParams!!["directionIndex"] as Int
        // 1 maps to 0 and 2 maps to 1. Any other index gives -1, which leaves "direct" out of the
        // map.
        val direction: Int = if (directionIndex == 1) {
            0
        } else if (directionIndex == 2) {
            1
        } else {
            -1
        }

        if (direction >= 0)
            map["direct"] = direction

        // A null or empty symbol leaves the key out.
        val symbol: String? = filterParams!!["filterSymbol"] as String?
        if (!TextUtils.isEmpty(symbol)) {
            map["symbol"] = symbol
        }

        return map
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // init has already registered the view before its first attach, and EventBus throws on a
        // duplicate registration, so the check is needed here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusChangeEvent(event: LoginStatusChangeEvent) {
        // Closing on a login change keeps filterParams unchanged.
        if (filterPop != null)
            filterPop?.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(ParseException::class)
    fun pushStatusInfo(transactionFilterEvent: FilterVisibilityEvent) {
        if (transactionFilterEvent.isShow) {
            val currentSelectedIndex = selectedIndex
            var tempFilterPop = filterPop
            // The popup is created once and then reused. Its result and dismiss listeners hold
            // this view, and the cast relies on setOnDismissListener returning the popup.
            if (filterPop == null) {
                tempFilterPop = FilterHistoryPop(context)
                tempFilterPop.setFilterResultListener(HistoryFilterApplier(this))
                tempFilterPop = tempFilterPop.setOnDismissListener(HistoryFilterDismissListener(this)) as FilterHistoryPop
            }

            // When the popup is already showing, only the mode and panel change, and the filter
            // state is not loaded again.
            if (tempFilterPop!!.isShowing) {
                tempFilterPop.mode = currentSelectedIndex
                tempFilterPop.switchPanel(currentSelectedIndex)
            } else {
                val tempMap = filterParams

                tempFilterPop.mode = currentSelectedIndex
                tempFilterPop.filterParams = tempMap
                tempFilterPop.switchPanel(currentSelectedIndex)

                val divBind = tempFilterPop.binding
                val format = tempFilterPop!!.dateFormat
                val index: Int = tempFilterPop!!.filterParams!!["timeType"] as Int

                // A timeType of 0 or more highlights that preset and computes its range, and the
                // second argument is false only for preset 0. A negative value means a custom
                // range: the stored start and end strings must exist, and format.parse may throw
                // the declared ParseException.
                if (index >= 0) {
                    tempFilterPop.highlightTimeOption(index, true)
                    tempFilterPop.setDateRange(index, index != 0)
                } else {// 自定义时间
                    val startCalendar = Calendar.getInstance(Locale.US)
                    startCalendar.time = format.parse(tempFilterPop!!.filterParams!!["startDatetime"] as String)
                    val endCalendar = Calendar.getInstance(Locale.US)
                    endCalendar.time = format.parse(tempFilterPop!!.filterParams!!["endDatetime"] as String)
                    divBind.tvStartTime.text = tempFilterPop!!.filterParams!!["startDatetime"] as String
                    divBind.tvEndTime.text = tempFilterPop!!.filterParams!!["endDatetime"] as String
                    tempFilterPop.startCalendar = startCalendar
                    tempFilterPop.endCalendar = endCalendar
                }

                tempFilterPop.timeType = index
                val statusIndex: Int = tempFilterPop.filterParams!!["statusIndex"] as Int
                // The same call highlights status when the third argument is true and direction
                // when it is false.
                tempFilterPop.highlightOption(statusIndex, true, true)
                val directionIndex: Int = tempFilterPop.filterParams!!["directionIndex"] as Int
                tempFilterPop.highlightOption(directionIndex, true, false)

                tempFilterPop!!.showPopupWindow(this)
                // The tutorial flag is set each time the popup opens from a closed state.
                AppState.isTutorialShown = true
            }

            // The popup is stored here so that the first one created is kept for later events.
            filterPop = tempFilterPop
        } else {
            if (filterPop != null) {
                filterPop?.dismiss()
            }
        }
    }

    interface FilterResultListener {
        fun onFilterResult(map: LinkedHashMap<String, Any?>?)
    }

    fun setFilterResultListener(resultListener: FilterResultListener) {
        this.resultListener = resultListener
    }

}
