// Stand-in for the K-line chart library's (com.github.jalvitra.klinechart) KDJ child draw: the values DataHelper computes, as plain lines.
package com.github.jalvitra.klinechart.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.base.IChartDraw;
import com.github.jalvitra.klinechart.base.IValueFormatter;
import com.github.jalvitra.klinechart.entity.IKDJ;
import com.github.jalvitra.klinechart.utils.ViewUtil;

public class KDJDraw implements IChartDraw<IKDJ> {

    private static final int[] COLORS = {0xFFF6A623, 0xFF9B59B6, 0xFF3979DE};
    private static final String[] LABELS = {"K", "D", "J"};

    private final BaseKLineChartView view;
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint[] paints = new Paint[LABELS.length];

    public KDJDraw(BaseKLineChartView view) {
        this.view = view;
        float textSize = ViewUtil.sp2px(view.getContext(), 9f);
        titlePaint.setColor(0xFFB1B2B6);
        titlePaint.setTextSize(textSize);
        for (int i = 0; i < paints.length; i++) {
            paints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
            paints[i].setColor(COLORS[i]);
            paints[i].setStrokeWidth(ViewUtil.dp2px(view.getContext(), 1f));
            paints[i].setTextSize(textSize);
        }
    }

    private static float[] values(IKDJ point) {
        return new float[]{point.getK(), point.getD(), point.getJ()};
    }

    @Override
    public void drawTranslated(IKDJ lastPoint, IKDJ curPoint, float lastX, float curX,
                               Canvas canvas, BaseKLineChartView view, int position) {
        if (lastPoint == null) {
            return;
        }
        float[] last = values(lastPoint);
        float[] cur = values(curPoint);
        for (int i = 0; i < last.length; i++) {
            // NaN marks a value DataHelper has no data for yet: that segment is not drawn.
            if (!Float.isNaN(last[i]) && !Float.isNaN(cur[i])) {
                view.drawChildLine(canvas, paints[i], lastX, last[i], curX, cur[i]);
            }
        }
    }

    @Override
    public void drawText(Canvas canvas, BaseKLineChartView view, int position, float x, float y) {
        Object item = view.getItem(position);
        if (!(item instanceof IKDJ)) {
            return;
        }
        String text = "KDJ  ";
        canvas.drawText(text, x, y, titlePaint);
        x += titlePaint.measureText(text);
        float[] v = values((IKDJ) item);
        for (int i = 0; i < v.length; i++) {
            text = LABELS[i] + ":" + getValueFormatter().format(v[i]) + "  ";
            canvas.drawText(text, x, y, paints[i]);
            x += paints[i].measureText(text);
        }
    }

    @Override
    public float getMaxValue(IKDJ point) {
        return point.getDKJMax();
    }

    @Override
    public float getMinValue(IKDJ point) {
        return point.getKDJMin();
    }

    @Override
    public IValueFormatter getValueFormatter() {
        return view.getValueFormatter();
    }
}
