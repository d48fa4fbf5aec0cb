/*
 * Acts on a dialog's confirm for one position. With push off, it asks the presenter to set the
 * push option to false for that position. Otherwise a logged-out user is saved as pending and sent
 * to login, and a logged-in user gets the edit sheet for position 0 or monitor deletion for
 * position 1.
 */
package com.zalnotix.module.trade.alert.view

import app.util.DialogUtils
import com.zalnotix.module.base.utils.LoginChecker

internal class PriceAlertPushSwitch(
    private val activity: PriceAlertsActivity,
    private val position: Int
) :
    DialogUtils.ActionListener {
    override fun onConfirm() {
        if (!activity.isPushEnabled) {
            activity.presenterHelper.getPresenter()?.setPushOption(false, position)
        } else {
            if (!LoginChecker.isLoggedIn()) {
                activity.pendingPosition = position
                LoginChecker.toLogin(activity)
                return
            }
            when (position) {
                0 -> activity.showEditActionSheet()
                1 -> {
                    // Deletion needs a monitor fragment that exists and is visible; other
                    // positions do nothing.
                    activity.monitorFragment?.let { fragment ->
                        if (fragment.isVisible) {
                            fragment.deleteSelectedMonitor()
                        }
                    }
                }
            }
        }
    }
}
