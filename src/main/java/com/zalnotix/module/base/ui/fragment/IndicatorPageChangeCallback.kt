package com.zalnotix.module.base.ui.fragment

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * ViewPager2 页面变化监听器
 *
 * 将 ViewPager2 的页面变化事件转发给 MagicIndicator，使指示器能够同步滚动和选中状态。
 *
 * ## 工作原理
 * 1. 监听 ViewPager2 的滑动事件（onPageScrolled、onPageSelected 等）
 * 2. 将这些事件转发给 MagicIndicator 的导航器（若已设置）
 * 3. 导航器根据这些事件更新指示器的视觉状态
 *
 * @param indicator 关联的 MagicIndicator 实例
 */
class IndicatorPageChangeCallback(
    val indicator: MagicIndicator
) : ViewPager2.OnPageChangeCallback() {

    /**
     * 页面滚动状态改变时回调
     *
     * 当页面滚动状态改变时，将事件转发给关联的 MagicIndicator。
     *
     * @param state 滚动状态
     *              - SCROLL_STATE_IDLE = 0：滚动停止
     *              - SCROLL_STATE_DRAGGING = 1：用户正在拖动
     *              - SCROLL_STATE_SETTLING = 2：滚动正在进行
     */
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        // When the navigator is null the event is dropped and never replayed, so later events must bring the
        // indicator back in step.
        indicator.navigator?.onPageScrollStateChanged(state)
    }

    /**
     * 页面滚动过程中回调
     *
     * 当页面滚动过程中（包括拖动和滑动动画），将位置信息转发给 MagicIndicator。
     *
     * @param position 当前页面位置索引
     * @param positionOffset 页面位置偏移量，范围 [0, 1)
     * @param positionOffsetPixels 位置偏移量（像素）
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // positionOffset is in [0, 1). For example, halfway from page 2 to page 3 gives position 2
        // and offset 0.5.
        indicator.navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    /**
     * 页面选中时回调
     *
     * 当新页面被选中时，将事件转发给 MagicIndicator。
     *
     * @param position （新）选中的页面位置索引（从 0 开始）
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Also dropped while the navigator is null. onPageScrolled keeps firing during the settle.
        indicator.navigator?.onPageSelected(position)
    }
}
