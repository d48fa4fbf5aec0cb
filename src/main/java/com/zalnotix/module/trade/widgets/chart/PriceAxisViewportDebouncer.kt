/*
 * Relays each price axis viewport change from a chart to a PriceAxisViewportPersister, whose
 * onViewportChanged delays and merges the saves; the chart view argument is not used.
 */
package com.zalnotix.module.trade.widgets.chart

import android.view.View
import com.github.jalvitra.klinechart.OnPriceAxisViewportChangedListener
import com.github.jalvitra.klinechart.config.PriceAxisViewport

class PriceAxisViewportDebouncer(val persister: PriceAxisPersistence.PriceAxisViewportPersister) :
    OnPriceAxisViewportChangedListener {
    override fun onPriceAxisViewportChanged(
        chart: View,
        viewport: PriceAxisViewport?
    ) {
        persister.onViewportChanged(viewport)
    }
}
