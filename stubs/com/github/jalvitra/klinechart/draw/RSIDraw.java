// Stand-in for the K-line chart library's (com.github.jalvitra.klinechart) RSI child draw: the values DataHelper computes, as plain lines.
package com.github.jalvitra.klinechart.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.base.IChartDraw;
import com.github.jalvitra.klinechart.base.IValueFormatter;
import com.github.jalvitra.klinechart.entity.IRSI;
import com.github.jalvitra.klinechart.utils.ViewUtil;

public class RSIDraw implements IChartDraw<IRSI> {

    private static final int[] COLORS = {0xFFF6A623, 0xFF9B59B6, 0xFF3979DE};
    private static final String[] LABELS = {"RSI1", "RSI2", "RSI3"};

    private final BaseKLineChartView view;
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint[] paints = new Paint[LABELS.length];

    public RSIDraw(BaseKLineChartView view) {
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

    private static float[] values(IRSI point) {
        return new float[]{point.getRsi1(), point.getRsi2(), point.getRsi3()};
    }

    @Override
    public void drawTranslated(IRSI lastPoint, IRSI curPoint, float lastX, float curX,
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
        if (!(item instanceof IRSI)) {
            return;
        }
        String text = "RSI  ";
        canvas.drawText(text, x, y, titlePaint);
        x += titlePaint.measureText(text);
        float[] v = values((IRSI) item);
        for (int i = 0; i < v.length; i++) {
            text = LABELS[i] + ":" + getValueFormatter().format(v[i]) + "  ";
            canvas.drawText(text, x, y, paints[i]);
            x += paints[i].measureText(text);
        }
    }

    @Override
    public float getMaxValue(IRSI point) {
        return point.getRSIMax();
    }

    @Override
    public float getMinValue(IRSI point) {
        return point.getRSIMin();
    }

    @Override
    public IValueFormatter getValueFormatter() {
        return view.getValueFormatter();
    }
}
