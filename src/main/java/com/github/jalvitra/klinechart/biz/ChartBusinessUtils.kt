package com.github.jalvitra.klinechart.biz

import java.util.WeakHashMap

object ChartBusinessUtils {
    /**
     * 为指定图表注册业务
     * @param chartView 图表实例
     * @param processor 业务处理器
     */
    fun registerBusinessProcessorForChart(chartView: IChartView, processor: ChartBusinessProcessor) {
        getBusinessManagerForChart(chartView).registerProcessor(processor)
    }

    /**
     * 为指定图表注册多个业务
     * @param chartView 图表实例
     * @param processors 业务处理器列表
     */
    fun registerBusinessProcessorsForChart(chartView: IChartView, vararg processors: ChartBusinessProcessor) {
        val manager = getBusinessManagerForChart(chartView)
        // Each processor goes through registerProcessor, so a later one with the same type
        // replaces an earlier one from the same call.
        processors.forEach { manager.registerProcessor(it) }
    }

    /**
     * 获取指定图表的业务管理器（如果不存在则创建）
     * 使用弱引用Map确保图表释放时自动清理
     * @param chartView 图表实例
     * @return 该图表的业务管理器
     */
    fun getBusinessManagerForChart(chartView: IChartView): ChartBusinessManager {
        // Look-up and creation happen under one lock, so two threads cannot create two managers
        // for the same chart. WeakHashMap itself is not synchronized.
        synchronized(lock) {
            // Only the chart key is held weakly. The manager and its processors are held strongly,
            // so a processor that keeps a reference to its chart keeps the entry alive.
            return businessManagers.getOrPut(chartView) {
                ChartBusinessManager()
            }
        }
    }

    /**
     * 清理指定图表的业务管理器（可选）
     * 用于主动清理，虽然使用弱引用Map会自动清理，但主动清理更及时
     * @param chartView 图表实例
     */
    fun clearBusinessManagerForChart(chartView: IChartView) {
        synchronized(lock) {
            // After removal, the next getBusinessManagerForChart call creates a new, empty
            // manager.
            businessManagers.remove(chartView)
        }
    }

    /**
     * 图表到业务管理器的映射
     * 使用弱引用Map，当图表被GC时自动移除
     */
    private val businessManagers = WeakHashMap<IChartView, ChartBusinessManager>()

    /**
     * This lock guards only the map. Calls on a manager happen outside it.
     */
    private val lock = Any()
}
