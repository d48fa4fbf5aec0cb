/*
 * Draws the DMA child indicator from IDMA points: a legend with the title, DDD and DDDMA values,
 * and two line series. Legend segments go left to right, each offset by the measured widths of
 * those before it. drawTranslated joins a previous point to the current one. getMaxValue and
 * getMinValue give per-point bounds and fall back to 0 when there is no usable number. The title
 * colour comes from the KLineChartManager colour factory; the two series start from resource
 * colours.
 */
package com.github.jalvitra.klinechart.draw;


import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.KLineChartManager;
import com.github.jalvitra.klinechart.R;
import com.github.jalvitra.klinechart.base.IChartDraw;
import com.github.jalvitra.klinechart.base.IValueFormatter;
import com.github.jalvitra.klinechart.entity.IDMA;
import com.github.jalvitra.klinechart.formatter.ValueFormatter;
import com.github.jalvitra.klinechart.utils.MathUtils;

/**
 * DMA实现
 */

public class DMADraw implements IChartDraw<IDMA> {


    private Paint mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mDDDMAPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mDDDPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BaseKLineChartView view;

    public DMADraw(BaseKLineChartView view) {
        this.view = view;

        Context context = view.getContext();
        // Read once at construction; later factory changes reach this paint only through
        // setTitleColor.
        mTitlePaint.setColor(KLineChartManager.instantiate().getColorFactory().getDmaFactory().title());
        mDDDMAPaint.setColor(ContextCompat.getColor(context, R.color.chart_ma5));
        mDDDPaint.setColor(ContextCompat.getColor(context, R.color.chart_green));
    }

    @Override
    public void drawText(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        // format string
        String dma = KLineChartManager.instantiate().getChildIndicatorFactory().getDMAFactory().dma();
        String text = "" ;
        if (!TextUtils.isEmpty(dma)) {
            text = "DMA(" + dma + ")  ";
        } else {
            text = "DMA  ";
        }
        canvas.drawText(text, x, y, mTitlePaint);
        // DDD starts after the title's width, and DDDMA after both widths. For example, a 55px
        // title and a 90px DDD segment put DDDMA at x + 145.
        float textWidth = mTitlePaint.measureText(text);

        IDMA point = (IDMA) view.getItem(position);
        text = "DDD:" + getValueFormatter().format(point.getDDD()) + "  ";
        canvas.drawText(text, x + textWidth, y, mDDDPaint);
        textWidth += mDDDPaint.measureText(text);

        text = "DDDMA:" + getValueFormatter().format(point.getDDDMA());
        canvas.drawText(text, x + textWidth, y, mDDDMAPaint);
    }

    @Override
    public IValueFormatter getValueFormatter() {
        // With no view, a new default ValueFormatter is used; otherwise the view's formatter keeps
        // numbers consistent with the chart.
        if (view == null) {
            return new ValueFormatter();
        } else {
            return view.getValueFormatter();
        }
    }

    /**
     * Recolours the DDD paint, which draws both the DDD line and its label.
     */
    public void setAMAColor(int color) {
        mDDDPaint.setColor(color);
    }

    /**
     * Recolours the DDDMA paint, which draws both the DDDMA line and its label.
     */
    public void setDMAColor(int color) {
        mDDDMAPaint.setColor(color);
    }

    /**
     * The title paint gets the same width as the two series paints.
     */
    public void setLineWidth(float width) {
        mTitlePaint.setStrokeWidth(width);
        mDDDPaint.setStrokeWidth(width);
        mDDDMAPaint.setStrokeWidth(width);
    }

    public void setTextSize(float textSize) {
        mTitlePaint.setTextSize(textSize);
        mDDDPaint.setTextSize(textSize);
        mDDDMAPaint.setTextSize(textSize);
    }

    public void setTitleColor(int color) {
        mTitlePaint.setColor(color);
    }

    @Override
    public void drawTranslated(@Nullable IDMA point, @NonNull IDMA curPoint, float lastX,
                               float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        // A series gets no segment here when the previous point's value is NaN; each series is
        // checked on its own.
        if (!Float.isNaN(point.getDDD())) {
            view.drawChildLine(canvas, mDDDPaint, lastX, point.getDDD(), curX, curPoint.getDDD());
        }
        if (!Float.isNaN(point.getDDDMA())) {
            view.drawChildLine(canvas, mDDDMAPaint, lastX, point.getDDDMA(), curX, curPoint.getDDDMA());
        }
    }

    @Override
    public float getMaxValue(IDMA point) {
        // When both values are NaN there is nothing to measure, so the bound is 0.
        if (Float.isNaN(point.getDDDMA()) && Float.isNaN(point.getDDD())) {
            return 0;
        }
        float max =  MathUtils.max(point.getDDDMA(), point.getDDD());
        // Whatever MathUtils returns, a NaN or infinite result becomes 0, so only finite bounds
        // leave this method.
        if (Float.isNaN(max) || Float.isInfinite(max)) {
            return 0;
        }
        return max;
    }

    @Override
    public float getMinValue(IDMA point) {
        // The same two fallbacks as getMaxValue, applied to the lower bound.
        if (Float.isNaN(point.getDDDMA()) && Float.isNaN(point.getDDD())) {
            return 0;
        }
        float min =  MathUtils.min(point.getDDDMA(), point.getDDD());
        if (Float.isNaN(min) || Float.isInfinite(min)) {
            return 0;
        }
        return min;
    }
}
