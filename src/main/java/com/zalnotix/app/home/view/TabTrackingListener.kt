/*
 * Reports a tab title click to the event tracker, using the pair of values the home fragment
 * returns for that tab index.
 */
package com.zalnotix.app.home.view

import analytics.EventTracker

class TabTrackingListener(private val home: HomeFragment) : TitleNavigatorAdapter.OnItemTitleClickListener{
    override fun onItemTitleClick(index: Int) {
        val strategyTabIndex = HomeFragment.STRATEGY_TAB_INDEX
        val trackingTabs = home.getTrackingTabs(index)
        EventTracker.trackNewsTabClick(trackingTabs.first, trackingTabs.second)
    }
}
