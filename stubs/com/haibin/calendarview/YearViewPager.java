// Stand-in for CalendarView (com.haibin.calendarview): the year picker pager; this stand-in keeps it hidden.
package com.haibin.calendarview;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

public class YearViewPager extends ViewPager {
    YearViewPager(Context context) {
        super(context);
        setVisibility(GONE);
    }
}
