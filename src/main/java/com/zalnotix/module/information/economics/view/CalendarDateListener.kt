/*
 * Bridges the calendar dialog back to the fragment: it asks the presenter for a month's holidays
 * only when that month's key is missing from the fragment's loadedMonths, and when a week date is
 * picked it clears the list, redraws the week strip around that date in mode 2 and reloads the
 * one-day range for it.
 */
package com.zalnotix.module.information.economics.view

import com.zalnotix.module.base.ui.dialog.CalendarDialog
import java.util.Calendar

class CalendarDateListener(private val fragment: EconomicsFragment) : CalendarDialog.OnCalendarListener {
    override fun loadMonthHolidayIfNeeded(calendar: Calendar) {
        // The key is year plus a two-digit month; Calendar.MONTH is zero-based, so a month value
        // of 2 gives 2 + 1 = 3, written as "03".
        val monthKey = "${calendar.get(Calendar.YEAR)}${if (calendar.get(Calendar.MONTH) + 1 >= 10) {
            (calendar.get(Calendar.MONTH) + 1)
        } else {
            "0${calendar.get(Calendar.MONTH) + 1}"
        }}"
        if (!fragment.loadedMonths.contains(monthKey)) {
            fragment.mvpDelegate.getPresenter().loadMonthHolidayInfo(calendar)
        }
    }

    override fun onWeekDateSelected(calendar: Calendar) {
        fragment.adapter.data.clear()
        fragment.adapter.notifyDataSetChanged()
        fragment.selectedCalendar = calendar
        // 按选中日期刷新周视图
        val weekCalendarView = fragment.binding.calendarView
        // A clone is passed so nothing getWeekDates does to its argument can move the calendar
        // stored in selectedCalendar.
        val weekDates = weekCalendarView.getWeekDates(calendar.clone() as Calendar)
        weekCalendarView.displayMode = 2
        val dateAdapter = weekCalendarView.dateAdapter
        if (dateAdapter != null) {
            dateAdapter.data.clear()
            dateAdapter.displayMode = 2
            dateAdapter.setNewData(weekDates)
        }
        fragment.loadDateRange(calendar)
    }

}
