/*
 * When the filter popup closes, the currently selected tab is styled as unselected, and nothing
 * happens if no tab is selected.
 */
package com.zalnotix.module.trade.widgets

import razerdp.basepopup.BasePopupWindow

class HistoryFilterDismissListener(val filterView: HistoryFilterView) :
    BasePopupWindow.OnDismissListener() {

    override fun onDismiss() {
        val view = filterView
        val selected = view.selectedView
        if (null != selected) {
            view.styleTab(selected, false)
        }
    }
}
