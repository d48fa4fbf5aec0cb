package com.zalnotix.module.trade.widgets

import android.view.View
import android.view.ViewGroup
import com.zalnotix.module.user.widgets.LoginInputRoot
import com.zalnotix.module.user.widgets.VerifyCodeInputView

class FocusChangeListener(val mView: ViewGroup, tag: Int) : View.OnFocusChangeListener {

    val tag: Int

    init {
        this.tag = tag
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Tag 0 means mView must be a ZalnotixLotPointView2, and any other tag casts it to
        // VerifyCodeInputView, so a mismatched pair throws ClassCastException.
        when (tag) {
            0 -> (mView as ZalnotixLotPointView2).handleFocusChange(hasFocus)
            else -> {
                val root: LoginInputRoot = mView as VerifyCodeInputView
                if (hasFocus) {
                    root.updateState(0, true)
                }
            }
        }
    }

}
