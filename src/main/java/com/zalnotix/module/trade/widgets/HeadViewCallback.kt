/*
 * Reacts to flag changes from a trade process: it toggles the head view's loading state only when
 * this head is selected, and runs the head view's callback whenever processing has finished.
 */
package com.zalnotix.module.trade.widgets

import app.trade.callbacks.FlagsCallback

class HeadViewCallback(val headView: PositionItemHeadView, val selected: Boolean) : FlagsCallback {

    override fun onFlagsChanged(isProcessing: Boolean, isLongPosition: Boolean) {
        if (selected) {
            PositionItemHeadView.setLoading(headView, isProcessing)
        }
        if (!isProcessing) {
            headView.callback?.invoke()
        }
    }
}
