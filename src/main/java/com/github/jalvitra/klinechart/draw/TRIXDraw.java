/*
 * Draws the TRIX sub-chart: two line series, a legend row, and the per-point bounds used to scale
 * the chart. drawTranslated joins two consecutive points for each series. drawText writes the
 * title and the current values left to right. getMaxValue and getMinValue turn each point into
 * finite bounds. Three Paint fields hold the color, text size and stroke width shared by these
 * methods. The title color comes from the chart manager's color factory and the line colors from
 * app resources, and the setters can override them later.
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
import com.github.jalvitra.klinechart.entity.ITRIX;
import com.github.jalvitra.klinechart.formatter.ValueFormatter;
import com.github.jalvitra.klinechart.utils.MathUtils;

public class TRIXDraw implements IChartDraw<ITRIX> {

    private Paint mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint mTRIXPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint mTRIMAPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private BaseKLineChartView view;

    public TRIXDraw(BaseKLineChartView view) {
        this.view = view;
        Context context = view.getContext();

        mTitlePaint.setColor(KLineChartManager.instantiate().getColorFactory().getTrixFactory().title());

        mTRIXPaint.setColor(ContextCompat.getColor(context, R.color.chart_green));

        mTRIMAPaint.setColor(ContextCompat.getColor(context, R.color.chart_blue));
    }

    @Override
    public void drawTranslated(ITRIX lastPoint, ITRIX curPoint, float lastX, float curX, Canvas canvas, BaseKLineChartView view, int position) {
        // A NaN on the earlier point suppresses the whole segment; the current point's value is
        // not checked.
        if (!Float.isNaN(lastPoint.getTrix())) {
            view.drawChildLine(canvas, mTRIXPaint, lastX, lastPoint.getTrix(), curX, curPoint.getTrix());
        }

        // Checked separately from TRIX, so one series can draw while the other is skipped for the
        // same pair.
        if (!Float.isNaN(lastPoint.getTrima())) {
            view.drawChildLine(canvas, mTRIMAPaint, lastX, lastPoint.getTrima(), curX, curPoint.getTrima());
        }
    }

    @Override
    public void drawText(Canvas canvas, BaseKLineChartView view, int position, float x, float y) {
        String trixParam = KLineChartManager.instantiate().getChildIndicatorFactory().getTRIXFactory().trix();
        // An empty parameter falls back to plain "TRIX  "; for example, a parameter "12" gives
        // "TRIX(12)  ".
        String text = !TextUtils.isEmpty(trixParam) ? "TRIX(" + trixParam + ")  " : "TRIX  ";
        canvas.drawText(text, x, y, mTitlePaint);
        // Each label's measured width moves x past it, so labels sit side by side with the
        // trailing two spaces as the gap.
        x += mTitlePaint.measureText(text);
        // Assumes the view's item at this position implements ITRIX; otherwise the cast throws.
        ITRIX itrix = (ITRIX) view.getItem(position);
        text = "TRIX:" + getValueFormatter().format(itrix.getTrix()) + "  ";
        canvas.drawText(text, x, y, mTRIXPaint);
        x += mTRIXPaint.measureText(text);
        text = "TRIMA:" + getValueFormatter().format(itrix.getTrima());
        canvas.drawText(text, x, y, mTRIMAPaint);
    }

    @Override
    public IValueFormatter getValueFormatter() {
        // Without a view, a new default formatter is built on every call.
        return view == null ? new ValueFormatter() : view.getValueFormatter();
    }

    /**
     * 设置title的颜色
     */
    public void setTitleColor(int color) {
        mTitlePaint.setColor(color);
    }

    /**
     * 设置TRIX的颜色
     */
    public void setTRIXColor(int color) {
        mTRIXPaint.setColor(color);
    }

    /**
     * 设置TRIMA的颜色
     */
    public void setTRIMAColor(int color) {
        mTRIMAPaint.setColor(color);
    }

    /**
     * 设置文字大小
     */
    public void setTextSize(float textSize) {
        mTitlePaint.setTextSize(textSize);
        mTRIXPaint.setTextSize(textSize);
        mTRIMAPaint.setTextSize(textSize);
    }

    /**
     * 设置线的宽度
     */
    public void setLineWidth(float width) {
        mTitlePaint.setStrokeWidth(width);
        mTRIXPaint.setStrokeWidth(width);
        mTRIMAPaint.setStrokeWidth(width);
    }

    @Override
    public float getMaxValue(ITRIX point) {
        float max = 0;
        // Two NaN values give a bound of 0. Otherwise MathUtils.max decides, and any NaN or
        // infinite result is then forced to 0 so the axis range stays finite. For example, TRIMA
        // 0.5 and TRIX -0.2 give 0.5.
        if (Float.isNaN(point.getTrima()) && Float.isNaN(point.getTrix())) {
            max = 0;
        } else {
            max = MathUtils.max(point.getTrima(), point.getTrix());
        }
        if (Float.isNaN(max) || Float.isInfinite(max)) {
            max = 0;
        }
        return max;
    }

    @Override
    public float getMinValue(ITRIX point) {
        float min = 0;
        // Mirrors getMaxValue, so TRIMA 0.5 and TRIX -0.2 give -0.2, and two NaN values give 0.
        if (Float.isNaN(point.getTrima()) && Float.isNaN(point.getTrix())) {
            min = 0;
        } else {
            min = MathUtils.min(point.getTrima(), point.getTrix());
        }
        if (Float.isNaN(min) || Float.isInfinite(min)) {
            min = 0;
        }
        return min;
    }
}
