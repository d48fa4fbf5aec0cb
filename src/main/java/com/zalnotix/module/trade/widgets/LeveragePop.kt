/*
 * A popup window that adds nothing to BasePopupWindow.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import razerdp.basepopup.BasePopupWindow

class LeveragePop(context: Context) : BasePopupWindow(context) {
}
