// Stand-in for the K-line chart library's (com.github.jalvitra.klinechart) unit conversions.
package com.github.jalvitra.klinechart.utils;

import android.content.Context;

public class ViewUtil {
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int sp2px(Context context, float sp) {
        return Math.round(sp * context.getResources().getDisplayMetrics().scaledDensity);
    }
}
