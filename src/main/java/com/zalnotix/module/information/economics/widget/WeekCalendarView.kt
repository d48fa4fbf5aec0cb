package com.zalnotix.module.information.economics.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.WeekCalendarItemClickListener
import app.calendar.WeekCalendarTouchListener
import com.zalnotix.module.core.widgets.CenterLayoutManager
import com.zalnotix.module.information.R
import com.zalnotix.module.information.databinding.WidgetWeekCalendarBinding
import com.zalnotix.module.information.economics.model.EconomicsDateInfo
import com.zalnotix.module.information.economics.view.EconomicsDateAdapter
import servicelocator.AppUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The economic calendar's day strip: a horizontal list of days with the selected one in the middle.
 * Taps near either end add days on that side (WeekCalendarItemClickListener); a selected day goes to
 * the OnCalendarSelectListener.
 */
class WeekCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Taps are taken only while canClick and ready are set and no load is running. */
    @JvmField var canClick = true
    @JvmField var ready = false
    @JvmField var loading = false
    @JvmField var selectedPosition = 2
    @JvmField var downX = 0f
    @JvmField var downY = 0f
    @JvmField var layoutManager: CenterLayoutManager? = null
    @JvmField var dateAdapter: EconomicsDateAdapter? = null

    private val binding = WidgetWeekCalendarBinding.inflate(LayoutInflater.from(context), this, true)
    private var selectListener: OnCalendarSelectListener? = null

    init {
        layoutManager = CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rlDateList.layoutManager = layoutManager
        val adapter = EconomicsDateAdapter(R.layout.item_economics_date, buildWeekDates(Calendar.getInstance()))
        adapter.selectedPosition = selectedPosition
        adapter.setOnItemClickListener(WeekCalendarItemClickListener(this, context, binding))
        binding.rlDateList.adapter = adapter
        binding.rlDateList.setOnTouchListener(WeekCalendarTouchListener(this, binding))
        dateAdapter = adapter
        ready = true
    }

    /** Five days fill the strip (the adapter's row width), so the selected one, index 2, sits under the centre mark. */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        AppUtils.counter = w / 5
        post { dateAdapter?.notifyDataSetChanged() }
    }

    /** Five days centred on [center]: two before, the day itself at index 2, two after. */
    fun buildWeekDates(center: Calendar): ArrayList<EconomicsDateInfo> {
        val day = center.clone() as Calendar
        day.add(Calendar.DAY_OF_MONTH, -2)
        val dates = ArrayList<EconomicsDateInfo>()
        repeat(5) {
            dates.add(createItem(context, day))
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        return dates
    }

    /** A new Calendar for the day shown at [position]; callers may change it. */
    fun dateAt(position: Int): Calendar {
        val item = dateAdapter!!.data[position] as EconomicsDateInfo
        val calendar = Calendar.getInstance()
        calendar.time = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(item.getYMD())!!
        return calendar
    }

    /** Highlights the day at [position] and hands it to the select listener. */
    fun selectPosition(position: Int) {
        val adapter = dateAdapter ?: return
        if (position < 0 || position >= adapter.data.size) return
        selectedPosition = position
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        selectListener?.onDateSelected(dateAt(position))
    }

    /** While a day's events load, taps on the strip are ignored. */
    fun setLoadingStatus(isLoading: Boolean) {
        loading = isLoading
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        selectListener = listener
    }

    interface OnCalendarSelectListener {
        fun onDateSelected(date: Calendar)
    }

    interface RefreshListener {
        fun refresh()
    }

    companion object {
        @JvmField
        var lock = 0

        /** The strip's item for [calendar]: short weekday name and "MM-dd", with the year. */
        @JvmStatic
        fun createItem(context: Context, calendar: Calendar): EconomicsDateInfo {
            val locale = context.resources.configuration.locales[0]
            val week = SimpleDateFormat("EEE", locale).format(calendar.time)
            val date = SimpleDateFormat("MM-dd", Locale.US).format(calendar.time)
            return EconomicsDateInfo(week, date, calendar.get(Calendar.YEAR))
        }
    }
}
