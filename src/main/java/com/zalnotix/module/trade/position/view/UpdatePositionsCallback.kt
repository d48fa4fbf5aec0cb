/*
 * Handles dialog cancel and keyboard panel events for the update positions screen. Cancel clears
 * isUpdateSubmitted and then finishes the activity. The commit bar hides while the panel shows and
 * reappears 150 ms after it closes.
 */
package com.zalnotix.module.trade.position.view

import android.view.View
import app.util.DialogUtils
import ui.keyboard.KeyboardUtils

class UpdatePositionsCallback(val activity: UpdatePositionsActivity) : DialogUtils.Callback, KeyboardUtils.OnKeyboardListener {
    override fun onCancel() {
        activity.isUpdateSubmitted = false
        activity.finish()
    }

    override fun onPanelVisibilityChanged(bottomLineY: Int, isVisible: Boolean) {
        // With no binding or commit bar, panel changes are ignored.
        activity.binding?.flCommit?.run {
            if (isVisible) {
                visibility = View.GONE
            } else {
                postDelayed({
                    visibility = View.VISIBLE
                }, 150)
            }
        }
    }
}
