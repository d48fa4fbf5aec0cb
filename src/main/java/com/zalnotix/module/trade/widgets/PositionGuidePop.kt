/*
 * Popup window bound to a possibly null Fragment, adding nothing to BasePopupWindow.
 */
package com.zalnotix.module.trade.widgets

import androidx.fragment.app.Fragment
import razerdp.basepopup.BasePopupWindow

class PositionGuidePop(fragment: Fragment?) : BasePopupWindow(fragment)
