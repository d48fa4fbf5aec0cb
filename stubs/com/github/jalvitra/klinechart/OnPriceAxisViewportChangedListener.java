// Stand-in for the K-line chart library's (com.github.jalvitra.klinechart) listener told when a chart's price-axis zoom changes.
package com.github.jalvitra.klinechart;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.jalvitra.klinechart.config.PriceAxisViewport;

public interface OnPriceAxisViewportChangedListener {
    void onPriceAxisViewportChanged(@NonNull View chart, @Nullable PriceAxisViewport viewport);
}
