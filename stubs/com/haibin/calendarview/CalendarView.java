// Stand-in for CalendarView (com.haibin.calendarview): a weekday bar over a pager of months; tapping a day selects it.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the date range, the selected day and the scheme map, and pages months by an index counted
 * from the range's first month. Taps from month views pass through a range check and selection to
 * the listeners. Unlike the library, it has no week view, collapsing, or multi or range selection,
 * and the week pager stays hidden and empty.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private Calendar mMin = date(1971, 1, 1);
    private Calendar mMax = date(2055, 12, 31);

    private final WeekBar mWeekBar;
    private final MonthViewPager mMonthPager;
    private final ViewPager mWeekPager;
    private final YearViewPager mYearPager;
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private Calendar mSelected;
    private OnCalendarSelectListener mListener;
    private OnMonthChangeListener mMonthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSelected = today();
        mWeekBar = new WeekBar(context);
        mWeekBar.ensureDays();
        addView(mWeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMonthPager = new MonthViewPager(context, this);
        addView(mMonthPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mWeekPager = new ViewPager(context);
        mWeekPager.setVisibility(GONE);
        addView(mWeekPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mYearPager = new YearViewPager(context);
        addView(mYearPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMonthPager.setCurrentItem(monthIndex(mSelected.getYear(), mSelected.getMonth()), false);
        mMonthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mMonthChangeListener != null) {
                    int months = monthOffset() + position;
                    mMonthChangeListener.onMonthChange(months / 12, months % 12 + 1);
                }
            }
        });
        mWeekBar.onDateSelected(mSelected, 1);
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return date(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static Calendar date(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        calendar.setCurrentMonth(true);
        return calendar;
    }

    /** Months since year 0 of the first month shown. */
    int monthOffset() {
        return mMin.getYear() * 12 + mMin.getMonth() - 1;
    }

    int monthCount() {
        return mMax.getYear() * 12 + mMax.getMonth() - monthOffset();
    }

    private int monthIndex(int year, int month) {
        return year * 12 + month - 1 - monthOffset();
    }

    private boolean inRange(Calendar calendar) {
        return calendar.compareTo(mMin) >= 0 && calendar.compareTo(mMax) <= 0;
    }

    /** Limits the calendar to these dates (months 1-12). */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        mMin = date(minYear, minYearMonth, minYearDay);
        mMax = date(maxYear, maxYearMonth, maxYearDay);
        if (!inRange(mSelected)) {
            mSelected = (Calendar) (mSelected.compareTo(mMin) < 0 ? mMin : mMax);
        }
        mMonthPager.getAdapter().notifyDataSetChanged();
        mMonthPager.setCurrentItem(monthIndex(mSelected.getYear(), mSelected.getMonth()), false);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    Calendar schemeFor(Calendar calendar) {
        return mSchemes.get(calendar.toString());
    }

    void onDayClicked(Calendar calendar) {
        if (!inRange(calendar)) {
            if (mListener != null) {
                mListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        select(calendar, true);
        if (!calendar.isCurrentMonth()) {
            mMonthPager.setCurrentItem(monthIndex(calendar.getYear(), calendar.getMonth()), true);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        mSelected = date(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        Calendar scheme = schemeFor(mSelected);
        if (scheme != null) {
            mSelected.setScheme(scheme.getScheme());
            mSelected.setSchemeColor(scheme.getSchemeColor());
        }
        mMonthPager.refreshViews();
        mWeekBar.onDateSelected(mSelected, 1);
        if (mListener != null) {
            mListener.onCalendarSelect(mSelected, isClick);
        }
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public int getCurYear() {
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    public int getCurDay() {
        return today().getDay();
    }

    public MonthViewPager getMonthViewPager() {
        return mMonthPager;
    }

    public ViewPager getWeekViewPager() {
        return mWeekPager;
    }

    public YearViewPager getYearViewPager() {
        return mYearPager;
    }

    public WeekBar getWeekBar() {
        return mWeekBar;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
    }

    /** Marks these days; keys are yyyyMMdd as Calendar.toString() gives. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        if (schemes != null) {
            mSchemes.putAll(schemes);
        }
        mMonthPager.refreshViews();
    }

    public void scrollToCalendar(int year, int month, int day) {
        if (!inRange(date(year, month, day))) {
            return;
        }
        mMonthPager.setCurrentItem(monthIndex(year, month), false);
        select(date(year, month, day), false);
    }

    public void scrollToCurrent() {
        Calendar today = today();
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay());
    }

    public void scrollToPre() {
        scrollToPre(false);
    }

    /**
     * Always pages the month pager; the library pages the year or week pager instead when one of
     * those is showing.
     */
    public void scrollToPre(boolean smoothScroll) {
        mMonthPager.setCurrentItem(mMonthPager.getCurrentItem() - 1, smoothScroll);
    }

    public void scrollToNext() {
        scrollToNext(false);
    }

    public void scrollToNext(boolean smoothScroll) {
        mMonthPager.setCurrentItem(mMonthPager.getCurrentItem() + 1, smoothScroll);
    }
}
