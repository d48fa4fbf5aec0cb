/*
 * Collapses the given BaseTradeInfoTitle's expanded view whenever the popup this listener is
 * attached to is dismissed.
 */
package com.zalnotix.module.trade.widgets

import razerdp.basepopup.BasePopupWindow

class TitleDismissListener(private val title: BaseTradeInfoTitle) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        BaseTradeInfoTitle.collapseExpandView(title)
    }
}
