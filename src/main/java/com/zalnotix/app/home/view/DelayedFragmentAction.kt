/*
 * A Runnable that moves a fragment's tab selection when run. For type 0 it pages a HomeFragment's
 * viewPager and collapses its app bar with animation. For other types it checks a TradeFragment
 * radio button, and for the right-hand button it also stores the market tab in TradeDataManager
 * and pages the market pager. Null checks make run skip work when a view is absent. The casts
 * throw if the fragment does not match type.
 */
package com.zalnotix.app.home.view

import androidx.fragment.app.Fragment
import com.zalnotix.app.databinding.FragmentMainHomeBinding
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.view.TradeFragment

// Switches the selected tab of a HomeFragment or a TradeFragment when run
class DelayedFragmentAction(
    private val fragment: Fragment,
    private val position: Int,
    private val type: Int // 0 for HomeFragment, any other value for TradeFragment
) : Runnable {
    override fun run() {
        when (type) {
            0 -> { // HomeFragment
                val homeFragment = fragment as HomeFragment
                // If binding is null, run does nothing.
                if (homeFragment.binding != null) {
                    (homeFragment.binding as FragmentMainHomeBinding).viewPager.setCurrentItem(position)
                    (homeFragment.binding as FragmentMainHomeBinding).appBarLayout.setExpanded(false, true)
                }
            }
            else -> { // TradeFragment
                val tradeFragment = fragment as TradeFragment
                if (tradeFragment.tradeTitle != null &&
                    tradeFragment.tradeTitle.getRadioGroup() != null) {
                    // -2 checks the left button only and leaves the stored market tab untouched.
                    if (position == -2) {
                        tradeFragment.tradeTitle.getRadioGroup().check(R.id.rbtnTradeLeft)
                    } else {
                        // Other negatives clamp to 0, so -1 selects market tab 0 and stores "0".
                        val targetPos: Int = Math.max(position, 0)
                        tradeFragment.tradeTitle.getRadioGroup().check(R.id.rbtnTradeRight)
                        // This is stored before the pager check, so it is recorded even when the
                        // market fragment or its viewPager is null.
                        TradeDataManager.shareManager().selectedMarketTab = targetPos.toString()
                        if (tradeFragment.tradeMarketFragment != null && tradeFragment.tradeMarketFragment.viewPager != null) {
                            tradeFragment.tradeMarketFragment.viewPager.setCurrentItem(targetPos)
                        }
                    }
                }
            }
        }
    }
}
