/*
 * Turns a day picked in the calendar view into a java.util.Calendar and stores it and its year on
 * the dialog. When the user clicked, it also passes that date to the dialog's listener and closes
 * the dialog; any parse or cast failure is silently ignored.
 */
package com.zalnotix.module.base.ui.dialog

import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.Calendar as CalendarDate
import com.zalnotix.module.information.economics.view.EconomicsFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Objects

class CalendarSelectHandler(private val dialog: CalendarDialog) : CalendarView.OnCalendarSelectListener {

    override fun onCalendarOutOfRange(calendar: CalendarDate) = Unit

    override fun onCalendarSelect(calendar: CalendarDate, isClick: Boolean) {
        Objects.toString(calendar)
        try {
            // The year is set before parsing, so it still updates if parsing later fails.
            dialog.selectedYear = calendar.year
            val dateStr = calendar.toString()
            val sdf = SimpleDateFormat("yyyyMMdd")
            val date = sdf.parse(dateStr)
            if(date == null) return
            val calendarDate = Calendar.getInstance()
            calendarDate.setTime(date)
            dialog.selectedCalendar = calendarDate

            // Programmatic selections only update the dialog's state; they neither notify nor
            // dismiss.
            if(isClick) {
                (dialog.listener as EconomicsFragment.CalendarDateListener?)?.onWeekDateSelected(calendarDate)
                dialog.dismiss()
            }
        } catch(e: Exception) {
            // Reached when the text doesn't parse as yyyyMMdd or the listener isn't a
            // CalendarDateListener.
            return
        }
    }
}
