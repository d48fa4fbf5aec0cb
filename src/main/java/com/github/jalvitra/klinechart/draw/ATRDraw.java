/*
 * Draws the ATR child indicator from IATR points as a legend row and two line series. drawText
 * writes a title, then TR1 (from getAtr) and ATR (from getAtr2) for the chosen position.
 * drawTranslated joins a previous point to the current one. getMaxValue and getMinValue give
 * per-point bounds. The title colour comes from the KLineChartManager colour factory, and the line
 * colours come from resources; both can be overridden by the setters.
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
import com.github.jalvitra.klinechart.entity.IATR;
import com.github.jalvitra.klinechart.formatter.ValueFormatter;
import com.github.jalvitra.klinechart.utils.MathUtils;

/**
 * ATR实现
 */
public class ATRDraw implements IChartDraw<IATR> {

    private Paint mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mATR2Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mATRPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BaseKLineChartView view;

    public ATRDraw(BaseKLineChartView view) {
        this.view = view;
        Context context = view.getContext();

        // The title colour is read once from the shared manager when the object is built, so a
        // later change in the factory only reaches this paint through setTitleColor.
        mTitlePaint.setColor(KLineChartManager.instantiate().getColorFactory().getAtrFactory().title());
        mATRPaint.setColor(ContextCompat.getColor(context, R.color.chart_green));
        mATR2Paint.setColor(ContextCompat.getColor(context, R.color.chart_blue));
    }

    @Override
    public void drawText(Canvas canvas, BaseKLineChartView view, int position, float x, float y) {
        IATR point = (IATR) view.getItem(position);
        // format string
        String atr = KLineChartManager.instantiate().getChildIndicatorFactory().getATRFactory().atr();
        String text = "";
        if (!TextUtils.isEmpty(atr)) {
            text = "ATR(" + atr + ")  ";
        } else {
            text = "ATR  ";
        }
        canvas.drawText(text, x, y, mTitlePaint);
        // Each segment starts where the one before it ended, because the running width adds the
        // measured size of every string drawn. For example, a 60px title and an 80px TR1 segment
        // put the ATR value at x + 140. Each string must be measured with the paint that draws it,
        // or the segments overlap.
        float textWidth = mTitlePaint.measureText(text);

        text = "TR1:" + getValueFormatter().format(point.getAtr()) + "  ";
        canvas.drawText(text, x + textWidth, y, mATRPaint);
        textWidth += mATRPaint.measureText(text);

        text = "ATR:" + getValueFormatter().format(point.getAtr2());
        canvas.drawText(text, x + textWidth, y, mATR2Paint);
    }

    @Override
    public IValueFormatter getValueFormatter() {
        // With no view, a new default ValueFormatter is created; otherwise the view's formatter is
        // used, so these numbers match the rest of the chart.
        if (view == null) {
            return new ValueFormatter();
        } else {
            return view.getValueFormatter();
        }
    }

    public void setATR1Color(int color) {
        mATRPaint.setColor(color);
    }

    public void setATR2Color(int color) {
        mATR2Paint.setColor(color);
    }

    /**
     * The title paint gets the same width, so all three paints stay in step.
     */
    public void setLineWidth(float width) {
        mTitlePaint.setStrokeWidth(width);
        mATRPaint.setStrokeWidth(width);
        mATR2Paint.setStrokeWidth(width);
    }

    public void setTextSize(float textSize) {
        mTitlePaint.setTextSize(textSize);
        mATRPaint.setTextSize(textSize);
        mATR2Paint.setTextSize(textSize);
    }

    public void setTitleColor(int color) {
        mTitlePaint.setColor(color);
    }

    @Override
    public void drawTranslated(IATR lastPoint, IATR curPoint, float lastX,
                               float curX, Canvas canvas, BaseKLineChartView view, int position) {
        // Each series gets a segment only when the previous point's value is a number, so a series
        // whose early values are NaN starts at its first defined point.
        if (!Float.isNaN(lastPoint.getAtr())) {
            view.drawChildLine(canvas, mATRPaint, lastX, lastPoint.getAtr(), curX, curPoint.getAtr());
        }
        if (!Float.isNaN(lastPoint.getAtr2())) {
            view.drawChildLine(canvas, mATR2Paint, lastX, lastPoint.getAtr2(), curX, curPoint.getAtr2());
        }
    }

    @Override
    public float getMaxValue(IATR point) {
        // Passes both series to MathUtils.max for this point's upper bound; getMinValue does the
        // same with MathUtils.min.
        return MathUtils.max(point.getAtr(), point.getAtr2());
    }

    @Override
    public float getMinValue(IATR point) {
        return MathUtils.min(point.getAtr(), point.getAtr2());
    }
}
