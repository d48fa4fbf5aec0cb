/*
 * Keeps an ordered list of business processors for one chart, with at most one processor per
 * business type. Registering a processor whose type is already present removes the old one and
 * appends the new one at the end. Lookups scan in insertion order, and getProcessors returns a
 * copy, so callers cannot change the list.
 */
package com.github.jalvitra.klinechart.biz

/**
 * 图表业务管理器
 * 管理所有已注册的业务处理器
 */
class ChartBusinessManager {
    
    /**
     * 已注册的业务处理器列表
     */
    private val processors = mutableListOf<ChartBusinessProcessor>()
    
    /**
     * 注册业务处理器
     * 如果相同业务类型的处理器已存在，将替换旧的
     * @param processor 业务处理器
     */
    fun registerProcessor(processor: ChartBusinessProcessor) {
        // 移除相同业务类型的旧处理器
        val existingProcessor = processors.firstOrNull { it.getBusinessType() == processor.getBusinessType() }
        // A replaced type moves to the end of the list rather than keeping its old position.
        if (existingProcessor != null) {
            processors.remove(existingProcessor)
        }
        processors.add(processor)
    }
    
    /**
     * 注销业务处理器
     * @param processor 业务处理器
     */
    fun unregisterProcessor(processor: ChartBusinessProcessor) {
        // Matches the processor with equals, not by business type.
        processors.remove(processor)
    }
    
    /**
     * 清空所有处理器
     */
    fun clearProcessors() {
        processors.clear()
    }
    
    /**
     * 根据业务类型获取处理器
     * @param businessType 业务类型标识
     * @return 业务处理器，未找到返回 null
     */
    fun getProcessorByType(businessType: String): ChartBusinessProcessor? {
        return processors.firstOrNull { it.getBusinessType() == businessType }
    }
    
    /**
     * 获取所有已注册的处理器（只读）
     */
    fun getProcessors(): List<ChartBusinessProcessor> = processors.toList()
}
