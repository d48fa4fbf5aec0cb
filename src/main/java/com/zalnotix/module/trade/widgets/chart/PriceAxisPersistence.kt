/*
 * Keeps a chart's manual price axis viewport in KeyValueStore. attachViewportListener restores or
 * resets the minute chart's viewport and wires its change events into a
 * PriceAxisViewportPersister. The persister saves 500 ms after the latest change and drops the key
 * when the viewport is automatic. release saves once more and detaches the listener.
 */
package com.zalnotix.module.trade.widgets.chart

import android.os.Handler
import android.os.Looper
import android.widget.RelativeLayout
import com.github.jalvitra.klinechart.BaseKLineChartView
import com.github.jalvitra.klinechart.BaseMinView
import com.github.jalvitra.klinechart.BaseMinuteView
import com.github.jalvitra.klinechart.config.PriceAxisViewport
import app.util.KeyValueStore

object PriceAxisPersistence {
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Restores the stored minute chart viewport and starts saving later changes
     */
    fun attachViewportListener(chart: BaseMinView): PriceAxisViewportPersister {
        val key = "price_axis_viewport:minute"
        // A blank stored string means nothing was saved, so the chart is reset.
        val viewport = KeyValueStore.getString(key, "")
        if (viewport.isNotBlank()) {
            chart.restorePriceAxisViewport(viewport)
        } else {
            chart.resetPriceAxisViewport()
        }

        val persister = PriceAxisViewportPersister(key, chart)
        chart.setOnPriceAxisViewportChangedListener(PriceAxisViewportListener(persister))
        return persister
    }

    /**
     * Stores the price axis viewport of a chart under the given key, debounced on the main thread
     */
    class PriceAxisViewportPersister(
        val key: String,
        chart: RelativeLayout
    ) {
        val chart: RelativeLayout
        var viewport: PriceAxisViewport? = null
        var released = false
        val saveTask = Runnable {
            persist()
        }

        init {
            this.chart = chart
        }

        fun onViewportChanged(viewport: PriceAxisViewport?) {
            if (released) return
            this.viewport = viewport
            // Reposting restarts the 500 ms wait, so many changes during one drag produce only one
            // save.
            mainHandler.removeCallbacks(saveTask)
            mainHandler.postDelayed(saveTask, 500L)
        }

        fun persist() {
            if (released) return

            // Without a reported change, the chart's own viewport is used; if that is null too,
            // nothing is written.
            val currentViewport = viewport
                ?: when (val currentChart = chart) {
                    is BaseKLineChartView -> currentChart.priceAxisViewport
                    is BaseMinuteView -> currentChart.priceAxisViewport
                    else -> null
                } ?: return
            // An automatic viewport removes the key, so the next attach resets the chart instead
            // of restoring a range.
            if (currentViewport.isAuto) {
                KeyValueStore.removeKey(key)
                return
            }
            // An unrecognised chart type stores an empty string.
            KeyValueStore.putString(
                key, when (val currentChart = chart) {
                    is BaseKLineChartView -> currentChart.persistedPriceAxisViewport
                    is BaseMinuteView -> currentChart.persistedPriceAxisViewport
                    else -> ""
                }
            )
        }

        fun release() {
            if (released) return
            // Saving must come first, because persist returns early once released is true.
            persist()
            released = true
            mainHandler.removeCallbacks(saveTask)
            when (val currentChart = chart) {
                is BaseKLineChartView -> currentChart.setOnPriceAxisViewportChangedListener(null)
                is BaseMinuteView -> currentChart.setOnPriceAxisViewportChangedListener(null)
            }
        }
    }
}
