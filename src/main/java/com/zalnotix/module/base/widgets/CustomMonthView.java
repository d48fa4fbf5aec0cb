/*
 * Draws each day cell of a haibin calendar month grid: a filled circle behind the selected day,
 * the day number coloured by weekend, month and selection state, and a dot under days that have a
 * scheme. onPreviewHook sizes the header text and the selection circle from the base view's cell
 * size, and the drawing callbacks then use those values.
 */
package com.zalnotix.module.base.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.MonthView;
import com.zalnotix.module.base.R;

import com.haibin.calendarview.Calendar;

public class CustomMonthView extends MonthView {

    public final Paint headerPaint;
    /**
     * Its colour is reset on every onDrawScheme call.
     */
    public final Paint dotPaint;

    /**
     * Dot size and spacing are fixed in pixels from the density at construction; at density 2,
     * dotRadius is 4 and dotOffset is 6.
     */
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
    public final void onPreviewHook() {
        this.headerPaint.setTextSize(this.mCurMonthLunarTextPaint.getTextSize());
        // Integer division truncates before the multiply, giving about five elevenths of the
        // smaller cell side: a minimum of 110 gives 10 * 5 = 50, and a minimum of 100 gives 9 * 5
        // = 45.
        this.circleRadius = Math.min(this.mItemHeight, this.mItemWidth) / 11 * 5;
    }

    @Override
    public final void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // A day counts as selected when its index in mItems equals mCurrentItem; a null mItems
        // means not selected.
        boolean isSelected = this.mItems != null && this.mItems.indexOf(calendar) == this.mCurrentItem;
        dotPaint.setColor(ContextCompat.getColor(getContext(), isSelected ? R.color.color_B1 : R.color.color_T3));
        // The dot is centred horizontally and sits dotOffset * 4 above the cell bottom, which is
        // 24 px at density 2.
        canvas.drawCircle(x + this.mItemWidth / 2f, y + this.mItemHeight - dotOffset * 4, dotRadius, dotPaint);
    }

    @Override
    public final void onDrawSelected(Canvas canvas, int x, int y) {
        // background circle of the selected day
        canvas.drawCircle(x + this.mItemWidth / 2, y + this.mItemHeight / 2, this.circleRadius, this.mSelectedPaint);
    }

    @Override
    public final void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + this.mItemWidth / 2;
        // The day number's baseline is raised from the library's mTextBaseLine by a sixth of the
        // cell height, so 10 px for a 60 px cell.
        int top = y - this.mItemHeight / 6;
        int halfHeight = this.mItemHeight / 2;
        // weekend days of the current month use the accent colour
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            this.mCurMonthTextPaint.setColor(0xFF489DFF);
            this.mCurMonthLunarTextPaint.setColor(0xFF489DFF);
            this.mSchemeTextPaint.setColor(0xFF489DFF);
            this.mSchemeLunarTextPaint.setColor(0xFF489DFF);
            this.mOtherMonthLunarTextPaint.setColor(0xFF489DFF);
            this.mOtherMonthTextPaint.setColor(0xFF489DFF);
        } else {
            this.mCurMonthTextPaint.setColor(0xFF333333);
            this.mCurMonthLunarTextPaint.setColor(0xFFCFCFCF);
            this.mSchemeTextPaint.setColor(0xFF333333);
            this.mSchemeLunarTextPaint.setColor(0xFFCFCFCF);
            this.mOtherMonthLunarTextPaint.setColor(0xFFE1E1E1);
            this.mOtherMonthTextPaint.setColor(0xFFE1E1E1);
        }

        this.mCurMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_T1));
        // Selection takes precedence over a scheme, and scheme days outside the current month use
        // the other-month paint.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, this.mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentMonth() ? this.mSchemeTextPaint : this.mOtherMonthTextPaint);
        } else {
            // Plain days use the current-month paint, whose colour was just set from color_T1
            // whatever the weekend branch chose.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    this.mCurMonthTextPaint);
        }
    }

    public static int dpToPx(float dp, Context context) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
