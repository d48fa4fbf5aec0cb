package com.zalnotix.module.trade.widgets

import android.content.Context
import android.widget.PopupWindow

class ClearingPopupWindow(context: Context) : PopupWindow(context) {
    var onSignSelectedListener: OnSignSelectedListener? = null

    /**
     * The listener gets the sign before the popup is dismissed, so it runs while the popup is
     * still showing.
     */
    fun selectSign(sign: String) {
        onSignSelectedListener?.onSignSelected(sign)
        dismiss()
    }

    override fun dismiss() {
        // Cleared on dismiss so the window keeps no reference to the listener.
        onSignSelectedListener = null
        super.dismiss()
    }

    interface OnSignSelectedListener {
        fun onSignSelected(sign: String)
    }
}
