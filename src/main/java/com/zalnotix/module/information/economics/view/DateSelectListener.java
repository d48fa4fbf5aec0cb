/*
 * Routes calendar callbacks from the month dialog and the week strip into EconomicsFragment. A
 * month change asks the presenter for that month's holidays unless the fragment already records
 * it, and a date selection clears the list, rebuilds the week strip around the date and reloads
 * the day's entries.
 */
package com.zalnotix.module.information.economics.view;

import androidx.annotation.NonNull;

import com.zalnotix.module.base.ui.dialog.CalendarDialog;
import com.zalnotix.module.information.economics.model.EconomicsDateInfo;
import com.zalnotix.module.information.economics.widget.WeekCalendarView;

import java.util.ArrayList;
import java.util.Calendar;

import app.dispatch.SdkInitTask;

public final class DateSelectListener implements CalendarDialog.CalendarListener, WeekCalendarView.OnCalendarSelectListener {

    public final EconomicsFragment fragment;

    public DateSelectListener(EconomicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMonthChanged(@NonNull Calendar month) {
        int year = month.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March gives monthNumber = 3 and a key ending in "03".
        int monthNumber = month.get(Calendar.MONTH) + 1;
        // key in "yyyyMM" form, month padded with a leading zero
        String yearMonth = year + "" + (monthNumber < 10 ? SdkInitTask.appendInt(monthNumber, "0") : monthNumber);
        // The fragment adds a month to loadedMonths in showFeatureList, so a month already
        // recorded there sends no new request.
        if(fragment.loadedMonths.contains(yearMonth)) return;
        fragment.mvpDelegate.getPresenter().loadMonthHolidayInfo(month);
    }

    @Override
    public final void onDateSelected(@NonNull Calendar date) {
        // Old rows are removed at once, so the previous day's items are not shown while the new
        // request runs.
        fragment.featureAdapter.getData().clear();
        fragment.featureAdapter.notifyDataSetChanged();
        fragment.selectedCalendar = date;
        WeekCalendarView calendarView = fragment.binding.calendarView;
        // A clone is passed so the week builder never works on the same object that is stored in
        // selectedCalendar and given to loadDateRange.
        ArrayList<EconomicsDateInfo> dates = calendarView.buildWeekDates(
                (Calendar) date.clone());
        // The view's and the adapter's selectedPosition are both set to 2 so they
        // highlight the same slot.
        calendarView.selectedPosition = 2;
        EconomicsDateAdapter adapter = calendarView.dateAdapter;
        // The strip's adapter may not exist yet, and then only the view's own selectedPosition is
        // updated.
        if (adapter != null) {
            adapter.getData().clear();
            adapter.selectedPosition = 2;
            adapter.setNewData(dates);
        }
        // Sets the day's start and end strings, resets paging to page 1 and requests the list for
        // the current tab.
        fragment.loadDateRange(date);
    }
}
