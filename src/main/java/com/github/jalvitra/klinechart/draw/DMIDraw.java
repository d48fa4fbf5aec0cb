/*
 * Draws the DMI child indicator: four line series (PDI, MDI, ADX and ADXR) and a legend row with
 * their values at a position. Unlike the other indicator drawers here, it has no title paint and
 * no factory lookup, and it formats legend values through view.formatValue. Each series has its
 * own paint, coloured from resources and adjustable through a setter.
 */
package com.github.jalvitra.klinechart.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.R;
import com.github.jalvitra.klinechart.base.IChartDraw;
import com.github.jalvitra.klinechart.base.IValueFormatter;
import com.github.jalvitra.klinechart.entity.IDMI;
import com.github.jalvitra.klinechart.formatter.ValueFormatter;
import com.github.jalvitra.klinechart.utils.MathUtils;

/**
 * DMI实现
 */
public class DMIDraw implements IChartDraw<IDMI> {

    private Paint mMDIPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mPDIPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mADXPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mADXRPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BaseKLineChartView view;

    public DMIDraw(BaseKLineChartView view) {
        this.view = view;
        Context context = view.getContext();
        mMDIPaint.setColor(ContextCompat.getColor(context, R.color.chart_ma5));
        mPDIPaint.setColor(ContextCompat.getColor(context, R.color.chart_green));
        mADXPaint.setColor(ContextCompat.getColor(context, R.color.chart_ma30));
        mADXRPaint.setColor(ContextCompat.getColor(context, R.color.chart_blue));
    }

    @Override
    public void drawText(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        IDMI point = (IDMI) view.getItem(position);
        // Each segment ends in one space, and the next one starts after the sum of the measured
        // widths; for example, 70px for PDI and 72px for MDI put ADX at x + 142.
        String text = "PDI:" + view.formatValue(point.getPDI()) + " ";
        canvas.drawText(text, x, y, mPDIPaint);

        float textWidth = mPDIPaint.measureText(text);
        text = "MDI:" + view.formatValue(point.getMDI()) + " ";
        canvas.drawText(text, x + textWidth, y, mMDIPaint);

        textWidth += mMDIPaint.measureText(text);
        text = "ADX:" + view.formatValue(point.getADX()) + " ";
        canvas.drawText(text, x + textWidth, y, mADXPaint);

        textWidth += mADXPaint.measureText(text);
        text = "ADXR:" + view.formatValue(point.getADXR()) + " ";
        canvas.drawText(text, x + textWidth, y, mADXRPaint);
    }

    @Override
    public IValueFormatter getValueFormatter() {
        // With no view, a new default formatter is used; otherwise the view's formatter is
        // returned.
        if (view == null) {
            return new ValueFormatter();
        } else {
           return view.getValueFormatter();
        }
    }

    public void setADXColor(int color) {
        mADXPaint.setColor(color);
    }

    public void setADXRColor(int color) {
        mADXRPaint.setColor(color);
    }

    /**
     * All four series paints get one shared stroke width.
     */
    public void setLineWidth(float width) {
        mPDIPaint.setStrokeWidth(width);
        mMDIPaint.setStrokeWidth(width);
        mADXPaint.setStrokeWidth(width);
        mADXRPaint.setStrokeWidth(width);
    }

    public void setMDIColor(int color) {
        mMDIPaint.setColor(color);
    }

    public void setPDIColor(int color) {
        mPDIPaint.setColor(color);
    }

    /**
     * All four paints get one text size, and each draws its own legend segment.
     */
    public void setTextSize(float textSize) {
        mPDIPaint.setTextSize(textSize);
        mMDIPaint.setTextSize(textSize);
        mADXPaint.setTextSize(textSize);
        mADXRPaint.setTextSize(textSize);
    }

    @Override
    public void drawTranslated(@Nullable IDMI lastPoint, @NonNull IDMI curPoint, float lastX,
                               float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // Each series is joined only when the previous point's value is not NaN, so each of the
        // four lines can start at a different point.
        if (!Float.isNaN(lastPoint.getPDI())) {
            view.drawChildLine(canvas, mPDIPaint, lastX, lastPoint.getPDI(), curX, curPoint.getPDI());
        }

        if (!Float.isNaN(lastPoint.getMDI())) {
            view.drawChildLine(canvas, mMDIPaint, lastX, lastPoint.getMDI(), curX, curPoint.getMDI());
        }

        if (!Float.isNaN(lastPoint.getADX())) {
            view.drawChildLine(canvas, mADXPaint, lastX, lastPoint.getADX(), curX, curPoint.getADX());
        }

        if (!Float.isNaN(lastPoint.getADXR())) {
            view.drawChildLine(canvas, mADXRPaint, lastX, lastPoint.getADXR(), curX, curPoint.getADXR());
        }
    }

    @Override
    public float getMaxValue(IDMI point) {
        // Takes the bound over all four series at once through MathUtils.max; getMinValue does the
        // same with MathUtils.min.
        return MathUtils.max(point.getADX(), point.getADXR(), point.getMDI(), point.getPDI());
    }

    @Override
    public float getMinValue(IDMI point) {
        return MathUtils.min(point.getADX(), point.getADXR(), point.getMDI(), point.getPDI());
    }
}
