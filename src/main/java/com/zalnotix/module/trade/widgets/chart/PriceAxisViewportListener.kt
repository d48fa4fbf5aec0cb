/*
 * Chart listener that attachViewportListener installs: each reported viewport, null included, goes
 * to PriceAxisViewportPersister.onViewportChanged, which debounces the save; the view argument is
 * ignored.
 */
package com.zalnotix.module.trade.widgets.chart

import android.view.View
import com.github.jalvitra.klinechart.OnPriceAxisViewportChangedListener
import com.github.jalvitra.klinechart.config.PriceAxisViewport

class PriceAxisViewportListener(val persister: PriceAxisPersistence.PriceAxisViewportPersister) :
    OnPriceAxisViewportChangedListener {
    override fun onPriceAxisViewportChanged(
        v: View,
        viewport: PriceAxisViewport?
    ) {
        persister.onViewportChanged(viewport)
    }
}
