/*
 * Applies an interval picked in the popup to the ChartTabView, setting the recalculation flag
 * before selecting. Picking the interval that is already current does nothing.
 */
package com.zalnotix.module.trade.widgets

import chart.ChartEvent

/**
 * 周期弹窗选中回调
 */
class ChartTabSelectListener(val chartTabView: ChartTabView) : TimeTypePopupWindow.OnIntervalSelectedListener {
    override fun onSelected(interval: ChartEvent) {
        if (chartTabView.mTabSelectType === interval) return
        chartTabView.mNeedCalculate = true
        chartTabView.selectPopTab(interval)
    }
}
