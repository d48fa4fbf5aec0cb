// Stand-in for the K-line chart library's (com.github.jalvitra.klinechart) contract of one chart layer (main, volume or child indicator).
package com.github.jalvitra.klinechart.base;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.jalvitra.klinechart.BaseKLineChartView;

public interface IChartDraw<T> {

    /** Draws the segment from lastPoint to curPoint in the view's translated, x-scaled canvas. */
    void drawTranslated(@Nullable T lastPoint, @NonNull T curPoint, float lastX, float curX,
                        @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position);

    /** Draws the value texts of the item at position, starting at (x, y) in view coordinates. */
    void drawText(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y);

    float getMaxValue(T point);

    float getMinValue(T point);

    IValueFormatter getValueFormatter();
}
