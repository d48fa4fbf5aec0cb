/*
 * Draws the CCI child indicator: a legend with a title and the CCI value at a position, and one
 * line joining ICCI points. The title colour comes from the KLineChartManager colour factory. The
 * line, select and text paints start with the same resource colour, and setCCIColor keeps them
 * matched. The CCI value alone sets each point's range bounds.
 */
package com.github.jalvitra.klinechart.draw;


import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.KLineChartManager;
import com.github.jalvitra.klinechart.R;
import com.github.jalvitra.klinechart.base.IChartDraw;
import com.github.jalvitra.klinechart.base.IValueFormatter;
import com.github.jalvitra.klinechart.entity.ICCI;
import com.github.jalvitra.klinechart.formatter.ValueFormatter;
import com.github.jalvitra.klinechart.utils.MathUtils;

/**
 * CCI实现类
 */

public class CCIDraw implements IChartDraw<ICCI> {


    private Paint mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mCCITxtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mCCISelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mCCIPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BaseKLineChartView view;

    public CCIDraw(BaseKLineChartView view) {
        Context context = view.getContext();
        this.view = view;

        // Read once at construction, so later changes in the factory only arrive through a setter.
        mTitlePaint.setColor(KLineChartManager.instantiate().getColorFactory().getCciFactory().title());
        mCCIPaint.setColor(ContextCompat.getColor(context, R.color.chart_green));
        mCCISelectPaint.setColor(ContextCompat.getColor(context, R.color.chart_green));
        mCCITxtPaint.setColor(ContextCompat.getColor(context, R.color.chart_green));
    }

    @Override
    public void drawText(Canvas canvas, BaseKLineChartView view, int position, float x, float y) {
        ICCI point = (ICCI) view.getItem(position);
        // format string
        String cci = KLineChartManager.instantiate().getChildIndicatorFactory().getCCIFactory().cci();
        String text = "";
        if (!TextUtils.isEmpty(cci)) {
            text = "CCI(" + cci + ")  ";
        } else {
            text = "CCI  " ;
        }
        canvas.drawText(text, x, y, mTitlePaint);
        // The value label starts right after the title, offset by the title's measured width; for
        // example, a 50px title puts "CCI:" at x + 50.
        float textWidth = mTitlePaint.measureText(text);
        text = "CCI:" + getValueFormatter().format(point.getCci());
        canvas.drawText(text, x + textWidth, y, mCCITxtPaint);

    }

    @Override
    public IValueFormatter getValueFormatter() {
        // Falls back to a new default formatter when there is no view; otherwise it uses the
        // view's formatter, so values match the chart.
        if (view == null) {
            return new ValueFormatter();
        } else {
            return view.getValueFormatter();
        }
    }

    /**
     * Sets all three CCI paints together so the legend text keeps the line's colour.
     */
    public void setCCIColor(int color) {
        mCCIPaint.setColor(color);
        mCCISelectPaint.setColor(color);
        mCCITxtPaint.setColor(color);
    }

    /**
     * Every paint gets the width, the title and text paints included.
     */
    public void setLineWidth(float width) {
        mTitlePaint.setStrokeWidth(width);
        mCCIPaint.setStrokeWidth(width);
        mCCISelectPaint.setStrokeWidth(width);
        mCCITxtPaint.setStrokeWidth(width);
    }

    /**
     * All four paints get the size, so the title and the value text stay the same height.
     */
    public void setTextSize(float textSize) {
        mTitlePaint.setTextSize(textSize);
        mCCIPaint.setTextSize(textSize);
        mCCISelectPaint.setTextSize(textSize);
        mCCITxtPaint.setTextSize(textSize);
    }

    @Override
    public void drawTranslated(ICCI lastPoint, ICCI curPoint, float lastX,
                               float curX, Canvas canvas, BaseKLineChartView view, int position) {
            // Only the previous point is checked. When its CCI is NaN the segment is skipped, so
            // the line starts at the first defined value.
            if (!Float.isNaN(lastPoint.getCci())) {
                view.drawChildLine(canvas, mCCIPaint, lastX, lastPoint.getCci(), curX, curPoint.getCci());
            }
    }

    @Override
    public float getMaxValue(ICCI point) {
        // With a single series, each bound is just the point's CCI passed through MathUtils.
        return MathUtils.max(point.getCci());
    }

    @Override
    public float getMinValue(ICCI point) {
        return MathUtils.min(point.getCci());
    }
}
