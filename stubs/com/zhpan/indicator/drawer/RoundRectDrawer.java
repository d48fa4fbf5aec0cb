// Stand-in for the zhpan indicator (com.zhpan.indicator): rounded bar sliders, the checked one in its own width and colour.
package com.zhpan.indicator.drawer;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.zhpan.indicator.option.IndicatorOptions;

public class RoundRectDrawer extends BaseDrawer {
    private final RectF rect = new RectF();

    public RoundRectDrawer(IndicatorOptions indicatorOptions) {
        super(indicatorOptions);
    }

    @Override
    public void onDraw(Canvas canvas) {
        IndicatorOptions o = mIndicatorOptions;
        if (o.getPageSize() <= 1) {
            return;
        }
        float height = o.sliderHeight();
        float left = 0;
        for (int i = 0; i < o.getPageSize(); i++) {
            // Slide progress is never read, so during a swipe the checked bar jumps only when the
            // reported position changes. The zhpan library's smooth mode moves it gradually.
            boolean checked = i == o.getCurrentPosition();
            float width = checked ? o.getCheckedWidth() : o.getNormalWidth();
            mPaint.setColor(checked ? o.getCurrentColor() : o.getNormalColor());
            rect.set(left, 0, left + width, height);
            canvas.drawRoundRect(rect, height / 2, height / 2, mPaint);
            left += width + o.getSliderGap();
        }
    }

    @Override
    protected int measureWidth() {
        IndicatorOptions o = mIndicatorOptions;
        int pageSize = o.getPageSize();
        return (int) (o.getCheckedWidth() + (pageSize - 1) * (o.getNormalWidth() + o.getSliderGap()));
    }
}
