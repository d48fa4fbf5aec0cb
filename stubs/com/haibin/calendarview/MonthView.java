// Stand-in for CalendarView (com.haibin.calendarview): one month as a 6 x 7 grid; subclasses draw the days.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds six weeks of days, starting from the Sunday on or before the 1st. It flags the shown
 * month's days and today, and copies scheme text and colour from the CalendarView's map. Each cell
 * is drawn through three hooks: selection, then scheme, then text. A tap's cell index goes back to
 * CalendarView.onDayClicked. The library varies the row count by month mode, and its
 * onDrawSelected takes the day and a scheme flag and returns a boolean.
 */
public abstract class MonthView extends View {
    protected final Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCurMonthLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mOtherMonthLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemeLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    protected List<Calendar> mItems = new ArrayList<>();
    protected int mCurrentItem = -1;

    CalendarView mCalendarView;
    private int mYear;
    private int mMonth;

    public MonthView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurMonthLunarTextPaint,
                mOtherMonthLunarTextPaint, mSchemeLunarTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(14 * density);
        }
        mCurMonthTextPaint.setColor(0xFF111111);
        mOtherMonthTextPaint.setColor(0xFFE1E1E1);
        mCurMonthLunarTextPaint.setColor(0xFFE1E1E1);
        mOtherMonthLunarTextPaint.setColor(0xFFE1E1E1);
        mSchemeLunarTextPaint.setColor(0xFFE1E1E1);
        mSchemeTextPaint.setColor(0xFF111111);
        mSelectTextPaint.setColor(0xFFFFFFFF);
        mCurDayTextPaint.setColor(0xFFFF0000);
        mSchemePaint.setColor(0xFFEFEFEF);
        mSelectedPaint.setColor(0xFF489DFF);
        mItemHeight = (int) (48 * density);
    }

    /** Shows the month (1-12) of this year, with the days of the neighbouring months that fill its weeks. */
    final void setup(CalendarView calendarView, int year, int month) {
        mCalendarView = calendarView;
        mYear = year;
        mMonth = month;
        mItems = new ArrayList<>();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        first.add(java.util.Calendar.DAY_OF_MONTH, -(first.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        java.util.Calendar today = java.util.Calendar.getInstance();
        for (int i = 0; i < 42; i++) {
            Calendar c = new Calendar();
            c.setYear(first.get(java.util.Calendar.YEAR));
            c.setMonth(first.get(java.util.Calendar.MONTH) + 1);
            c.setDay(first.get(java.util.Calendar.DAY_OF_MONTH));
            c.setWeek(first.get(java.util.Calendar.DAY_OF_WEEK) - 1);
            c.setCurrentMonth(c.getMonth() == month);
            c.setCurrentDay(c.getYear() == today.get(java.util.Calendar.YEAR)
                    && c.getMonth() == today.get(java.util.Calendar.MONTH) + 1
                    && c.getDay() == today.get(java.util.Calendar.DAY_OF_MONTH));
            Calendar scheme = calendarView.schemeFor(c);
            if (scheme != null) {
                c.setScheme(scheme.getScheme() == null ? "" : scheme.getScheme());
                c.setSchemeColor(scheme.getSchemeColor());
            }
            mItems.add(c);
            first.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mCurrentItem = mItems.indexOf(calendarView.getSelectedCalendar());
        // Runs before any onDraw has set mItemWidth, so on the first setup the hook sees a width
        // of 0; the library calls this hook during drawing, after the sizes are set.
        onPreviewHook();
        invalidate();
    }

    int getYear() {
        return mYear;
    }

    int getMonth() {
        return mMonth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), mItemHeight * 6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean isSelected = i == mCurrentItem;
            boolean hasScheme = calendar.getScheme() != null;
            if (isSelected) {
                onDrawSelected(canvas, x, y);
            }
            if (hasScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int index = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
            if (index >= 0 && index < mItems.size() && mCalendarView != null) {
                mCalendarView.onDayClicked(mItems.get(index));
            }
        }
        return true;
    }

    /** Called after the days are set up, before drawing; sizes are known. */
    protected void onPreviewHook() {
    }

    protected abstract void onDrawSelected(Canvas canvas, int x, int y);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
