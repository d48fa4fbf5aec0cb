/*
 * Adapts PriceAlertsActivity.submitAlert into a plain () -> Unit callback.
 */
package com.zalnotix.module.trade.alert.view

class CreateAlertTask(
    private val activity: PriceAlertsActivity
) : () -> Unit {
    override fun invoke() {
        activity.submitAlert()
    }
}
