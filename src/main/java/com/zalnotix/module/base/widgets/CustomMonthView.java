package com.zalnotix.module.base.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.MonthView;
import com.zalnotix.module.base.R;

import calendar.CalendarDate;

/**
 * Draws each day cell: a dot from i(), a filled circle behind the selected day, and the day number
 * coloured by weekend and month.
 */
public class CustomMonthView extends MonthView {

    public final Paint headerPaint;
    public final Paint dotPaint;

    public final float dotRadius;
    public final int dotOffset;

    public int circleRadius;

    public CustomMonthView(Context context) {
        super(context);

        Paint mTextPaint = new Paint();
        headerPaint = new Paint();
        dotPaint = new Paint();
        Paint mPointPaint = new Paint();
        Paint mBgPaint = new Paint();

        mTextPaint.setTextSize(dpToPx(8, context));
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        headerPaint.setColor(0xFF489DFF);
        headerPaint.setAntiAlias(true);
        headerPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setFakeBoldText(true);
        mPointPaint.setColor(0xFFFFFFFF);

        mBgPaint.setAntiAlias(true);
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setColor(0xFFEAEAEA);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(0xFFFF0000);

        dpToPx(7, getContext());
        dotOffset = dpToPx(3, getContext());
        dotRadius = dpToPx(2, context);

        float mPaddingX = dpToPx(1, getContext());
        mPaddingX += mPointPaint.getFontMetrics().descent;
    }

    @Override
    public final void h() {
        this.headerPaint.setTextSize(this.d.getTextSize());
        // Divides before multiplying, so the radius drops to a multiple of 5: a minimum of 120
        // gives 120 / 11 = 10, then 50 rather than 54.
        this.circleRadius = Math.min(this.p, this.q) / 11 * 5;
    }

    @Override
    public final void i(Canvas canvas, CalendarDate calendar, int x, int y) {
        // When o is null the day is treated as unselected.
        boolean isSelected = this.o != null && this.o.indexOf(calendar) == this.v;
        dotPaint.setColor(ContextCompat.getColor(getContext(), isSelected ? R.color.color_B1 : R.color.color_T3));
        // The dot sits four dotOffsets above the cell bottom; at density 3, dotOffset is 9px, so
        // the dot is 36px up.
        canvas.drawCircle(x + this.q / 2f, y + this.p - dotOffset * 4, dotRadius, dotPaint);
    }

    @Override
    public final void j(Canvas canvas, int x, int y) {
        // background circle of the selected day
        canvas.drawCircle(x + this.q / 2, y + this.p / 2, this.circleRadius, this.i);
    }

    @Override
    public final void k(Canvas canvas, CalendarDate calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + this.q / 2;
        // The baseline is raised by a sixth of p; with p = 120 the text sits 20px above r + y.
        int top = y - this.p / 6;
        int halfHeight = this.p / 2;
        // weekend days of the current month use the accent colour
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            this.b.setColor(0xFF489DFF);
            this.d.setColor(0xFF489DFF);
            this.j.setColor(0xFF489DFF);
            this.g.setColor(0xFF489DFF);
            this.f.setColor(0xFF489DFF);
            this.c.setColor(0xFF489DFF);
        } else {
            this.b.setColor(0xFF333333);
            this.d.setColor(0xFFCFCFCF);
            this.j.setColor(0xFF333333);
            this.g.setColor(0xFFCFCFCF);
            this.f.setColor(0xFFE1E1E1);
            this.c.setColor(0xFFE1E1E1);
        }

        // Runs after the branch above, so b always ends up in color_T1 whatever the day.
        this.b.setColor(ContextCompat.getColor(getContext(), R.color.color_T1));
        // Selected wins over scheme; a schemed day outside the current month is drawn with c.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, r + top, this.k);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, r + top,
                    calendar.isCurrentMonth() ? this.j : this.c);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, r + top,
                    this.b);
        }
    }

    /**
     * Rounds to the nearest pixel: 2dp at density 2.75 is 5.5, plus 0.5 gives 6.
     */
    public static int dpToPx(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
