/*
 * Serves EditPendingOrderActivity as a dialog callback that finishes it, and as a keyboard
 * listener that hides the commit bar while the keyboard is shown.
 */
package com.zalnotix.module.trade.position.view

import android.view.View
import app.util.DialogUtils
import ui.keyboard.KeyboardUtils

class EditPendingOrderCallback(private val activity: EditPendingOrderActivity) :
    DialogUtils.Callback,
    KeyboardUtils.OnKeyboardListener {

    override fun onAction() {
        activity.finish()
    }

    override fun onKeyboardVisibilityChanged(height: Int, visible: Boolean) {
        activity.binding?.flCommit?.apply {
            if (visible) {
                visibility = View.GONE
            } else {
                // Shows the bar again after 150 ms rather than at once.
                postDelayed({
                    visibility = View.VISIBLE
                }, 150)
            }
        }
    }
}
