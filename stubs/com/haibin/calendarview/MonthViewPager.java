// Stand-in for CalendarView (com.haibin.calendarview): pages through the months, one MonthView a page.
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class MonthViewPager extends ViewPager {
    private final CalendarView mCalendarView;

    MonthViewPager(Context context, CalendarView calendarView) {
        super(context);
        mCalendarView = calendarView;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mCalendarView.monthCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // This stub always builds a DefaultMonthView, whereas CalendarView instantiates
                // the month view class set in its attributes by reflection; here months counts
                // from year 0, so 25 gives year 2, month 2.
                MonthView view = new DefaultMonthView(getContext());
                int months = mCalendarView.monthOffset() + position;
                view.setup(mCalendarView, months / 12, months % 12 + 1);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        if (height == 0) {
            height = (int) (48 * 6 * getResources().getDisplayMetrics().density);
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    void refreshViews() {
        for (int i = 0; i < getChildCount(); i++) {
            MonthView view = (MonthView) getChildAt(i);
            view.setup(mCalendarView, view.getYear(), view.getMonth());
        }
    }
}
