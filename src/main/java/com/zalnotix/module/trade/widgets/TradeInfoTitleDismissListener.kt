/*
 * On popup dismissal, collapses the given title's expand view through
 * BaseTradeInfoTitle.collapseExpandView.
 */
package com.zalnotix.module.trade.widgets

import razerdp.basepopup.BasePopupWindow

class TradeInfoTitleDismissListener(private val title: BaseTradeInfoTitle) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        BaseTradeInfoTitle.collapseExpandView(title)
    }
}
