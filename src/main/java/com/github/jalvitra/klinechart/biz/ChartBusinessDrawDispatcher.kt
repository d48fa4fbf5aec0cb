/*
 * Orders and runs chart business drawing one layer at a time. The processors' passes and the
 * system draws for that layer are merged into a single stream of commands sorted by zIndex, then
 * by draw order. Each processor's topmost pass also gives a click order. The short overloads get
 * the processors from the chart's business manager and hand off to the versions that take a list.
 * A processor that is not layered gets one pass built from its own zIndex, and drawing goes back
 * to the drawBusiness signature that matches it.
 */
package com.github.jalvitra.klinechart.biz

import android.graphics.Canvas
import com.github.jalvitra.klinechart.model.ChartDrawLayer
import com.github.jalvitra.klinechart.model.ChartDrawPass
import com.github.jalvitra.klinechart.model.ChartSystemDraw
import com.github.jalvitra.klinechart.model.LayerDrawCommand
import com.github.jalvitra.klinechart.model.ProcessorDrawPass

/**
 * 先按 layer 粗排，再按 zIndex 细排，最后用注册顺序打破并列来源保持稳定。
 */
object ChartBusinessDrawDispatcher {

    /**
     * This overload draws no system draws, so it runs only the processor passes that belong to
     * this layer.
     */
    fun drawLayer(canvas: Canvas, chartView: IChartView, layer: ChartDrawLayer) {
        val manager = ChartBusinessUtils.getBusinessManagerForChart(chartView)
        drawLayer(canvas, chartView, manager.getProcessors(), layer)
    }

    fun drawLayer(
        canvas: Canvas,
        chartView: IChartView,
        layer: ChartDrawLayer,
        systemDraws: List<ChartSystemDraw>
    ) {
        val manager = ChartBusinessUtils.getBusinessManagerForChart(chartView)
        drawLayer(canvas, chartView, manager.getProcessors(), layer, systemDraws)
    }

    fun getProcessorsByClickOrder(
        chartView: IChartView
    ): List<ChartBusinessProcessor> {
        val manager = ChartBusinessUtils.getBusinessManagerForChart(chartView)
        val processors = manager.getProcessors()
        return getProcessorsByClickOrder(chartView, processors)
    }

    /**
     * 每个 processor 只取按 layer、zIndex 排序最靠上的那个 pass 参与点击顺序排序。
     */
    fun getProcessorsByClickOrder(
        chartView: IChartView,
        processors: List<ChartBusinessProcessor>
    ): List<ChartBusinessProcessor> {
        // A processor with no passes is dropped. processorOrder is its index in the input list and
        // breaks ties on layer and zIndex. The sort is ascending, so the processor whose top pass
        // sits lowest comes first.
        return processors
            .mapIndexedNotNull { processorOrder, processor ->
                toDrawPasses(processor, chartView)
                    .maxWithOrNull(compareBy<ChartDrawPass> { it.layer.ordinal }.thenBy { it.zIndex })
                    ?.let { ProcessorDrawPass(processor, it, processorOrder) }
            }
            .sortedWith(
                compareBy<ProcessorDrawPass> { it.pass.layer.ordinal }
                    .thenBy { it.pass.zIndex }
                    .thenBy { it.processorOrder }
            )
            .map { it.processor }
    }

    /**
     * 绘制一层内容时，把本层 processor pass 和本层系统绘制汇总成一条命令流，
     * 按 `zIndex -> drawOrder` 执行。
     */
    @JvmOverloads
    fun drawLayer(
        canvas: Canvas,
        chartView: IChartView,
        processors: List<ChartBusinessProcessor>,
        layer: ChartDrawLayer,
        systemDraws: List<ChartSystemDraw> = emptyList()
    ) {
        (processors.asSequence().mapIndexed { processorOrder, processor ->
            processorOrder to processor
        }.filter {
            // Indexes are assigned before this filter, so skipped processors leave gaps in the
            // order. System draws get processors.size plus their own index, so they always sort
            // after processors at the same zIndex. For example, with two processors and one system
            // draw all at zIndex 2, the draw orders are 0, 1 and 2, and the system draw runs last.
            it.second.shouldProcess(chartView)
        }.flatMap { (processorOrder, processor) ->
            toDrawPasses(processor, chartView)
                .asSequence()
                .filter { pass -> pass.layer == layer }
                .map { pass ->
                    LayerDrawCommand(
                        pass,
                        processorOrder,
                        { chartCanvas: Canvas ->
                            dispatchDrawBusiness(processor, chartCanvas, chartView, pass)
                        }
                    )
                }
        } + systemDraws.asSequence()
            .filter { it.pass.layer == layer }
            .mapIndexed { systemOrder, systemDraw ->
                LayerDrawCommand(
                    systemDraw.pass,
                    processors.size + systemOrder,
                    systemDraw.draw
                )
            }).sortedWith(compareBy<LayerDrawCommand> { it.pass.zIndex }.thenBy { it.drawOrder })
            .forEach { it.draw(canvas) }
    }

    private fun toDrawPasses(processor: ChartBusinessProcessor, chartView: IChartView): List<ChartDrawPass> {
        return if (processor is LayeredChartBusinessProcessor) {
            processor.getDrawPasses(chartView)
        } else {
            val zIndex = processor.zIndex
            // A zIndex of -1 gives BEFORE_MAIN and a zIndex of 0 gives AFTER_MAIN. The pass keeps
            // the same zIndex for sorting within that layer.
            val fallbackLayer = if (zIndex < 0) {
                ChartDrawLayer.BEFORE_MAIN
            } else {
                ChartDrawLayer.AFTER_MAIN
            }
            listOf(
                ChartDrawPass(
                    layer = fallbackLayer,
                    zIndex = zIndex
                )
            )
        }
    }

    private fun dispatchDrawBusiness(
        processor: ChartBusinessProcessor,
        canvas: Canvas,
        chartView: IChartView,
        pass: ChartDrawPass
    ) {
        // This uses the same type check as toDrawPasses, so a layered processor gets back the pass
        // it declared. A plain processor is drawn without the pass.
        if (processor is LayeredChartBusinessProcessor) {
            processor.drawBusiness(canvas, chartView, pass)
        } else {
            processor.drawBusiness(canvas, chartView)
        }
    }

}
