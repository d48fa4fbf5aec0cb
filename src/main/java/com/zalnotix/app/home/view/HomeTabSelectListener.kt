/*
 * Reports a tab title click to EventTracker.trackTabClick, using the two strings the HomeFragment
 * builds for that position.
 */
package com.zalnotix.app.home.view

import analytics.EventTracker

class HomeTabSelectListener constructor(private val fragment: HomeFragment) : MarketTabAdapter.OnItemTitleClickListener {
    override fun onItemTitleClick(position: Int) {
        val trackInfo: Pair<String, String> = this.fragment.buildTabTrackingInfo(position)
        EventTracker.trackTabClick(
            trackInfo.component1(),
            trackInfo.component2()
        )
    }
}
