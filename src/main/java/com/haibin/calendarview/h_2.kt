/*
 * Keeps the month pager's height and selection in step with paging. onPageScrolled blends the
 * layout height between neighbouring pages during a drag. onPageSelected turns the new position
 * into a year and month and picks a day. It pulls that date into range, stores it in c.u0 and
 * c.t0, and updates any open CalendarDialog. It then refreshes the page view, h and the pager. The
 * pager's j field is set back to false at the end of each selection.
 */
package com.haibin.calendarview

import android.view.View
import androidx.camera.core.impl.q_2
import androidx.viewpager.widget.ViewPager
import calendarcore.CalendarCache
import calendarcore.CalendarDate
import calendarcore.CalendarUtil
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.ui.dialog.CalendarDialog
import app.util.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 月份ViewPager页面变化监听器
 * 处理月份滑动时的日期选择逻辑
 */
class h_2(
    @JvmField val a: MonthViewPager
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        val monthViewPager = a
        // When c.c is 0 no resizing happens and the height stays as it is.
        if (monthViewPager.c.c == 0) return

        // 按滑动进度在相邻两页的高度之间过渡
        val isSwitchToPre = position < monthViewPager.currentItem
        val target = if (isSwitchToPre) monthViewPager.f else monthViewPager.d
        val other = if (isSwitchToPre) monthViewPager.e else monthViewPager.f
        val height = (positionOffset * target + (1 - positionOffset) * other).toInt()

        val layoutParams = monthViewPager.layoutParams
        layoutParams.height = height
        monthViewPager.layoutParams = layoutParams
    }

    override fun onPageSelected(position: Int) {
        FTAutoTrack.trackViewPagerChange(this.javaClass, position)
        val monthViewPager = a
        var calendar = CalendarDate().apply {
            // Worked case: with c.Z 2020, c.b0 3 and position 10, (3 + 10 - 1) is 12, giving year
            // 2021 and month 12 % 12 + 1 = 1.
            year = monthViewPager.c.Z + (monthViewPager.c.b0 + position - 1) / 12
            month = (monthViewPager.c.b0 + position - 1) % 12 + 1

            if (monthViewPager.c.a != 0) {
                // Starts at the month length, so a selected day 31 becomes 30 in a 30-day month,
                // while a day 15 is kept as is.
                var minMonthDay = CalendarUtil.getMonthDaysCount(year, month)

                // 沿用已选日期的天数，但不超过当月天数；没有已选日期时取1号
                val selectedCalendar = monthViewPager.c.u0
                if (selectedCalendar != null && selectedCalendar.day != 0) {
                    if (minMonthDay >= selectedCalendar.day) {
                        minMonthDay = selectedCalendar.day
                    }
                } else {
                    minMonthDay = 1
                }

                day = minMonthDay
            } else {
                day = 1
            }
        }

        if (!CalendarUtil.isCalendarInRange(calendar, monthViewPager.c)) {
            // Both dates are set at noon, so the hour plays no part and only the day decides. A
            // date before the c.Z, c.b0, c.d0 bound is replaced by c.d(), and any other
            // out-of-range date by c.c().
            val cal = Calendar.getInstance().apply {
                set(monthViewPager.c.Z, monthViewPager.c.b0 - 1, monthViewPager.c.d0, 12, 0)
            }
            val minTime = cal.timeInMillis
            cal.set(calendar.year, calendar.month - 1, calendar.day, 12, 0)

            calendar = if (cal.timeInMillis < minTime) {
                monthViewPager.c.d()
            } else {
                monthViewPager.c.c()
            }
        }

        // k0 must be non-null here, or the !! throws.
        calendar.isCurrentMonth =
            calendar.year == monthViewPager.c.k0!!.year && calendar.month == monthViewPager.c.k0!!.month
        calendar.setCurrentDay(calendar == monthViewPager.c.k0)
        CalendarCache.setup(calendar)

        // The selection moves to the paged date only while the pager is visible.
        if (monthViewPager.visibility == View.VISIBLE) {
            monthViewPager.c.u0 = calendar
        }

        val s0 = monthViewPager.c.s0
        if (s0 != null) {
            val year = calendar.year
            val month = calendar.month
            val calendarDialog = (s0 as q_2).b_4 as CalendarDialog
            calendarDialog.currentYear = year
            // Only a dialog that already has a selected date is updated, and its text and listener
            // get the new date only if the built string parses; e.g. day 31 paged into February
            // 2021 becomes 28.
            val selectedCalendar = calendarDialog.selectedCalendar
            if (selectedCalendar != null) {
                try {
                    val day = minOf(
                        selectedCalendar.get(Calendar.DAY_OF_MONTH),
                        CalendarUtil.getMonthDaysCount(year, month)
                    )
                    // Zero-pads to yyyyMMdd, e.g. 2021, 3, 7 gives "20210307"; the day comes from
                    // the dialog's selection, clamped to the length of the month.
                    val monthText: Any = if (month < 10) "0$month" else month
                    val dayText: Any = if (day < 10) "0$day" else day
                    val text = "$year$monthText$dayText"
                    val date: Date? = SimpleDateFormat("yyyyMMdd").parse(text)
                    if (date != null) {
                        val instance = Calendar.getInstance()
                        instance.time = date
                        calendarDialog.dateTextView?.text =
                            DateUtils.formatDate(calendarDialog.context, instance)
                        calendarDialog.onDateSelectedListener?.onDateSelected(instance)
                    }
                } catch (e: Exception) {
                    // 日期解析失败时忽略
                }
            }
        }

        // While h is visible, only the pager's b(year, month) runs, and all of the selection logic
        // below is skipped.
        if (monthViewPager.h.getVisibility() == View.VISIBLE) {
            monthViewPager.b(calendar.year, calendar.month)
            return
        }

        // With c.d at 0, t0 becomes the paged date outside the current month. In the current month
        // it becomes c.b() when k0 is in range and c.a is not 2. Otherwise it is the paged date if
        // in range, then c.d() if in the same month, else c.c(). u0 then follows t0.
        if (monthViewPager.c.d == 0) {
            if (!calendar.isCurrentMonth) {
                monthViewPager.c.t0 = calendar
            } else {
                monthViewPager.c.t0 =
                    if (CalendarUtil.isCalendarInRange(monthViewPager.c.k0!!, monthViewPager.c) && monthViewPager.c.a != 2) {
                        monthViewPager.c.b()
                    } else {
                        when {
                            CalendarUtil.isCalendarInRange(calendar, monthViewPager.c) -> calendar
                            monthViewPager.c.d().isSameMonth(calendar) -> monthViewPager.c.d()
                            else -> monthViewPager.c.c()
                        }
                    }
            }
            monthViewPager.c.u0 = monthViewPager.c.t0
        } else {
            // Otherwise u0 takes x0 when x0 is in u0's month, or takes t0 when t0 lies in the
            // paged month, and in any other case u0 is left unchanged.
            if (monthViewPager.c.x0?.isSameMonth(monthViewPager.c.u0) == true) {
                monthViewPager.c.u0 = monthViewPager.c.x0
            } else {
                if (calendar.isSameMonth(monthViewPager.c.t0)) {
                    monthViewPager.c.u0 = monthViewPager.c.t0
                }
            }
        }

        monthViewPager.c.f()

        if (!monthViewPager.j && monthViewPager.c.d == 0) {
            monthViewPager.i.a(monthViewPager.c.t0, monthViewPager.c.b)
            monthViewPager.c.q0?.b(monthViewPager.c.t0, false)
        }

        // Page views are looked up by a tag equal to their position, and a view that is not found
        // skips this step.
        val baseMonthView = monthViewPager.findViewWithTag<BaseMonthView>(position)
        baseMonthView?.let { view ->
            val index = view.o.indexOf(monthViewPager.c.u0)
            if (monthViewPager.c.d == 0) {
                view.v = index
            }
            if (index >= 0) {
                monthViewPager.g?.g(index)
            }
            view.invalidate()
        }

        monthViewPager.h.b(monthViewPager.c.u0)
        monthViewPager.b(calendar.year, calendar.month)
        monthViewPager.j = false
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
