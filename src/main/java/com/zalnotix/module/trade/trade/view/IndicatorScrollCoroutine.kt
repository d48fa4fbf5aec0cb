/*
 * Suspend block that waits 500 ms and then selects the fragment's detail tab titled Indicator.
 */
package com.zalnotix.module.trade.trade.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// 延迟500ms后滚动到"Indicator"标签
class IndicatorScrollCoroutine(fragment: SymbolPortraitFragment) : suspend (CoroutineScope) -> Unit {

    val mFragment: SymbolPortraitFragment = fragment

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        delay(500L)

        val index = mFragment.detailItems.indexOfFirst { it.engTitle.equals("Indicator", ignoreCase = true) }
        // Both -1 (no such tab) and 0 are skipped, so an Indicator tab in the first position is
        // never selected.
        if (index > 0)
            mFragment.selectDetailTab(index)
    }

}
