package com.zalnotix.module.base.ui.fragment

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Keeps a MagicIndicator in step with a ViewPager2.
 */
object ViewPager2Helper {
    @JvmStatic
    fun bind(indicator: MagicIndicator, viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(IndicatorPageChangeCallback(indicator))
    }
}
