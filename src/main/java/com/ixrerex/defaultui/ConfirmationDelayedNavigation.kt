/*
 * Waits 200 ms, then moves the activity to the confirmation screen and sets a close icon.
 */
package com.ixrerex.defaultui

import kotlinx.coroutines.delay

internal class ConfirmationDelayedNavigation(private val activity: IxrerexActivity){
    internal suspend fun navigate() {
        delay(200L)
        activity.navigateTo(R.id.confirmationFragment, null)
        activity.setActionBarQuitIcon(R.drawable.ixrerex_ic_close)
    }
}
