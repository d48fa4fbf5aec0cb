/*
 * Reports a tab title click as an analytics event, using the pair the fragment returns for that
 * index.
 */
package com.zalnotix.app.home.view

import analytics.EventTracker

class TitleClickTracker(val fragment: HomeFragment) : TabTitleAdapter.OnItemTitleClickListener {
    override fun onItemTitleClick(index: Int) {
        val tabIndex: Int = HomeFragment.strategyTabIndex
        val pair = fragment.getTabTrackingInfo(index)
        EventTracker.trackEvent(pair.first, pair.second)
    }
}
