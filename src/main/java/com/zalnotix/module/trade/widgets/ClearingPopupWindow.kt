package com.zalnotix.module.trade.widgets

import android.content.Context
import android.widget.PopupWindow

class ClearingPopupWindow(context: Context) : PopupWindow(context) {
    var pendingCallback: MiProfitLossView.Callback? = null

    override fun dismiss() {
        // Cleared on dismiss so the window keeps no reference to the callback.
        pendingCallback = null
        super.dismiss()
    }
}
