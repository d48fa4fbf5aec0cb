// Stand-in for the K-line chart library's (com.github.jalvitra.klinechart) listener for a double tap on the chart area left of the price axis.
package com.github.jalvitra.klinechart;

import android.view.View;

public interface OnChartDoubleTapListener {
    /** Returns true when the tap was handled. */
    boolean onLeftDoubleTap(View chart, float x, float y);
}
